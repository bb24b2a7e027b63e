/*
 * Holds one swatch's value and its enabled, selected, wish-express and price state, and passes
 * selection changes on to its bound view. The constructor asks the selector for the initial flags
 * based on the swatch type, so the selector must already have a product.
 * ColorSwatchAdapter.restoreSelection overwrites the color flags whenever the size changes.
 */
package com.dorrenia.wish.dialog.addtocart.sizecolorselector;

public class SwatchState {
    private boolean selected;
    protected SizeColorSelectorView selector;
    private String value;
    /**
     * Size name stored on color swatches; setColorName ignores it for sizes.
     */
    private String colorName;
    private SwatchType type;
    private String price;
    private boolean enabled;
    private boolean wishExpress;
    /**
     * Set by onBindViewHolder; it stays null until the swatch is first bound.
     */
    private BaseSwatchView view;

    public enum SwatchType {
        COLOR,
        SIZE
    }

    public SwatchState(SizeColorSelectorView sizeColorSelectorView, SwatchType type, String value) {
        this.selector = sizeColorSelectorView;
        this.type = type;
        this.value = value;
        if (type == SwatchType.COLOR) {
            setEnabled(selector.isColorEnabled(value));
            setWishExpress(selector.hasColorWishExpress(value));
            setPriced(selector.hasColorPrice(value));
        } else if (type == SwatchType.SIZE) {
            setEnabled(selector.isSizeEnabled(value));
            setWishExpress(selector.hasSizeWishExpress(value));
            setPriced(selector.hasSizePrice(value));
        }
    }

    public String getValue() {
        return value;
    }

    public String getColorName() {
        // Size swatches always return null here, whatever was passed to setColorName.
        return this.type == SwatchType.COLOR ? colorName : null;
    }

    public void setPriced(boolean priced) {
    }


    public String getPrice() {
        return price;
    }

    public boolean isWishExpress() {
        return wishExpress;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setView(BaseSwatchView view) {
        this.view = view;
    }

    public void setColorName(String colorName) {
        if (type == SwatchType.COLOR) {
            this.colorName = colorName;
        }
    }

    /**
     * SwatchAdapter.getItem sets this from findVariant when prices are shown.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Updates the view right away when one is bound; the view ignores the change while it is
        // disabled.
        if (view != null) {
            view.setSelected(selected);
        }
    }

    public void setWishExpress(boolean wishExpress) {
        this.wishExpress = wishExpress;
    }
}
