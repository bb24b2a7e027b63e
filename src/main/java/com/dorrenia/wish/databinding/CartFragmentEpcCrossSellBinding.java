/*
 * Holds the product image and offer message views of the cart_fragment_epc_cross_sell layout for a
 * concrete subclass. It inflates the layout through inflateWithComponent and
 * ViewDataBinding.inflateInternal.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public abstract class CartFragmentEpcCrossSellBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrenia.wish.ui.image.AutoReleasableImageView productImage;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView epcOfferMessage;
    protected CartFragmentEpcCrossSellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrenia.wish.ui.image.AutoReleasableImageView productImage
        , com.dorrenia.wish.ui.image.AutoReleasableImageView image2
        , com.dorrenia.wish.ui.text.ThemedTextView titleText
    ) {
        // The view passed as titleText is exposed as epcOfferMessage, while productImage keeps its
        // own name. The two image arguments share a type, so their order in a subclass call
        // matters.
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.epcOfferMessage = titleText;
    }
    @NonNull
    public static CartFragmentEpcCrossSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component for callers without their own
        // DataBindingComponent.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CartFragmentEpcCrossSellBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cart_fragment_epc_cross_sell, root, attachToRoot, component);
    }
}
