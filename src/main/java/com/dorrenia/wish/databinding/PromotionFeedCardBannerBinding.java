/*
 * Gives typed access to a promotion feed banner card: a RecyclerView for the banners and text
 * views around it. The data-binding runtime inflates the promotion banner layout and returns the
 * concrete binding, which inflate casts to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class PromotionFeedCardBannerBinding extends ViewDataBinding {

    public final RecyclerView bannerList;
    public final ThemedTextView seeAllText;
    public final ThemedTextView title;

    public final ThemedTextView actionButton;

    /**
     * The superclass receives the component, the root view and the count of observed local fields;
     * the remaining arguments are stored in the final public fields.
     */
    protected PromotionFeedCardBannerBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final ThemedTextView titleText,
            final RecyclerView bannerList,
            final ThemedTextView seeAllText) {
        super(dataBindingComp, root, localFieldCount);
        this.actionButton = titleText;
        this.title = seeAllText;
        this.bannerList = bannerList;
        this.seeAllText = seeAllText;
    }

    /**
     * Forwards to the four-argument overload with the default component from DataBindingUtil.
     */
    public static PromotionFeedCardBannerBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionFeedCardBannerBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot,
            final Object         dataBindingComp) {
        // The cast holds only while this layout id maps to this binding type.
        return (PromotionFeedCardBannerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.promotion_feed_card_banner_view, root, attachToRoot, dataBindingComp);
    }

}
