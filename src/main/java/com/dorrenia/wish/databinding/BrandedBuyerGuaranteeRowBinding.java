/*
 * Gives typed access to the four views of branded_buyer_guarantee_row (a badge image, a
 * network-loaded logo, a title and a subtitle), and inflates that layout through
 * ViewDataBinding.inflateInternal.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class BrandedBuyerGuaranteeRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final NetworkImageView logoImage;
    @NonNull
    public final ThemedTextView title;
    @NonNull
    public final ThemedTextView subtitle;

    /**
     * The third view arrives as titleText but is stored in the field title, so callers read it as
     * binding.title. The two ThemedTextView arguments are told apart only by position.
     */
    protected BrandedBuyerGuaranteeRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView badgeImage
        , NetworkImageView logoImage
        , ThemedTextView titleText
        , ThemedTextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeImage = badgeImage;
        this.logoImage = logoImage;
        this.title = titleText;
        this.subtitle = subtitle;
    }

    /**
     * Produces the same result as the four-argument form called with
     * DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static BrandedBuyerGuaranteeRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BrandedBuyerGuaranteeRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (BrandedBuyerGuaranteeRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.branded_buyer_guarantee_row, parent, attachToParent, component);
    }
}
