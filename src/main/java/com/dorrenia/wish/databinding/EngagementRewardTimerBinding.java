/*
 * Exposes the timer text, a Lottie animation view and an icon image from the
 * engagement_reward_timer_view layout. Instances come from inflate, which inflates the layout and
 * casts the binding; the constructor stores the three views given by a subclass.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class EngagementRewardTimerBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView timerText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView iconImage;

  /**
   * The loadedAdsLottie parameter is stored as animationView, and callers see only the field name.
   * The three parameters have distinct types, so a misordered call fails to compile instead of
   * mis-wiring a view.
   */
  protected EngagementRewardTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView timerText, LottieAnimationView loadedAdsLottie, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timerText = timerText;
    this.animationView = loadedAdsLottie;
    this.iconImage = iconImage;
  }

  @NonNull
  public static EngagementRewardTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EngagementRewardTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the engagement_reward_timer_view binding is this type; otherwise
    // ClassCastException.
    return (EngagementRewardTimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.engagement_reward_timer_view, root, attachToRoot, component);
  }
}
