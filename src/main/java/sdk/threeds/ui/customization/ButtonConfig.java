/*
 * Button style that adds a background colour and corner radius to the text style from StyleUtils.
 * The setters are protected, so only subclasses such as ButtonCustomization change them.
 */
package sdk.threeds.ui.customization;

/**
 * Look of one kind of challenge-screen button. A negative corner radius keeps the drawable's own.
 */
public class ButtonConfig extends StyleUtils {

    private String backgroundColor;
    private int cornerRadius = -1;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    protected void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    protected void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
