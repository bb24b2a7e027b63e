/*
 * Abstract binding for the product_row_view layout: a title, top and bottom dividers, a
 * HorizontalListView, a progress bar, a footer and an action button. A subclass constructor hands
 * in each of these views, and each is kept as a public final field. inflate forwards to
 * inflateWithComponent, which has ViewDataBinding.inflateInternal inflate the layout and returns
 * the binding cast to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ProductRowViewBinding extends ViewDataBinding {
  public final ThemedTextView titleText;

  public final View topDivider;

  public final HorizontalListView listView;

  public final PrimaryProgressBar progressBar;

  public final View footer;

  public final ThemedTextView actionButton;

  public final View bottomDivider;

  /**
   * The divider argument is stored as topDivider; every other argument goes to the field with its
   * own name.
   */
  protected ProductRowViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView titleText, View divider, HorizontalListView listView,
      PrimaryProgressBar progressBar, View footer, ThemedTextView actionButton,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.topDivider = divider;
    this.listView = listView;
    this.progressBar = progressBar;
    this.footer = footer;
    this.actionButton = actionButton;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Inflates with the component from androidx.databinding.DataBindingUtil.getDefaultComponent(). When attachToRoot is true, root
   * must be non-null.
   */
  public static ProductRowViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductRowViewBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If the binding built for this layout is not a ProductRowViewBinding, the cast throws
    // ClassCastException.
    return (ProductRowViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_row_view, root, attachToRoot, component);
  }
}
