/*
 * Abstract binding base for the product buy bar layout. The static inflate methods inflate
 * product_buy_bar_view through ViewDataBinding.inflateInternal, and the generated subclass passes
 * the mapped views to the constructor in parameter order. The constructor stores fifteen of its
 * seventeen views, mostly under field names that differ from the parameter names, so views should
 * be reached only through the fields.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.buddybuy.productdetails.BuddyBuyBarView;
import com.dorrenia.wish.activity.tempuser.view.TempUserBannerView;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class ProductBuyBarViewBinding extends ViewDataBinding {
    public final ThemedTextView addToCartButton;
    public final View divider;
    public final ConstraintLayout addToCartButtonContainer;
    public final LinearLayout addToCartOffer;
    public final AutoReleasableImageView addToCartOfferArrow;
    public final ThemedTextView addToCartOfferText;
    public final TimerTextView addToCartOfferTimer;
    public final BuddyBuyBarView buddyBuyBar;
    public final ConstraintLayout bottomBar;
    public final ThemedTextView intermediatePrice;
    public final ThemedTextView listPrice;
    public final ThemedButton soldOutButton;
    public final ThemedTextView taxText;
    public final TempUserBannerView tempUserBanner;
    public final ThemedTextView yourPrice;

    /**
     * Mapping by position: title to addToCartButton, topBar to addToCartButtonContainer,
     * infoContainer to addToCartOffer, image to addToCartOfferArrow, subtitle to
     * addToCartOfferText, timer to addToCartOfferTimer, originalPrice to intermediatePrice,
     * discountText to listPrice, actionButton to soldOutButton, label to taxText, footerText to
     * yourPrice. timerBarrier and discountBarrier are not kept.
     */
    protected ProductBuyBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ThemedTextView title, View divider, ConstraintLayout topBar, LinearLayout infoContainer, AutoReleasableImageView image, ThemedTextView subtitle, TimerTextView timer, Barrier timerBarrier, BuddyBuyBarView buddyBuyBar, ConstraintLayout bottomBar, ThemedTextView originalPrice, ThemedTextView discountText, Barrier discountBarrier, ThemedButton actionButton, ThemedTextView label, TempUserBannerView tempUserBanner, ThemedTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToCartButton = title;
        this.divider = divider;
        this.addToCartButtonContainer = topBar;
        this.addToCartOffer = infoContainer;
        this.addToCartOfferArrow = image;
        this.addToCartOfferText = subtitle;
        this.addToCartOfferTimer = timer;
        this.buddyBuyBar = buddyBuyBar;
        this.bottomBar = bottomBar;
        this.intermediatePrice = originalPrice;
        this.listPrice = discountText;
        this.soldOutButton = actionButton;
        this.taxText = label;
        this.tempUserBanner = tempUserBanner;
        this.yourPrice = footerText;
    }

    public static ProductBuyBarViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductBuyBarViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When root is null, attachToRoot has no effect; when it is true and root is non-null, the
        // inflated view is added to root, and the returned binding still refers to the layout's
        // own views.
        return ViewDataBinding.inflateInternal(inflater, R.layout.product_buy_bar_view, root, attachToRoot, component);
    }
}
