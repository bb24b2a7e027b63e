package f.a.b.o;

import sdk.threeds.ui.customization.ButtonConfig;

/**
 * Look of a challenge-screen button.
 */
public final class a_2 extends ButtonConfig {

    /** Background colour, "#RRGGBB". */
    public void k(String color) {
        setBackgroundColor(color);
    }

    /** Text colour, "#RRGGBB". */
    public void h(String color) {
        setColor(color);
    }

    /** Corner radius in pixels. */
    public void l(int radius) {
        setCornerRadius(radius);
    }
}
