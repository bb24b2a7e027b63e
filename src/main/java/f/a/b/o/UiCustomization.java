/*
 * Public wrapper over ThemeConfig for the app. Each setter writes into the matching ThemeConfig
 * section (toolbar, window, header, section, input or buttons), and the service hands the whole
 * object to each Transaction, whose screen reads it back through getUiCustomization.
 */
package f.a.b.o;

import sdk.threeds.ui.customization.ThemeConfig;

/**
 * The look of the challenge screen that the app hands to the service.
 */
public final class UiCustomization extends ThemeConfig {

    /** The challenge-screen buttons. */
    public enum ButtonType { VERIFY, CONTINUE, NEXT, RESEND, CANCEL }

    /** Toolbar background colour. */
    public void setToolbarBackgroundColor(String color) {
        super.setToolbarBackgroundColor(color);
    }

    /** Status bar colour. */
    public void setStatusBarColor(String color) {
        super.setStatusBarColor(color);
    }

    /** Tint of checkboxes and radio buttons. */
    public void setTintColor(String color) {
        super.setTintColor(color);
    }

    /** Divider colour. */
    public void setDividerColor(String color) {
        super.setDividerColor(color);
    }

    /** Text box look. */
    public void setTextBoxCustomization(TextBoxCustomization textBox) {
        setInputConfig(textBox);
    }

    public void setButtonCustomization(ButtonCustomization button, ButtonType type) {
        // Maps by constant name, so both ButtonType enums must keep the same names; a name missing
        // from ThemeConfig.ButtonType makes valueOf throw IllegalArgumentException.
        setButtonConfig(button, ThemeConfig.ButtonType.valueOf(type.name()));
    }
}
