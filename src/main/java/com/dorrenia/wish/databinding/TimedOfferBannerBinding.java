/*
 * Base binding for a timed-offer banner that exposes seven themed text views, a timer text view
 * and an action button. It has no inflate methods, so a subclass builds it by passing views to the
 * protected constructor, which stores them in public final fields.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class TimedOfferBannerBinding extends ViewDataBinding {
  @NonNull
  public final ThemedButton actionButton;

  @NonNull
  public final ThemedTextView badgeText;

  @NonNull
  public final ThemedTextView detailText;

  @NonNull
  public final ThemedTextView footerText;

  @NonNull
  public final ThemedTextView priceText;

  @NonNull
  public final ThemedTextView subtitleText;

  @NonNull
  public final ThemedTextView titleText;

  @NonNull
  public final TimerTextView timerText;

  protected TimedOfferBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView titleText, ThemedButton actionButton, ThemedTextView subtitleText,
      ThemedTextView priceText, ThemedTextView detailText, ThemedTextView footerText,
      TimerTextView timerText, ThemedTextView badgeText, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each stored view keeps its parameter name, so the field order does not depend on the
    // argument order.
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.timerText = timerText;
    this.badgeText = badgeText;
  }
}
