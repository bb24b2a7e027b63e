/*
 * Binds the pickup_reminder_header_view layout and exposes a ConstraintLayout container, a
 * ThemedTextView title, a SafeWrappingViewPager and a ViewPagerIndicator. The three-argument
 * inflate adds the default binding component and passes control to the four-argument form, which
 * inflates the layout and casts the result.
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
import com.dorrenia.wish.ui.viewpager.SafeWrappingViewPager;
import com.dorrenia.wish.ui.viewpager.ViewPagerIndicator;

public abstract class PickupReminderHeaderViewBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ViewPagerIndicator pagerIndicator;

  public final ThemedTextView title;

  public final SafeWrappingViewPager pager;

  /**
   * viewPager is stored as pager, indicator as pagerIndicator and titleText as title.
   * contentBackground is accepted but not kept, so it can be reached only through the root view.
   */
  protected PickupReminderHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View contentBackground, SafeWrappingViewPager viewPager,
      ViewPagerIndicator indicator, ThemedTextView titleText, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = viewPager;
    this.pagerIndicator = indicator;
    this.title = titleText;
    this.container = container;
  }

  public static PickupReminderHeaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickupReminderHeaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (PickupReminderHeaderViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pickup_reminder_header_view, root, attachToRoot, component);
  }
}
