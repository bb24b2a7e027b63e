/*
 * Abstract binding base for the engagement rewards learn-more dialog. The protected constructor
 * receives every view of the layout in slot order and keeps twelve of them in public fields for
 * callers to populate. Static inflate methods create the concrete binding from
 * R.layout.engagement_rewards_learn_more_dialog.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrenia.home.R;
import com.dorrenia.wish.activity.engagementreward.learnmore.EngagementRewardsLearnMoreItemsView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class EngagementRewardsLearnMoreDialogBinding extends ViewDataBinding {

    public final ThemedTextView headerTitle;
    /**
     * Lottie animation view from the com.airbnb.lottie library, passed through unchanged from its
     * slot.
     */
    public final LottieAnimationView animationView;
    public final ImageView headerImage;
    public final ConstraintLayout container;
    public final EngagementRewardsLearnMoreItemsView itemsView;
    public final ImageView iconImage;
    public final ThemedTextView inviteButton;
    public final ThemedTextView itemsDescription;
    public final ThemedTextView itemsTitle;
    public final ThemedTextView termsText;
    /**
     * Comes from the timerText slot; termsText comes from the separate timeLeft slot.
     */
    public final TimerTextView timer;
    public final ThemedTextView cancelButton;

    /**
     * Position, not name, decides each field. titleText becomes cancelButton, closeImage becomes
     * headerImage, bodyText becomes headerTitle, primaryText becomes inviteButton, secondaryText
     * becomes itemsDescription, tertiaryText becomes itemsTitle and timeLeft becomes termsText.
     * Any change to this parameter list must keep the subclass's argument order.
     */
    protected EngagementRewardsLearnMoreDialogBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final ThemedTextView titleText,
            final ImageView iconImage,
            final LottieAnimationView animationView,
            final ConstraintLayout container,
            final ImageView closeImage,
            final ThemedTextView bodyText,
            final Guideline startGuideline,
            final Guideline endGuideline,
            final ThemedTextView primaryText,
            final View separator1,
            final ThemedTextView secondaryText,
            final View separator2,
            final ThemedTextView tertiaryText,
            final EngagementRewardsLearnMoreItemsView itemsView,
            final ThemedTextView timeLeft,
            final TimerTextView timerText,
            final Barrier bodyBarrier) {
        super(dataBindingComp, root, localFieldCount);
        this.cancelButton = titleText;
        this.iconImage = iconImage;
        this.animationView = animationView;
        this.container = container;
        this.headerImage = closeImage;
        this.headerTitle = bodyText;
        this.inviteButton = primaryText;
        this.itemsDescription = secondaryText;
        this.itemsTitle = tertiaryText;
        this.itemsView = itemsView;
        this.termsText = timeLeft;
        this.timer = timerText;
    }

    public static EngagementRewardsLearnMoreDialogBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot) {
        // Uses DataBindingUtil's default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EngagementRewardsLearnMoreDialogBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot,
            final Object         dataBindingComp) {
        // Casts inflateInternal's result, so the layout's generated binding must extend this class
        // or a ClassCastException follows.
        return (EngagementRewardsLearnMoreDialogBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.engagement_rewards_learn_more_dialog, root, attachToRoot, dataBindingComp);
    }

}
