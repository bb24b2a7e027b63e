/*
 * Gives the engagement_reward_feed_banner_header layout's binding a second static entry point.
 * Every inflate overload ends in inflateInternal with that layout id and returns the result typed
 * as this class. The constructor only forwards its two views to
 * EngagementRewardBannerHeaderBinding.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

/**
 * The binding of engagement_reward_feed_banner_header under the name that the views use; the
 * generated class for the layout extends it.
 */
public abstract class EngagementRewardFeedBannerBinding extends EngagementRewardBannerHeaderBinding {
  /**
   * bannerTimer and imageView are passed on in this order; the parent's parameter order decides
   * which field each lands in.
   */
  protected EngagementRewardFeedBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView bannerTimer,
      TimerTextView imageView) {
    super(_bindingComponent, _root, _localFieldCount, bannerTimer, imageView);
  }

  @NonNull
  public static EngagementRewardFeedBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component that DataBindingUtil holds as default, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EngagementRewardFeedBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<EngagementRewardFeedBannerBinding>inflateInternal(inflater, R.layout.engagement_reward_feed_banner_header, root, attachToRoot, component);
  }

  @NonNull
  public static EngagementRewardFeedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EngagementRewardFeedBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root is detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<EngagementRewardFeedBannerBinding>inflateInternal(inflater, R.layout.engagement_reward_feed_banner_header, null, false, component);
  }
}
