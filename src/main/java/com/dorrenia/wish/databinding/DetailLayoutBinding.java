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

/**
 * Binding for a large detail layout. It holds about thirty views, including several constraint
 * Groups that show or hide sets of views together. It has no inflate helpers, so its instances
 * come from the code that inflates the layout.
 */
public abstract class DetailLayoutBinding extends ViewDataBinding {
    public final View topDivider;
    public final Group firstGroup;
    public final ThemedTextView headerText;
    public final View separatorView;
    public final ThemedTextView summaryText;
    public final ConstraintLayout rootLayout;
    public final ThemedTextView titleText;
    public final Group detailGroup;
    public final ThemedTextView priceText;
    public final ThemedTextView oldPriceText;
    public final ThemedTextView discountText;
    public final View spacerView;
    public final LinearLayout optionsLayout;
    public final ThemedTextView optionText;
    public final View dividerView;
    public final Group actionGroup;
    public final ThemedTextView buttonLabelText;
    public final ThemedTextView statusText;
    public final ThemedTextView deliveryText;
    public final ThemedTextView returnText;
    public final NetworkImageView productImage;
    public final ThemedTextView sellerText;
    public final View bottomView;
    public final View footerView;
    public final Group footerGroup;
    public final ThemedTextView noteText;
    public final ThemedButton actionButton;
    public final Group infoGroup;
    public final Group extraGroup;
    public final ThemedTextView finalText;

    /**
     * The constructor takes about forty-six view arguments by position, and many share a type such
     * as View, ThemedTextView or Group. A single shifted argument compiles but misassigns every
     * later field of the same type.
     */
    protected DetailLayoutBinding(Object component, View root, int localFieldCount, ImageView leadingImage, View topDivider, Group firstGroup, ImageView trailingImage, ThemedTextView headerText, View separatorView, ThemedTextView summaryText, ConstraintLayout rootLayout, Guideline guideline, View topSpacer, Barrier barrier, View dividerLine, ThemedTextView titleText, Group detailGroup, ThemedTextView priceText, ThemedTextView oldPriceText, ThemedTextView discountText, View spacerView, LinearLayout optionsLayout, ThemedTextView extraText, ThemedTextView optionText, View dividerView, Group actionGroup, ThemedTextView buttonLabelText, ThemedTextView statusText, ThemedTextView deliveryText, ThemedTextView returnText, NetworkImageView productImage, ThemedTextView sellerText, ConstraintLayout contentLayout, View bottomView, ThemedTextView secondaryText, ImageView badgeImage, View footerView, Group footerGroup, ImageView iconImage, ThemedTextView noteText, Guideline bottomGuideline, ThemedButton actionButton, View actionDivider, Group infoGroup, Group extraGroup, View bottomDivider, ThemedTextView finalText) {
        // The base constructor must run before any field is assigned.
        super(component, root, localFieldCount);
        this.topDivider = topDivider;
        // firstGroup, detailGroup, actionGroup, footerGroup, infoGroup and extraGroup are Groups.
        // Setting visibility on one applies it to all of that Group's referenced views.
        this.firstGroup = firstGroup;
        this.headerText = headerText;
        this.separatorView = separatorView;
        this.summaryText = summaryText;
        // rootLayout is the ConstraintLayout parameter that comes earlier in the list. The later
        // contentLayout parameter is not stored.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.detailGroup = detailGroup;
        // priceText, oldPriceText and discountText are consecutive ThemedTextView arguments, and
        // their relative order must match the field order.
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.spacerView = spacerView;
        // optionsLayout is a LinearLayout, so children added to it are laid out in the order they
        // are added.
        this.optionsLayout = optionsLayout;
        this.optionText = optionText;
        this.dividerView = dividerView;
        this.actionGroup = actionGroup;
        this.buttonLabelText = buttonLabelText;
        this.statusText = statusText;
        this.deliveryText = deliveryText;
        this.returnText = returnText;
        // productImage is a NetworkImageView. It is the only network image this binding exposes.
        this.productImage = productImage;
        this.sellerText = sellerText;
        this.bottomView = bottomView;
        this.footerView = footerView;
        this.footerGroup = footerGroup;
        this.noteText = noteText;
        // actionButton comes after bottomGuideline in the argument list but is stored directly.
        this.actionButton = actionButton;
        this.infoGroup = infoGroup;
        this.extraGroup = extraGroup;
        // finalText is the last argument and the last field assigned. The bottomDivider parameter
        // just before it is not kept.
        this.finalText = finalText;
    }
}
