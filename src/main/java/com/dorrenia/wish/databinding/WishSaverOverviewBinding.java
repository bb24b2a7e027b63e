/*
 * Exposes the views of a purchase overview layout: a header and title, one-time purchase and
 * subscription radio buttons with their prices, first and recurring delivery texts and discounts,
 * a delivery frequency row and its container, and texts for an action link and subscription
 * management. A subclass constructor passes in every view of the layout, and seventeen of them are
 * stored in public final fields of the same name. The static inflate methods build the binding
 * from the wish_saver_overview layout resource.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class WishSaverOverviewBinding extends ViewDataBinding {
    @NonNull
    public final ThemedTextView actionTextLink;

    @NonNull
    public final ThemedTextView deliveryFrequency;

    @NonNull
    public final ConstraintLayout deliveryFrequencyContainer;

    @NonNull
    public final ThemedTextView discountFirstDelivery;

    @NonNull
    public final ThemedTextView discountRecurringDeliveries;

    @NonNull
    public final ThemedTextView firstDeliveryPrice;

    @NonNull
    public final ThemedTextView firstDeliveryText;

    @NonNull
    public final ThemedTextView mainText;

    @NonNull
    public final ThemedTextView manageSubscriptionText;

    @NonNull
    public final AppCompatRadioButton oneTimePurchaseButton;

    @NonNull
    public final ThemedTextView oneTimePurchasePrice;

    @NonNull
    public final ThemedTextView recurringDeliveries;

    @NonNull
    public final ThemedTextView recurringDeliveriesPrice;

    @NonNull
    public final ThemedTextView repeatPurchaseText;

    @NonNull
    public final AppCompatRadioButton subscriptionButton;

    @NonNull
    public final ThemedTextView titleText;

    @NonNull
    public final ThemedTextView wishSaverHeader;

    /**
     * The parameter list also includes an image and a second ConstraintLayout among the stored
     * views, so any caller must keep this exact order for each view to land in the right field.
     */
    protected WishSaverOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ThemedTextView actionTextLink, ThemedTextView deliveryFrequency, ConstraintLayout deliveryFrequencyContainer,
            ThemedTextView discountFirstDelivery, ThemedTextView discountRecurringDeliveries,
            ThemedTextView firstDeliveryPrice, ThemedTextView firstDeliveryText,
            ImageView checkmarkImage, ThemedTextView mainText, ThemedTextView manageSubscriptionText,
            AppCompatRadioButton oneTimePurchaseButton, ThemedTextView oneTimePurchasePrice,
            ThemedTextView recurringDeliveries, ThemedTextView recurringDeliveriesPrice,
            ThemedTextView repeatPurchaseText, AppCompatRadioButton subscriptionButton,
            ThemedTextView titleText, ThemedTextView wishSaverHeader,
            ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is stored in the field of the same name, following the order in which the
        // fields are declared.
        this.actionTextLink = actionTextLink;
        this.deliveryFrequency = deliveryFrequency;
        this.deliveryFrequencyContainer = deliveryFrequencyContainer;
        this.discountFirstDelivery = discountFirstDelivery;
        this.discountRecurringDeliveries = discountRecurringDeliveries;
        this.firstDeliveryPrice = firstDeliveryPrice;
        this.firstDeliveryText = firstDeliveryText;
        this.mainText = mainText;
        this.manageSubscriptionText = manageSubscriptionText;
        this.oneTimePurchaseButton = oneTimePurchaseButton;
        this.oneTimePurchasePrice = oneTimePurchasePrice;
        this.recurringDeliveries = recurringDeliveries;
        this.recurringDeliveriesPrice = recurringDeliveriesPrice;
        this.repeatPurchaseText = repeatPurchaseText;
        this.subscriptionButton = subscriptionButton;
        this.titleText = titleText;
        this.wishSaverHeader = wishSaverHeader;
    }

    @NonNull
    public static WishSaverOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component set on DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WishSaverOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout params, and a null root leaves the layout detached without them.
        return ViewDataBinding.inflateInternal(inflater, R.layout.wish_saver_overview, root, attachToRoot, component);
    }
}
