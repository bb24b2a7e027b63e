/*
 * Exposes the views of the showroom_layout layout as public final fields. These include the
 * product buy bar, media, badge and overlay containers, a text flipper, a star rating view, an
 * ExoPlayer PlayerView and several text views. inflate supplies the default binding component.
 * inflateWithComponent inflates the layout via ViewDataBinding and casts the result. The
 * constructor takes fifteen views, keeps ten, and stores several under field names unrelated to
 * their parameter names.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.ProductBuyBarView;
import com.dorrenia.wish.ui.starrating.ShowroomStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.textswitcher.VerticalListFlipper;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ShowroomLayoutBinding extends ViewDataBinding {
    public final ProductBuyBarView productBuyBar;

    public final FrameLayout mediaContainer;

    public final ThemedTextView titleText;

    public final VerticalListFlipper productReview;

    public final ThemedTextView productTitle;

    public final FrameLayout badgeContainer;

    public final ThemedTextView starRatingsCount;

    public final ShowroomStarRatingView starRatingView;

    public final PlayerView videoPlayerView;

    public final FrameLayout overlayContainer;

    /**
     * The productInfoBarrier, overlayBarrier and imagePlaceHolder arguments are accepted but not
     * stored, so no field reaches them.
     */
    protected ShowroomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProductBuyBarView productBuyBar, View productInfoBarrier,
            FrameLayout mediaContainer, ThemedTextView titleText, VerticalListFlipper textFlipper,
            ThemedTextView priceText, FrameLayout badgeContainer, ThemedTextView ratingText,
            ShowroomStarRatingView starRatingView, View overlayBarrier, PlayerView playerView,
            FrameLayout overlayContainerView, ImageView imagePlaceHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productBuyBar = productBuyBar;
        this.mediaContainer = mediaContainer;
        this.titleText = titleText;
        // The mappings rely on argument order, not names. textFlipper becomes productReview,
        // priceText becomes productTitle, ratingText becomes starRatingsCount, playerView becomes
        // videoPlayerView, and overlayContainerView becomes overlayContainer.
        this.productReview = textFlipper;
        this.productTitle = priceText;
        this.badgeContainer = badgeContainer;
        this.starRatingsCount = ratingText;
        this.starRatingView = starRatingView;
        this.videoPlayerView = playerView;
        this.overlayContainer = overlayContainerView;
    }

    public static ShowroomLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater adds the inflated view to root. With false, the
        // caller must add it.
        return ShowroomLayoutBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShowroomLayoutBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException unless the binding built for this layout is this
        // class or a subclass.
        return (ShowroomLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.showroom_layout, root, attachToRoot, component);
    }
}
