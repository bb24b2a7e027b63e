/*
 * Body text style over StyleUtils. The primary and secondary getters read the same inherited
 * colour, typeface and size, so the two always match.
 */
package sdk.threeds.ui.customization;

/**
 * Text styles of the challenge body: the general style, primary and secondary text.
 */
public class TextStyleConfig extends StyleUtils {

    public String getPrimaryColor() {
        return getColor();
    }

    public String getPrimaryTypeface() {
        return getTypeface();
    }

    public int getPrimarySize() {
        return getSize();
    }

    public String getSecondaryColor() {
        return getColor();
    }

    public String getSecondaryTypeface() {
        return getTypeface();
    }

    public int getSecondarySize() {
        return getSize();
    }
}
