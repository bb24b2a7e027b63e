/*
 * Abstract binding base for the short inline banner layout. The constructor stores an image view
 * and text views as public fields, and the static inflate methods create it from
 * short_inline_banner_view.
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

public abstract class ShortInlineBannerViewBinding extends ViewDataBinding {
    public final StaticNetworkImageView image;
    public final ThemedTextView textViewTitle;
    public final ThemedTextView subtitle;

    public final ThemedTextView textViewAction;

    /**
     * The view passed as title is exposed as textViewTitle, and image is stored under the same
     * name.
     */
    protected ShortInlineBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, StaticNetworkImageView image, ThemedTextView title, ThemedTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewAction = subtitle;
        this.image = image;
        this.textViewTitle = title;
        this.subtitle = subtitle;
    }

    public static ShortInlineBannerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShortInlineBannerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false and a non-null root, root only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.short_inline_banner_view, root, attachToRoot, component);
    }
}
