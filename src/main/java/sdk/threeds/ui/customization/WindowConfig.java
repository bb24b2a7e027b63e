/*
 * Holds the window background and status bar colours as strings; both can be read anywhere, but
 * only the status bar colour can be set, and only from this package.
 */
package sdk.threeds.ui.customization;

/**
 * Colours of the challenge window: background and status bar.
 */
public class WindowConfig {

    private String backgroundColor;
    private String statusBarColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    void setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
    }
}
