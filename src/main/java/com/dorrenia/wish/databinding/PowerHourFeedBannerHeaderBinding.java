/*
 * Keeps references to the views of a feed banner header: a view pager, the root constraint layout,
 * a title and a countdown timer text. Callers get an instance from inflate, which inflates the
 * header layout through the data binding runtime and returns the concrete subclass that filled in
 * these fields.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;
import com.dorrenia.wish.ui.viewpager.SafeWrappingViewPager;

public abstract class PowerHourFeedBannerHeaderBinding extends ViewDataBinding {
  public final SafeWrappingViewPager announcement;

  public final ConstraintLayout rootLayout;

  public final ThemedTextView titleText;

  public final TimerTextView timerText;

  protected PowerHourFeedBannerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeWrappingViewPager viewPager, ConstraintLayout rootLayout, ThemedTextView titleText,
      TimerTextView timerText) {
    // The superclass keeps _root as the binding's root view and sizes its observer storage from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.announcement = viewPager;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.timerText = timerText;
  }

  public static PowerHourFeedBannerHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes the process-wide default component, which is null unless one was set on
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PowerHourFeedBannerHeaderBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // With attachToParent false, parent still provides the layout params of the inflated root but
    // does not receive the view.
    return inflateInternal(inflater, R.layout.power_hour_feed_banner_header, parent, attachToParent, component);
  }
}
