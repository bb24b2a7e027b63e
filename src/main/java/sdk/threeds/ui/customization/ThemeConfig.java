/*
 * Root of the challenge screen style. The five sections are created with the object and never
 * replaced, so their getters never return null, while the input style and the button styles stay
 * null until set. Protected setters route single colours into the section that owns them (toolbar
 * background, status bar, header tint, section divider), which lets subclasses such as
 * UiCustomization expose them. The getters return the live section objects, so changes made
 * through them show in this theme.
 */
package sdk.threeds.ui.customization;

import java.util.EnumMap;
import java.util.Map;

/**
 * The challenge screen's look, section by section. Every section exists; its unset values leave
 * the layout's look.
 */
public class ThemeConfig {

    public enum ButtonType { VERIFY, CONTINUE, NEXT, RESEND, CANCEL }

    private final HeaderConfig headerConfig = new HeaderConfig();
    private final ToolbarConfig toolbarConfig = new ToolbarConfig();
    private final TextStyleConfig textStyleConfig = new TextStyleConfig();
    private final SectionConfig sectionConfig = new SectionConfig();
    private final WindowConfig windowConfig = new WindowConfig();
    private InputConfig inputConfig;
    /**
     * EnumMap keyed by this class's ButtonType. Setting the same type twice keeps the last style,
     * and a null type makes put throw NullPointerException.
     */
    private final Map<ButtonType, ButtonConfig> buttonConfigs = new EnumMap<>(ButtonType.class);

    public HeaderConfig getHeaderConfig() {
        return headerConfig;
    }

    public ToolbarConfig getToolbarConfig() {
        return toolbarConfig;
    }

    public TextStyleConfig getTextStyleConfig() {
        return textStyleConfig;
    }

    public SectionConfig getSectionConfig() {
        return sectionConfig;
    }

    public WindowConfig getWindowConfig() {
        return windowConfig;
    }

    /**
     * Null until a text box style is set.
     */
    public InputConfig getInputConfig() {
        return inputConfig;
    }

    /**
     * Null for a button type that has no style set.
     */
    public ButtonConfig getButtonConfig(ButtonType type) {
        return buttonConfigs.get(type);
    }

    protected void setInputConfig(InputConfig inputConfig) {
        this.inputConfig = inputConfig;
    }

    protected void setButtonConfig(ButtonConfig buttonConfig, ButtonType type) {
        buttonConfigs.put(type, buttonConfig);
    }

    protected void setToolbarBackgroundColor(String color) {
        toolbarConfig.setBackgroundColor(color);
    }

    protected void setStatusBarColor(String color) {
        windowConfig.setStatusBarColor(color);
    }

    protected void setTintColor(String color) {
        headerConfig.setTintColor(color);
    }

    protected void setDividerColor(String color) {
        sectionConfig.setDividerColor(color);
    }
}
