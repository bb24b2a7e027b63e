/*
 * Abstract binding base for the brand free-gift add-to-cart layout: it holds typed references to
 * the layout's views, and its static inflate methods build the concrete binding through
 * ViewDataBinding.inflateInternal. A subclass supplies the views to the protected constructor in
 * slot order.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class BrandFreeGiftAddToCartBinding extends ViewDataBinding {

    public final com.dorrenia.wish.ui.text.ThemedTextView addToCartText;
    public final NetworkImageView brandImage;
    public final ThemedTextView freeGiftTitle;
    public final ThemedTextView freeGiftSubtitle;
    public final ThemedTextView subtitle;
    public final com.dorrenia.wish.ui.image.AutoReleasableImageView thumbnailImage;
    public final ThemedTextView title;

    public final ThemedTextView actionButton;

    /**
     * Parameters arrive in the layout's slot order and fields are filled by assignment, so the
     * parameter feeding a field does not always share its name: for example, priceText goes to
     * freeGiftSubtitle and freeGiftText goes to freeGiftTitle.
     */
    protected BrandFreeGiftAddToCartBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final ThemedTextView titleText,
            final AutoReleasableImageView thumbnailImage,
            final ThemedTextView priceText,
            final ThemedTextView subtitleText,
            final ImageView dotDivider,
            final Space textSpacer,
            final NetworkImageView brandImage,
            final Space topSpacer,
            final ThemedTextView addToCartText,
            final ThemedTextView freeGiftText) {
        super(dataBindingComp, root, localFieldCount);
        this.actionButton = titleText;
        this.title = titleText;
        this.thumbnailImage = thumbnailImage;
        this.freeGiftSubtitle = priceText;
        this.subtitle = subtitleText;
        this.brandImage = brandImage;
        this.addToCartText = addToCartText;
        this.freeGiftTitle = freeGiftText;
    }

    public static BrandFreeGiftAddToCartBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot) {
        // Convenience form that passes DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BrandFreeGiftAddToCartBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot,
            final Object         dataBindingComp) {
        // Inflates R.layout.brand_free_gift_add_to_cart_layout and casts the returned binding, so
        // a layout whose generated binding is another type fails with ClassCastException.
        return (BrandFreeGiftAddToCartBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.brand_free_gift_add_to_cart_layout, root, attachToRoot, dataBindingComp);
    }

}
