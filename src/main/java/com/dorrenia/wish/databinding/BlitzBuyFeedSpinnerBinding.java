/*
 * Holds the two image views of the blitz_buy_feed_spinner layout for a concrete subclass to fill,
 * and inflates that layout. inflate supplies the default binding component and hands off to
 * inflateWithComponent, which passes the layout id to ViewDataBinding.inflateInternal.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public abstract class BlitzBuyFeedSpinnerBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrenia.wish.ui.image.AutoReleasableImageView spinnerImage;
    @NonNull
    public final com.dorrenia.wish.ui.image.AutoReleasableImageView spinnerOverlayImage;
    /**
     * Stores each image view under the field of the same name. Both arguments have the same type,
     * so swapping them in a subclass call still compiles and binds each field to the other view.
     */
    protected BlitzBuyFeedSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrenia.wish.ui.image.AutoReleasableImageView spinnerImage
        , com.dorrenia.wish.ui.image.AutoReleasableImageView spinnerOverlayImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinnerImage = spinnerImage;
        this.spinnerOverlayImage = spinnerOverlayImage;
    }
    @NonNull
    public static BlitzBuyFeedSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BlitzBuyFeedSpinnerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.blitz_buy_feed_spinner, root, attachToRoot, component);
    }
}
