/*
 * Exposes the buyer guarantee header's image, title and subtitle views and inflates the
 * buyer_guarantee_header layout, with the three-argument inflate supplying DataBindingUtil's
 * default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class BuyerGuaranteeHeaderBinding extends ViewDataBinding {

    public final NetworkImageView networkImage;
    public final ThemedTextView headerSubtitle;
    public final ThemedTextView headerTitle;

    /**
     * Arguments go by position, not by name: the View named headerTitle is the root, and the int
     * named ThemedTextView is the local field count. The arguments named headerSubtitle,
     * networkImage and imageView fill networkImage, headerTitle and headerSubtitle, in that order.
     */
    protected BuyerGuaranteeHeaderBinding(Object bindingComponent, View headerTitle, int ThemedTextView, NetworkImageView headerSubtitle, ThemedTextView networkImage, ThemedTextView imageView) {
        super(bindingComponent, headerTitle, ThemedTextView);
        this.networkImage = headerSubtitle;
        this.headerTitle = networkImage;
        this.headerSubtitle = imageView;
    }

    public static BuyerGuaranteeHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BuyerGuaranteeHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (BuyerGuaranteeHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.buyer_guarantee_header, root, attachToRoot, component);
    }
}
