/*
 * Abstract binding for the wish_saver_subscription_summary_row layout with two text views, name
 * and price. inflate hands off to inflateWithComponent, which inflates the layout through
 * ViewDataBinding.inflateInternal and casts the binding to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class WishSaverSubscriptionSummaryRowBinding extends ViewDataBinding {
  public final ThemedTextView name;

  public final ThemedTextView price;

  /**
   * The titleText argument fills name and subtitleText fills price, so a subclass must pass them
   * in that order.
   */
  protected WishSaverSubscriptionSummaryRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView titleText, ThemedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = titleText;
    this.price = subtitleText;
  }

  public static WishSaverSubscriptionSummaryRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent() and forwards the caller's root and
    // attach flag.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Differs from inflate only in taking the binding component from the caller.
   */
  @Deprecated
  public static WishSaverSubscriptionSummaryRowBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (WishSaverSubscriptionSummaryRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wish_saver_subscription_summary_row, root, attachToRoot, component);
  }
}
