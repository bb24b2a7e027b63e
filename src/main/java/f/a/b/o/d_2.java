package f.a.b.o;

import sdk.threeds.ui.customization.InputConfig;

/**
 * Look of the challenge text box: border (tint) colour, text colour and hint colour.
 */
public final class d_2 extends InputConfig {

    private String hintColor;

    public void o(String color) {
        setTintColor(color);
    }

    public void h(String color) {
        setColor(color);
    }

    public void p(String color) {
        hintColor = color;
    }

    public String getHintColor() {
        return hintColor;
    }
}
