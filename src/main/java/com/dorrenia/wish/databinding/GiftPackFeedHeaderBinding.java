/*
 * Exposes the gift pack header's title, pager and page indicator, and inflates the
 * gift_pack_feed_header_view layout. The three-argument inflate supplies DataBindingUtil's default
 * component, and the four-argument one casts whatever inflateInternal returns to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.viewpager.SafeViewPager;
import com.dorrenia.wish.ui.viewpager.ViewPagerIndicator;

public abstract class GiftPackFeedHeaderBinding extends ViewDataBinding {

    public final ThemedTextView title;
    public final ViewPagerIndicator pagerIndicator;
    public final SafeViewPager pager;

    /**
     * View arguments arrive as pager, indicator, title, the reverse of the field order, and each
     * is stored by matching role: viewPager into pager and headerTitle into title.
     */
    protected GiftPackFeedHeaderBinding(Object bindingComponent, View root, int localFieldCount, SafeViewPager viewPager, ViewPagerIndicator pagerIndicator, ThemedTextView headerTitle) {
        super(bindingComponent, root, localFieldCount);
        this.title = headerTitle;
        this.pagerIndicator = pagerIndicator;
        this.pager = viewPager;
    }

    public static GiftPackFeedHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftPackFeedHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (GiftPackFeedHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gift_pack_feed_header_view, root, attachToRoot, component);
    }
}
