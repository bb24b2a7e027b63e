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
    public final ThemedTextView title;
    public final View divider;
    public final ConstraintLayout topBar;
    public final LinearLayout infoContainer;
    public final AutoReleasableImageView image;
    public final ThemedTextView subtitle;
    public final TimerTextView timer;
    public final BuddyBuyBarView buddyBuyBar;
    public final ConstraintLayout bottomBar;
    public final ThemedTextView originalPrice;
    public final ThemedTextView discountText;
    public final ThemedButton actionButton;
    public final ThemedTextView label;
    public final TempUserBannerView tempUserBanner;
    public final ThemedTextView footerText;

    /**
     * timerBarrier and discountBarrier are accepted but not stored, so no field exposes them; the
     * argument order must still match the subclass call.
     */
    protected ProductBuyBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ThemedTextView title, View divider, ConstraintLayout topBar, LinearLayout infoContainer, AutoReleasableImageView image, ThemedTextView subtitle, TimerTextView timer, Barrier timerBarrier, BuddyBuyBarView buddyBuyBar, ConstraintLayout bottomBar, ThemedTextView originalPrice, ThemedTextView discountText, Barrier discountBarrier, ThemedButton actionButton, ThemedTextView label, TempUserBannerView tempUserBanner, ThemedTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.divider = divider;
        this.topBar = topBar;
        this.infoContainer = infoContainer;
        this.image = image;
        this.subtitle = subtitle;
        this.timer = timer;
        this.buddyBuyBar = buddyBuyBar;
        this.bottomBar = bottomBar;
        this.originalPrice = originalPrice;
        this.discountText = discountText;
        this.actionButton = actionButton;
        this.label = label;
        this.tempUserBanner = tempUserBanner;
        this.footerText = footerText;
    }

    /**
     * Inflates product_buy_bar_view with the default binding component; attachToRoot follows the
     * usual LayoutInflater meaning for the given root.
     */
    public static ProductBuyBarViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductBuyBarViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal builds the binding for this specific layout resource; changing the
        // layout id would return a binding whose fields no longer match.
        return ViewDataBinding.inflateInternal(inflater, R.layout.product_buy_bar_view, root, attachToRoot, component);
    }
}
