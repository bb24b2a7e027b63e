/*
 * Holds the title, subtitle, product image and image container views of
 * empty_cart_product_feed_view for a concrete subclass. It inflates that layout through
 * inflateWithComponent and ViewDataBinding.inflateInternal.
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

public abstract class EmptyCartProductFeedViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout imageContainer;
    @NonNull
    public final com.dorrenia.wish.ui.image.NetworkImageView productImage;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView subtitleText;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView titleText;
    protected EmptyCartProductFeedViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrenia.wish.ui.text.ThemedTextView titleText
        , com.dorrenia.wish.ui.text.ThemedTextView subtitleText
        , com.dorrenia.wish.ui.image.NetworkImageView productImage
        , android.widget.FrameLayout imageContainer
    ) {
        // Stores each view under the field of the same name. titleText and subtitleText share a
        // type, so swapping those two arguments compiles and shows each text in the other's place.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.productImage = productImage;
        this.imageContainer = imageContainer;
    }
    @NonNull
    public static EmptyCartProductFeedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyCartProductFeedViewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the layout is added to root. Otherwise the
        // caller places the returned binding's root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.empty_cart_product_feed_view, root, attachToRoot, component);
    }
}
