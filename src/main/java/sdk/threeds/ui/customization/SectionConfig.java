/*
 * Section style over StyleUtils. The title getters return the inherited text style, so setting the
 * style's colour, typeface or size also sets the title's. The divider colour is set
 * package-privately by ThemeConfig.setDividerColor, which UiCustomization.setDividerColor exposes.
 */
package sdk.threeds.ui.customization;

/**
 * Look of the expandable information sections and their dividers. A negative divider thickness
 * keeps the layout's.
 */
public class SectionConfig extends StyleUtils {

    private String dividerColor;
    private int dividerThickness = -1;
    private String headerBackgroundColor;
    private String stateIndicatorColor;

    public String getTitleColor() {
        return getColor();
    }

    public String getTitleTypeface() {
        return getTypeface();
    }

    public int getTitleSize() {
        return getSize();
    }

    public String getDividerColor() {
        return dividerColor;
    }

    public int getDividerThickness() {
        return dividerThickness;
    }

    public String getHeaderBackgroundColor() {
        return headerBackgroundColor;
    }

    public String getStateIndicatorColor() {
        return stateIndicatorColor;
    }

    void setDividerColor(String dividerColor) {
        this.dividerColor = dividerColor;
    }
}
