/*
 * Binds the urgent info banner view. Static factories inflate R.layout.urgent_info_banner_view,
 * and the constructor stores all six of its view arguments: a close image, a content layout, a
 * banner image and three text views.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class UrgentInfoBannerViewBinding extends ViewDataBinding {
    public final AutoReleasableImageView close;
    public final ConstraintLayout contentLayout;
    public final ThemedTextView couponCode;
    public final NetworkImageView bannerImage;
    public final ThemedTextView subtitle;
    public final ThemedTextView title;

    /**
     * close is set from icon, couponCode from title and title from action, so the field named
     * title does not hold the title argument.
     */
    protected UrgentInfoBannerViewBinding(Object component, View root, int localFieldCount, AutoReleasableImageView icon, ConstraintLayout content, ThemedTextView title, NetworkImageView banner, ThemedTextView subtitle, ThemedTextView action) {
        super(component, root, localFieldCount);
        this.close = icon;
        this.contentLayout = content;
        this.couponCode = title;
        this.bannerImage = banner;
        this.subtitle = subtitle;
        this.title = action;
    }

    /**
     * Passes DataBindingUtil's default component to inflateWithComponent.
     */
    public static UrgentInfoBannerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UrgentInfoBannerViewBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (UrgentInfoBannerViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.urgent_info_banner_view, parent, attachToParent, component);
    }
}
