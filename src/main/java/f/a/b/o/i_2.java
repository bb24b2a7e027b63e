package f.a.b.o;

import sdk.threeds.ui.customization.ThemeConfig;

/**
 * The look of the challenge screen that the app hands to the service.
 */
public final class i_2 extends ThemeConfig {

    /** The challenge-screen buttons. */
    public enum a_2 { VERIFY, CONTINUE, NEXT, RESEND, CANCEL }

    /** Toolbar background colour. */
    public void j(String color) {
        setToolbarBackgroundColor(color);
    }

    /** Status bar colour. */
    public void l(String color) {
        setStatusBarColor(color);
    }

    /** Tint of checkboxes and radio buttons. */
    public void n(String color) {
        setTintColor(color);
    }

    /** Divider colour. */
    public void o(String color) {
        setDividerColor(color);
    }

    /** Text box look. */
    public void m(d_2 textBox) {
        setInputConfig(textBox);
    }

    public void k(f.a.b.o.a_2 button, a_2 type) {
        setButtonConfig(button, ButtonType.valueOf(type.name()));
    }
}
