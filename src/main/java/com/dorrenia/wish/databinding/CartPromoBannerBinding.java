/*
 * Exposes the views of cart_promo_banner_view (background and overlay views, a title, a card
 * container and a network image) and inflates that layout via the data-binding runtime.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.WishCardView;

public abstract class CartPromoBannerBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ThemedTextView titleText;
    @NonNull
    public final WishCardView cardView;
    @NonNull
    public final NetworkImageView image;
    @NonNull
    public final View overlayView;

    /**
     * The image arrives as productImage but is stored in the field image. Views are assigned by
     * position, so the two plain View arguments must come in this order: backgroundView second to
     * last in type terms first, overlayView last. Swapping them would exchange the two fields.
     */
    protected CartPromoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView
        , ThemedTextView titleText
        , WishCardView cardView
        , NetworkImageView productImage
        , View overlayView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.image = productImage;
        this.overlayView = overlayView;
    }

    /**
     * Forwards to the four-argument overload using DataBindingUtil.getDefaultComponent(), which
     * may be null if no default was ever set.
     */
    @NonNull
    public static CartPromoBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CartPromoBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Casting the inflateInternal result requires that the binding for cart_promo_banner_view
        // extends this class.
        return (CartPromoBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cart_promo_banner_view, parent, attachToParent, component);
    }
}
