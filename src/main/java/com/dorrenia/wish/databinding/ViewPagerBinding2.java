/*
 * Holds a single SafeViewPager reference for a layout binding; the protected constructor stores it
 * after ViewDataBinding receives the component, root and local field count.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.viewpager.SafeViewPager;

public abstract class ViewPagerBinding2 extends ViewDataBinding {
  public final SafeViewPager viewPager;

  protected ViewPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SafeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
