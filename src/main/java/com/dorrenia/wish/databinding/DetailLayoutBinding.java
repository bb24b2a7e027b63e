/*
 * Abstract data-binding holder for a detail screen layout. The constructor takes the inflated
 * views in a fixed positional order, passes component, root and localFieldCount to
 * ViewDataBinding, and copies a subset of the views into public final fields. Several parameters,
 * such as the leading and trailing images, both guidelines, the barrier, the spacers and
 * contentLayout, are accepted but not stored. No inflate factory is declared here, so a concrete
 * subclass has to supply the views.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class DetailLayoutBinding extends ViewDataBinding {
    public final View topDivider;
    public final Group firstGroup;
    public final ThemedTextView billingText;
    public final View cancelDivider;
    public final ThemedTextView summaryText;
    public final ConstraintLayout rootLayout;
    public final ThemedTextView nextEstimatedDelivery;
    public final Group detailGroup;
    public final ThemedTextView priceText;
    public final ThemedTextView nextPaymentDate;
    public final ThemedTextView nextTitle;
    public final View orderSummaryDivider;
    public final LinearLayout optionsLayout;
    public final ThemedTextView previousDelivery;
    public final View previousDivider;
    public final Group actionGroup;
    public final ThemedTextView previousLink;
    public final ThemedTextView previousPaymentDate;
    public final ThemedTextView previousTitle;
    public final ThemedTextView returnText;
    public final NetworkImageView productImage;
    public final ThemedTextView productName;
    public final View shippingBillingDivider;
    public final View footerView;
    public final Group footerGroup;
    public final ThemedTextView shippingText;
    public final ThemedButton stickyButton;
    public final Group infoGroup;
    public final Group summaryGroup;

    /**
     * These two fields are assigned first and last in the constructor, from the priceText and
     * finalText arguments.
     */
    public final ThemedTextView nextInterval;
    public final ThemedTextView variationName;

    /**
     * Arguments are positional, and many of them share a type (ThemedTextView, View, Group), so a
     * swapped pair still compiles and only shows up as the wrong view at runtime. Field names
     * often differ from parameter names: billingText comes from headerText, cancelDivider from
     * separatorView and productName from sellerText.
     */
    protected DetailLayoutBinding(Object component, View root, int localFieldCount, ImageView leadingImage, View topDivider, Group firstGroup, ImageView trailingImage, ThemedTextView headerText, View separatorView, ThemedTextView summaryText, ConstraintLayout rootLayout, Guideline guideline, View topSpacer, Barrier barrier, View dividerLine, ThemedTextView titleText, Group detailGroup, ThemedTextView priceText, ThemedTextView oldPriceText, ThemedTextView discountText, View spacerView, LinearLayout optionsLayout, ThemedTextView extraText, ThemedTextView optionText, View dividerView, Group actionGroup, ThemedTextView buttonLabelText, ThemedTextView statusText, ThemedTextView deliveryText, ThemedTextView returnText, NetworkImageView productImage, ThemedTextView sellerText, ConstraintLayout contentLayout, View bottomView, ThemedTextView secondaryText, ImageView badgeImage, View footerView, Group footerGroup, ImageView iconImage, ThemedTextView noteText, Guideline bottomGuideline, ThemedButton actionButton, View actionDivider, Group infoGroup, Group extraGroup, View bottomDivider, ThemedTextView finalText) {
        super(component, root, localFieldCount);
        // nextInterval receives the priceText argument, while the priceText field below receives
        // returnText, so these two similarly named members hold different views.
        this.nextInterval = priceText;
        this.topDivider = topDivider;
        this.firstGroup = firstGroup;
        this.billingText = headerText;
        this.cancelDivider = separatorView;
        this.summaryText = summaryText;
        this.rootLayout = rootLayout;
        this.nextEstimatedDelivery = titleText;
        this.detailGroup = detailGroup;
        // Both priceText and returnText are set from the returnText argument, so they reference
        // the same view.
        this.priceText = returnText;
        this.nextPaymentDate = oldPriceText;
        this.nextTitle = discountText;
        this.orderSummaryDivider = spacerView;
        this.optionsLayout = optionsLayout;
        this.previousDelivery = optionText;
        this.previousDivider = dividerView;
        this.actionGroup = actionGroup;
        this.previousLink = buttonLabelText;
        this.previousPaymentDate = statusText;
        this.previousTitle = deliveryText;
        this.returnText = returnText;
        this.productImage = productImage;
        this.productName = sellerText;
        this.shippingBillingDivider = bottomView;
        this.footerView = footerView;
        this.footerGroup = footerGroup;
        this.shippingText = noteText;
        this.stickyButton = actionButton;
        this.infoGroup = infoGroup;
        // summaryGroup takes extraGroup, and stickyButton above takes actionButton; infoGroup,
        // footerGroup and footerView keep their argument names.
        this.summaryGroup = extraGroup;
        this.variationName = finalText;
    }
}
