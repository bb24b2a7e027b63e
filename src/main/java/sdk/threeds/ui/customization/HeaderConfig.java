/*
 * Header style over StyleUtils. The tint colour is set package-privately through
 * ThemeConfig.setTintColor, which UiCustomization.setTintColor exposes to the app, and the screen
 * reads the values back through the public getters.
 */
package sdk.threeds.ui.customization;

/**
 * Look of the challenge header: background, the tint of its checkboxes and radio buttons and its
 * divider. A negative divider thickness keeps the layout's.
 */
public class HeaderConfig extends StyleUtils {

    private String backgroundColor;
    private String tintColor;
    private String dividerColor;
    private int dividerThickness = -1;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTintColor() {
        return tintColor;
    }

    public String getDividerColor() {
        return dividerColor;
    }

    public int getDividerThickness() {
        return dividerThickness;
    }

    void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }
}
