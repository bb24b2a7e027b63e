/*
 * Public button style that exposes ButtonConfig's protected setters. setTextColor stores into the
 * inherited text style colour, which getColor reads back.
 */
package f.a.b.o;

import sdk.threeds.ui.customization.ButtonConfig;

/**
 * Look of a challenge-screen button.
 */
public final class ButtonCustomization extends ButtonConfig {

    /** Background colour, "#RRGGBB". */
    public void setBackgroundColor(String color) {
        super.setBackgroundColor(color);
    }

    /** Text colour, "#RRGGBB". */
    public void setTextColor(String color) {
        setColor(color);
    }

    /** Corner radius in pixels. */
    public void setCornerRadius(int radius) {
        super.setCornerRadius(radius);
    }
}
