/*
 * Holds the single ViewPager2 of its layout, which shows no pages until the caller sets an
 * adapter. The class has no inflate method, so only a subclass builds it.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = pager;
  }
}
