/*
 * Lets the user pick a product's size and color from two flexbox lists of text swatches, each list
 * backed by a swatch adapter. bind stores the product and builds the size adapter first, recording
 * its first enabled size. It then builds the color adapter with that size and selects an initial
 * swatch. From then on, picking a size calls refreshColors, which has the color adapter recompute
 * availability for that size. The adapters and swatch states call back into this view to ask
 * whether a value is enabled, priced or wish express. product is null until bind, so these queries
 * only work after bind has set it.
 */
package com.dorrenia.wish.dialog.addtocart.sizecolorselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.databinding.SizeColorSelectorViewBinding;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;

public class SizeColorSelectorView extends ConstraintLayout {
    private SizeColorSelectorViewBinding binding;
    private SizeSwatchAdapter sizeAdapter;
    private ColorSwatchAdapter colorAdapter;
    private Product product;
    private SizeColorSelectorView.OnSelectionListener listener;

    /**
     * Looks up the variation id for the pair and returns its price. When no id is found, it falls
     * back to the product's own price.
     */
    public AuctionPrice getVariant(String colorName, String sizeName) {
        String variantId = product.getVariationId(sizeName, colorName);
        return variantId != null ? product.getVariationPrice(variantId) : (product.getPrice());
    }

    public boolean hasOnlyColors() {
        // True only for a product that has colors and no sizes; hasOnlySizes is the mirror case.
        // When both exist, the checks below combine a value with the selection in the other list.
        return (product.getColors().size() > 0 && product.getSizes().size() == 0);
    }

    public boolean hasOnlySizes() {
        return (product.getColors().size() == 0 && product.getSizes().size() > 0);
    }

    public boolean isColorEnabled(String color) {
        // With only colors, availability comes from the variation keyed by the color alone.
        // Otherwise it depends on the size selected now, which is null before any size is
        // selected.
        return (hasOnlyColors()) ? product.isVariationAvailable(product.getVariationId(null, color)) : product.isColorAvailable(getSelectedSize(), color);
    }

    public boolean hasColorWishExpress(String color) {
        return (hasOnlyColors()) ? product.isVariationWishExpress(product.getVariationId(null, color)) : product.isWishExpress(getSelectedSize(), color);
    }

    public boolean hasSizeWishExpress(String size) {
        return (hasOnlySizes()) ? product.isVariationWishExpress(product.getVariationId(size, null)) : product.isWishExpress(size, getSelectedColor());
    }

    public boolean hasColorPrice(String color) {
        return (hasOnlyColors()) ? product.hasVariationPrice(product.getVariationId(null, color)) : product.hasPrice(getSelectedSize(), color);
    }

    public boolean hasSizePrice(String size) {
        return (hasOnlySizes()) ? product.hasVariationPrice(product.getVariationId(size, null)) : product.hasPrice(size, getSelectedColor());
    }

    public boolean isSizeEnabled(String size) {
        // When both lists exist, whether a size is enabled does not depend on the selected color,
        // unlike the color check.
        return (hasOnlySizes()) ? product.isVariationAvailable(product.getVariationId(size, null)) : product.isSizeAvailable(size);
    }

    private ArrayList<SwatchState> getSizeStates() {
        // Each SwatchState queries this view in its constructor, so product has to be set before
        // the states are built.
        ArrayList<SwatchState> states = new ArrayList<>();
        ArrayList<String> sizes = product.getSizes();
        for (int i = 0; i < sizes.size(); i++) {
            String size = sizes.get(i);
            states.add(new SwatchState(this, SwatchState.SwatchType.SIZE, size));
        }
        return states;
    }

    private ArrayList<SwatchState> getColorStates(String sizeName) {
        ArrayList<SwatchState> states = new ArrayList<>();
        ArrayList<String> colors = product.getColors();
        for (int i = 0; i < colors.size(); i++) {
            String color = colors.get(i);
            SwatchState state = new SwatchState(this, SwatchState.SwatchType.COLOR, color);
            // Each color state stores the size name; getColorName hands it back later for color
            // swatches only.
            state.setColorName(sizeName);
            states.add(state);
        }
        return states;
    }

    void refreshColors() {
        // colorAdapter is null when the product has no colors, so a size selection then has
        // nothing to refresh.
        if (colorAdapter != null && binding.sizeList != null) {
            colorAdapter.restoreSelection(sizeAdapter.getSelectedValue());
        }
    }

    /**
     * SwatchAdapter.selectPosition calls this after each change of selection.
     */
    public void refreshVariation() {
        String sizeName = getSelectedSize();
        String colorName = getSelectedColor();
        String variationId = product.getVariationId(sizeName, colorName);
    }

    private void initView() {
        // The view fills its parent's width and wraps its content's height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // The third argument attaches the binding's root to this view.
        binding = SizeColorSelectorViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void bind(Product product, AddToCartSource addToCartSource, SizeColorSelectorView.OnSelectionListener listener) {
        this.product = product;
        this.listener = listener;
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so the listener from the latest bind
                // gets the callback. Either value passed may be null when that list is absent or
                // has no selection.
                if (SizeColorSelectorView.this.listener != null) {
                    SizeColorSelectorView.this.listener.onSelectionChanged(
                            getSelectedSize(), getSelectedColor());
                }
            }
        });
        // Stays null when there are no sizes or none is enabled, and the color states are then
        // built with a null size name.
        String firstSize = null;

        if (this.product.getSizes().size() > 0) {
            // Size swatches go into binding.colorList, with footerText as the selected label;
            // prices are not shown.
            sizeAdapter = new SizeSwatchAdapter(
                    getContext(), getSizeStates(), binding.colorList, binding.footerText, this, false);
            binding.colorList.setAdapter(sizeAdapter);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            binding.colorList.setLayoutManager(flexboxLayoutManager);
            binding.colorList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            binding.bottomLayout.setVisibility(View.VISIBLE);

            // Only the index is recorded here: the swatch is not flagged selected and nothing is
            // logged. This lets getSelectedSize return this size while the color states below are
            // built.
            int sizeFirstEnablePosition = sizeAdapter.findFirstEnabled();
            if (sizeFirstEnablePosition != -1) {
                firstSize = sizeAdapter.getItem(sizeFirstEnablePosition).getValue();
                sizeAdapter.setSelectedPosition(sizeFirstEnablePosition);
            }
        }

        if (this.product.getColors().size() > 0) {
            // Color swatches go into binding.sizeList, with titleText as the selected label.
            colorAdapter = new ColorSwatchAdapter(getContext(),
                    getColorStates(firstSize), binding.sizeList, binding.titleText,
                    this, false);
            binding.sizeList.setAdapter(colorAdapter);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            binding.sizeList.setLayoutManager(flexboxLayoutManager);
            binding.sizeList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            binding.headerLayout.setVisibility(View.VISIBLE);
        }

        // Nothing is selected when the product has neither sizes nor colors, since
        // sizeAdapter is then null. When both exist, the size adapter's full selection runs, which
        // refreshes the colors in turn.
        if (hasOnlyColors()) {
            colorAdapter.selectFirstEnabled();
        } else if (sizeAdapter != null) {
            // The first enabled index matches the one recorded above, but the item is not flagged
            // selected yet, so selectPosition still counts it as a change.
            sizeAdapter.selectFirstEnabled();
        }

    }

    public String getCurrentVariation() {
        // Either argument is null when its list is absent or has no selection.
        return product.getVariationId(getSelectedSize(), getSelectedColor());
    }

    public Product getProduct() {
        return product;
    }

    public String getSelectedColor() {
        // Null when the product has no colors or no color is selected yet.
        if (colorAdapter != null) {
            return colorAdapter.getSelectedValue();
        }
        return null;
    }

    public String getSelectedSize() {
        // Null when the product has no sizes or no size is selected yet.
        if (sizeAdapter != null) {
            return sizeAdapter.getSelectedValue();
        }
        return null;
    }


    public SizeColorSelectorView(Context context, @Nullable AttributeSet attrs) {
        // Delegates with a default style attribute of 0.
        this(context, attrs, 0);
    }

    public SizeColorSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called when the subtitle is tapped; either argument may be null.
     */
    public interface OnSelectionListener {
        void onSelectionChanged(String sizeName, String colorName);
    }
}
