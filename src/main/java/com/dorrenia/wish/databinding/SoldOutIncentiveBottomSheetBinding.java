/*
 * Exposes the views of the sold_out_incentive_bottom_sheet layout as public final fields. inflate
 * supplies the default binding component. inflateWithComponent inflates the layout via
 * ViewDataBinding and casts the result. The constructor receives five views but fills six fields,
 * because one view is assigned to two of them.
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

public abstract class SoldOutIncentiveBottomSheetBinding extends ViewDataBinding {
    public final ThemedTextView titleText;

    public final ThemedTextView subtitle;

    public final NetworkImageView productImage;

    public final ThemedTextView descriptionText;

    public final ThemedTextView title;

    public final ThemedTextView couponCode;

    /**
     * subtitleText is stored as couponCode, actionText as title, and descriptionText as both
     * subtitle and descriptionText. Those two fields therefore refer to the same view, and a
     * change made through either one shows in both.
     */
    protected SoldOutIncentiveBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ThemedTextView titleText, ThemedTextView subtitleText,
            NetworkImageView productImage, ThemedTextView descriptionText,
            ThemedTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponCode = subtitleText;
        this.titleText = titleText;
        this.subtitle = descriptionText;
        this.productImage = productImage;
        this.descriptionText = descriptionText;
        this.title = actionText;
    }

    public static SoldOutIncentiveBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The default component may be null and is forwarded without checks.
        return SoldOutIncentiveBottomSheetBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SoldOutIncentiveBottomSheetBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException unless the binding built for this layout is this
        // class or a subclass.
        return (SoldOutIncentiveBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sold_out_incentive_bottom_sheet, root, attachToRoot, component);
    }
}
