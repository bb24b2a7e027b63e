/*
 * Exposes the go icon, timer and title of the engagement reward menu item layout and inflates it
 * through the data binding library. The constructor is handed five views, including an icon and a
 * timer barrier, but stores only goIcon, timer and title. The other views are reachable only from
 * the root view.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class EngagementRewardMenuItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView goIcon;
  @NonNull
  public final TimerTextView timer;
  @NonNull
  public final ThemedTextView title;
  /**
   * Arguments are positional: goIcon, icon, timer, timerBarrier and title, in that order.
   */
  protected EngagementRewardMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView goIcon, ImageView icon, TimerTextView timer,
      androidx.constraintlayout.widget.Barrier timerBarrier, ThemedTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goIcon = goIcon;
    this.timer = timer;
    this.title = title;
  }
  @NonNull
  public static EngagementRewardMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static EngagementRewardMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates engagement_reward_menu_item and builds this binding through inflateInternal.
    return androidx.databinding.ViewDataBinding.<EngagementRewardMenuItemBinding>inflateInternal(inflater, R.layout.engagement_reward_menu_item, root, attachToRoot, component);
  }
}
