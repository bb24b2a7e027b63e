/*
 * Public text box style over InputConfig. The border colour is stored as the tint colour and the
 * text colour as the style colour, while the hint colour lives only in this class.
 */
package f.a.b.o;

import sdk.threeds.ui.customization.InputConfig;

/**
 * Look of the challenge text box: border (tint) colour, text colour and hint colour.
 */
public final class TextBoxCustomization extends InputConfig {

    private String hintColor;

    public void setBorderColor(String color) {
        setTintColor(color);
    }

    public void setTextColor(String color) {
        setColor(color);
    }

    public void setHintColor(String color) {
        hintColor = color;
    }

    public String getHintColor() {
        return hintColor;
    }
}
