/*
 * Declares the three views of engagement_reward_timer_view that other code reads, as final fields
 * filled once by the subclass constructor, plus the static ways to get an instance. The inflate
 * overloads build a new view tree through inflateInternal; the bind overloads wrap a view tree
 * that already exists. The two-argument forms without a component fetch DataBindingUtil's default
 * and delegate to the deprecated forms that take one.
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

/**
 * The binding of engagement_reward_timer_view, holding the views that its view code reads.
 */
public abstract class EngagementRewardTimerViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ThemedTextView amountEarnedText;

  /**
   * Fields are set only here; being final, they keep pointing at the views of the tree this
   * binding was created for.
   */
  protected EngagementRewardTimerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieView,
      ImageView iconImage,
      ThemedTextView amountEarnedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.iconImage = iconImage;
    this.amountEarnedText = amountEarnedText;
  }

  @NonNull
  public static EngagementRewardTimerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EngagementRewardTimerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view under root; false lets root only shape layout
    // parameters.
    return ViewDataBinding.<EngagementRewardTimerViewBinding>inflateInternal(inflater, R.layout.engagement_reward_timer_view, root, attachToRoot, component);
  }

  @NonNull
  public static EngagementRewardTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EngagementRewardTimerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached result: no parent, so no parent-derived layout parameters.
    return ViewDataBinding.<EngagementRewardTimerViewBinding>inflateInternal(inflater, R.layout.engagement_reward_timer_view, null, false, component);
  }

  public static EngagementRewardTimerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EngagementRewardTimerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast holds only if the view tree was built
    // from engagement_reward_timer_view.
    return (EngagementRewardTimerViewBinding) bind(component, view, R.layout.engagement_reward_timer_view);
  }
}
