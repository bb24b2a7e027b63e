/*
 * Binds the promotion_sweepstakes_bottom_sheet layout: a button, a TimerTextView and several
 * ThemedTextView fields. Both inflate overloads take no parent and pass null and false on to
 * ViewDataBinding.inflateInternal, so the view comes back detached. The protected constructor sets
 * the nine final fields once.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class PromotionSweepstakesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView footerText;

  @NonNull
  public final ThemedButton button;

  @NonNull
  public final ThemedTextView optionalRules;

  @NonNull
  public final ThemedTextView description;

  @NonNull
  public final TimerTextView timer;

  @NonNull
  public final ThemedTextView label;

  @NonNull
  public final ThemedTextView badge;

  @NonNull
  public final ThemedTextView footer;

  @NonNull
  public final ThemedTextView actionText;

  /**
   * The parameters are positional, so a subclass must pass the views in exactly this order.
   * Same-typed neighbours such as badge and footer would still compile if swapped.
   */
  protected PromotionSweepstakesBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView title, ThemedButton button, ThemedTextView subtitle,
      ThemedTextView description, TimerTextView timer, ThemedTextView label,
      AutoReleasableImageView image, ThemedTextView badge, ThemedTextView footer,
      ThemedTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = title;
    this.button = button;
    this.optionalRules = subtitle;
    this.description = description;
    this.timer = timer;
    this.label = label;
    this.badge = badge;
    this.footer = footer;
    this.actionText = actionText;
  }

  @NonNull
  public static PromotionSweepstakesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams are built from the layout root's layout_ attributes, so
    // the caller supplies them when adding the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PromotionSweepstakesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PromotionSweepstakesBottomSheetBinding>inflateInternal(inflater, R.layout.promotion_sweepstakes_bottom_sheet, null, false, component);
  }
}
