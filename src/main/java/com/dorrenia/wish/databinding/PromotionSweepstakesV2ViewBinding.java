/*
 * Abstract binding base for the sweepstakes promotion view. A generated subclass locates the
 * layout's views and hands them to the protected constructor, which stores them in public final
 * fields. Static inflate methods build an instance from R.layout.promotion_sweepstakes_v2_view,
 * with the short form filling in the default binding component. Nothing here binds data; the class
 * only exposes views.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class PromotionSweepstakesV2ViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView sweepstakesAnimation;

  @NonNull
  public final NetworkImageView asset;

  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView subtitle;

  @NonNull
  public final LottieAnimationView confettiAnimation;

  @NonNull
  public final ThemedTextView prizeText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ThemedButton nonStickyButton;

  @NonNull
  public final ThemedTextView prizeAmount;

  @NonNull
  public final ThemedTextView prizeTitle;

  @NonNull
  public final RecyclerView entriesList;

  /**
   * Typed as plain View, so only generic View methods can be called on it without a cast.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final ThemedButton shareButton;

  @NonNull
  public final ThemedTextView headerText;

  @NonNull
  public final ThemedTextView footerText;

  @NonNull
  public final ThemedTextView subtitleWinners;

  @NonNull
  public final TimerTextView timer;

  @NonNull
  public final ThemedTextView statusText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ThemedTextView choosePrize;

  @NonNull
  public final ThemedTextView claim;

  @NonNull
  public final ThemedTextView subtitleTerms;

  /**
   * The subclass must pass views in this exact order. Swapping two arguments of the same type
   * still compiles but puts the views in the wrong fields.
   */
  protected PromotionSweepstakesV2ViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView sweepstakesAnimation, NetworkImageView productImage,
      ThemedTextView titleText, ThemedTextView subtitleText, LottieAnimationView confettiAnimation,
      ThemedTextView prizeText, ConstraintLayout contentLayout, ThemedButton enterButton,
      ThemedTextView rulesText, ThemedTextView endsText, RecyclerView entriesList,
      NestedScrollView scrollView, View divider, ThemedButton shareButton,
      ThemedTextView headerText, ThemedTextView footerText, ThemedTextView countText,
      TimerTextView countdownTimer, ThemedTextView statusText, ImageView closeIcon) {
    // Parameter names do not match the field names they feed, so read the assignments to learn
    // which view a field holds. Some arguments fill two fields: headerText goes to subtitle and
    // headerText, statusText goes to title and statusText, and prizeText goes to prizeText and
    // footerText.
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleTerms = footerText;
    this.claim = subtitleText;
    this.choosePrize = titleText;
    this.sweepstakesAnimation = sweepstakesAnimation;
    this.asset = productImage;
    this.title = statusText;
    this.subtitle = headerText;
    this.confettiAnimation = confettiAnimation;
    this.prizeText = prizeText;
    this.contentLayout = contentLayout;
    this.nonStickyButton = enterButton;
    this.prizeAmount = rulesText;
    this.prizeTitle = endsText;
    this.entriesList = entriesList;
    this.spacer = divider;
    this.shareButton = shareButton;
    this.headerText = headerText;
    this.footerText = prizeText;
    this.subtitleWinners = countText;
    this.timer = countdownTimer;
    this.statusText = statusText;
    this.closeIcon = closeIcon;
  }

  @NonNull
  public static PromotionSweepstakesV2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null, to the four-argument
    // overload, so both forms inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionSweepstakesV2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding created for that layout, typed as this class.
    return inflateInternal(inflater, R.layout.promotion_sweepstakes_v2_view, root, attachToRoot, component);
  }
}
