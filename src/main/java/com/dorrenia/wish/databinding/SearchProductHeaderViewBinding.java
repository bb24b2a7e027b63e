/*
 * Exposes the views of the search_product_header_view layout as public final fields. These include
 * a card, a network product image, and text views for title, subtitle, price, original price,
 * discount, rating, review count, shipping, badge and footer. inflate forwards the default binding
 * component. inflateWithComponent inflates the layout through ViewDataBinding and casts the
 * result. The constructor receives fourteen views and keeps twelve. Three of the kept text views
 * come from parameters named with a View suffix.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.WishCardView;

public abstract class SearchProductHeaderViewBinding extends ViewDataBinding {
    public final ThemedTextView titleText;

    public final WishCardView cardView;

    public final ThemedTextView subtitleText;

    public final NetworkImageView productImage;

    public final ThemedTextView priceText;

    public final ThemedTextView originalPriceText;

    public final ThemedTextView discountText;

    public final ThemedTextView ratingText;

    public final ThemedTextView reviewCountText;

    public final ThemedTextView shippingText;

    public final ThemedTextView badgeText;

    public final ThemedTextView footerText;

    /**
     * The headerBarrier (a Barrier) and the priceTextEndBarrier (a Space) are accepted but never
     * stored, so neither can be reached through this binding.
     */
    protected SearchProductHeaderViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ThemedTextView titleText, WishCardView cardView,
            Barrier headerBarrier, ThemedTextView subtitleText, NetworkImageView productImage,
            ThemedTextView priceText, ThemedTextView originalPriceText,
            ThemedTextView discountText, ThemedTextView ratingText,
            ThemedTextView reviewCountText, ThemedTextView shippingTextView,
            ThemedTextView badgeTextView, ThemedTextView footerTextView,
            Space priceTextEndBarrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.productImage = productImage;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        // shippingTextView, badgeTextView and footerTextView are stored as shippingText, badgeText
        // and footerText.
        this.shippingText = shippingTextView;
        this.badgeText = badgeTextView;
        this.footerText = footerTextView;
    }

    public static SearchProductHeaderViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The default component may be null and is forwarded unchanged.
        return SearchProductHeaderViewBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchProductHeaderViewBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails with ClassCastException unless the binding built for this layout is this
        // class or a subclass.
        return (SearchProductHeaderViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_product_header_view, root, attachToRoot, component);
    }
}
