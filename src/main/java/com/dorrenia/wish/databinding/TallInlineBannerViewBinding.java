/*
 * Binds a tall inline banner made of one network image and three text views, inflated from
 * R.layout.tall_inline_banner_view by the static factories.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.StaticNetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class TallInlineBannerViewBinding extends ViewDataBinding {
    public final StaticNetworkImageView imageView;
    public final ThemedTextView textViewAction;
    public final ThemedTextView textViewSubtitle;
    public final ThemedTextView textViewTitle;

    /**
     * Names shift between parameters and fields: textViewAction takes title and textViewTitle
     * takes caption, while subtitle is stored as textViewSubtitle.
     */
    protected TallInlineBannerViewBinding(Object component, View root, int localFieldCount, StaticNetworkImageView image, ThemedTextView title, ThemedTextView subtitle, ThemedTextView caption) {
        super(component, root, localFieldCount);
        this.imageView = image;
        this.textViewAction = title;
        this.textViewSubtitle = subtitle;
        this.textViewTitle = caption;
    }

    /**
     * Uses the default component and delegates to inflateWithComponent.
     */
    public static TallInlineBannerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TallInlineBannerViewBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (TallInlineBannerViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tall_inline_banner_view, parent, attachToParent, component);
    }
}
