/*
 * Text box style over StyleUtils. TextBoxCustomization.setBorderColor writes the tint through the
 * protected setter.
 */
package sdk.threeds.ui.customization;

/**
 * Look of the challenge text box: its tint (border) colour and text style.
 */
public class InputConfig extends StyleUtils {

    private String tintColor;

    public String getTintColor() {
        return tintColor;
    }

    protected void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }
}
