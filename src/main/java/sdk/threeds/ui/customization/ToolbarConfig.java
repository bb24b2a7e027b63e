/*
 * Holds the challenge toolbar's background colour, title and cancel button text as plain strings
 * read through public getters; only the background colour has a setter, and it is package-private.
 */
package sdk.threeds.ui.customization;

/**
 * Look of the challenge toolbar: background, title and cancel text, title text style.
 */
public class ToolbarConfig extends StyleUtils {

    private String backgroundColor;
    private String title;
    private String cancelButtonText;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTitle() {
        return title;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }

    void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
