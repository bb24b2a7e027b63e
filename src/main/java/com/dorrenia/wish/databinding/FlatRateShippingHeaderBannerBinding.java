/*
 * Wraps the single banner text view of cart_items_flat_rate_shipping_header_banner and inflates
 * that layout through the data-binding runtime.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class FlatRateShippingHeaderBannerBinding extends ViewDataBinding {
    @NonNull
    public final ThemedTextView bannerText;

    /**
     * Stores the one ThemedTextView supplied by the subclass. _localFieldCount goes to
     * ViewDataBinding to size its observable-field listener table.
     */
    protected FlatRateShippingHeaderBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ThemedTextView bannerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerText = bannerText;
    }

    @NonNull
    public static FlatRateShippingHeaderBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The default component is null unless one was installed with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlatRateShippingHeaderBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (FlatRateShippingHeaderBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cart_items_flat_rate_shipping_header_banner, parent, attachToParent, component);
    }
}
