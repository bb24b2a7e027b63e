/*
 * Keeps a text view, a SafeViewPager, a ConstraintLayout and a ViewPagerIndicator in typed fields.
 * The class has no inflate method, so only a subclass constructor creates it, and each of the four
 * final fields is set there once.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.viewpager.SafeViewPager;
import com.dorrenia.wish.ui.viewpager.ViewPagerIndicator;

public abstract class PagerIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView pageButton;

  @NonNull
  public final SafeViewPager viewPager;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPagerIndicator indicator;

  /**
   * ViewDataBinding keeps _root as the binding's root view and sizes its observed-field table from
   * _localFieldCount.
   */
  protected PagerIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ThemedTextView title, SafeViewPager viewPager,
      ConstraintLayout container, ViewPagerIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageButton = title;
    this.viewPager = viewPager;
    this.container = container;
    this.indicator = indicator;
  }
}
