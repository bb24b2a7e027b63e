/*
 * Holds the view pager and its page indicator for the rotating promotion banner layout and
 * inflates that layout through the data binding library; it sets no content and does not link the
 * two views.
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
import com.dorrenia.wish.ui.viewpager.SafeWrappingViewPager;
import com.dorrenia.wish.ui.viewpager.ViewPagerIndicator;

public abstract class RotatingPromotionBannerViewBinding extends ViewDataBinding {

  @NonNull
  public final ViewPagerIndicator pageIndicator;

  @NonNull
  public final SafeWrappingViewPager viewPager;

  /**
   * viewPager comes before pageIndicator in the argument list, the reverse of the field order.
   */
  protected RotatingPromotionBannerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SafeWrappingViewPager viewPager, ViewPagerIndicator pageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
  }

  @NonNull
  public static RotatingPromotionBannerViewBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RotatingPromotionBannerViewBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // Returns the binding the library registers for this layout id.
    return ViewDataBinding.<RotatingPromotionBannerViewBinding>inflateInternal(inflater, R.layout.rotating_promotion_banner_view, root, attachToRoot, component);
  }
}
