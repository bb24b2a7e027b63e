/*
 * Abstract binding for the cart items info box header layout, keeping final references to its
 * dividers, two images and text views. Most views arrive as constructor arguments, but description
 * is found by id under the root, and the inflate overloads build the layout and cast the result to
 * this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CartItemsInfoBoxHeaderBinding extends ViewDataBinding {

    public final View bottomDivider;
    public final View dividerView;
    public final NetworkImageView productImage;
    public final ThemedTextView priceText;
    public final ThemedTextView quantityText;
    public final AutoReleasableImageView thumbnailImage;
    public final ThemedTextView title;

    /**
     * Not a constructor argument; filled by an id lookup, so it is null when the inflated layout
     * has no view with that id.
     */
    public final ThemedTextView description;

    protected CartItemsInfoBoxHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View bottomDivider
            , AutoReleasableImageView thumbnailImage
            , ThemedTextView titleText
            , NetworkImageView productImage
            , ThemedTextView priceText
            , ThemedTextView quantityText
            , View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Runs after super and searches only the views under _root.
        this.description = _root.findViewById(R.id.description);
        this.bottomDivider = bottomDivider;
        this.thumbnailImage = thumbnailImage;
        // The parameter titleText is stored in the field title.
        this.title = titleText;
        this.productImage = productImage;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.dividerView = dividerView;
    }
    public static CartItemsInfoBoxHeaderBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CartItemsInfoBoxHeaderBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        // root and attachToRoot pass straight to inflateInternal; the cast to this type fails if
        // the layout yields a different binding.
        return (CartItemsInfoBoxHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cart_fragment_cart_items_info_box_header_view, root, attachToRoot, component);
    }

}
