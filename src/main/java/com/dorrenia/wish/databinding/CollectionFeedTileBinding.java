/*
 * Abstract binding for a collection feed tile layout holding an image, a badge, a spacer, a
 * divider and three text views. The protected constructor assigns each argument to a field, and
 * the two static inflate methods build the tile from its layout and return it cast to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CollectionFeedTileBinding extends ViewDataBinding {

    /**
     * The legacy support Space widget, which takes room in the layout but draws nothing.
     */
    public final Space spacer;
    public final NetworkImageView image;
    public final ThemedTextView titleText;
    public final ThemedTextView ratingText;
    public final ThemedTextView priceText;
    public final View dividerView;
    public final ImageView badgeImage;

    protected CollectionFeedTileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View dividerView
            , NetworkImageView productImage
            , ImageView badgeImage
            , Space spacer
            , ThemedTextView titleText
            , ThemedTextView priceText
            , ThemedTextView ratingText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        // The productImage argument is exposed as image.
        this.image = productImage;
        this.badgeImage = badgeImage;
        this.spacer = spacer;
        this.titleText = titleText;
        this.priceText = priceText;
        this.ratingText = ratingText;
    }
    public static CollectionFeedTileBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CollectionFeedTileBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        // Casting fails if the tile layout yields a different binding type; the three-argument
        // overload reaches here with the default component.
        return (CollectionFeedTileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.collection_feed_tile_view, root, attachToRoot, component);
    }

}
