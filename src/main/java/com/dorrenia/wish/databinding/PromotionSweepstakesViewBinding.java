/*
 * Binds the promotion sweepstakes view. Static factories inflate
 * R.layout.promotion_sweepstakes_view, and the constructor keeps text views, an action button, a
 * countdown timer, a scroll container and one image. The background image and divider arguments
 * are accepted but not stored.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class PromotionSweepstakesViewBinding extends ViewDataBinding {
    public final ThemedTextView prizeTypeText;
    public final ThemedButton actionButton;
    public final ThemedTextView optionalForm;
    public final ThemedTextView optionalRules;
    public final ThemedTextView priceText;
    public final TimerTextView promoTimer;
    public final ThemedTextView originalPriceText;
    public final ThemedTextView footerText;
    public final ScrollView scrollView;
    public final ThemedTextView detailText;
    public final ThemedTextView noteText;
    public final AutoReleasableImageView imageView;

    /**
     * Fourteen views follow the three base arguments in a fixed order; of the two
     * AutoReleasableImageView arguments, only content is kept, as imageView.
     */
    protected PromotionSweepstakesViewBinding(Object component, View root, int localFieldCount, ThemedTextView title, ThemedButton action, ThemedTextView description, ThemedTextView subtitle, ThemedTextView price, TimerTextView timer, ThemedTextView originalPrice, AutoReleasableImageView background, ThemedTextView footer, ScrollView scroll, View divider, ThemedTextView detail, ThemedTextView note, AutoReleasableImageView content) {
        super(component, root, localFieldCount);
        // Field names do not mirror parameter names here: prizeTypeText takes title, optionalForm
        // takes description and optionalRules takes subtitle.
        this.prizeTypeText = title;
        this.actionButton = action;
        this.optionalForm = description;
        this.optionalRules = subtitle;
        this.priceText = price;
        this.promoTimer = timer;
        this.originalPriceText = originalPrice;
        this.footerText = footer;
        this.scrollView = scroll;
        this.detailText = detail;
        this.noteText = note;
        this.imageView = content;
    }

    /**
     * Entry point for normal use; it fills in DataBindingUtil's default component and forwards to
     * inflateWithComponent.
     */
    public static PromotionSweepstakesViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionSweepstakesViewBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (PromotionSweepstakesViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.promotion_sweepstakes_view, parent, attachToParent, component);
    }
}
