/*
 * Abstract binding for a flat-rate shipping banner layout with a title and a message text view;
 * the constructor stores both and the inflate overloads build the layout and cast it to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class FlatRateShippingBannerBinding extends ViewDataBinding {

    public final ThemedTextView titleText;
    public final ThemedTextView messageText;

    protected FlatRateShippingBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ThemedTextView titleText
            , ThemedTextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
    }
    public static FlatRateShippingBannerBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlatRateShippingBannerBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        // The cast fails if the banner layout yields a different binding type; the view is added
        // to root only when attachToRoot is true.
        return (FlatRateShippingBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.flat_rate_shipping_item_added_banner, root, attachToRoot, component);
    }

}
