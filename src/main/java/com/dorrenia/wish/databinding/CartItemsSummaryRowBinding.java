/*
 * Exposes the quantity, price, label and total text views of one cart items summary row. inflate
 * adds the default binding component and calls inflateWithComponent, which inflates
 * R.layout.cart_fragment_cart_items_summary_row and casts its binding to this class.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CartItemsSummaryRowBinding extends ViewDataBinding {
  public final ThemedTextView quantityText;

  public final ThemedTextView priceText;

  public final ThemedTextView labelText;

  public final ThemedTextView totalText;

  /**
   * The four text views are kept in the fields with matching names, and _localFieldCount passes
   * through to ViewDataBinding.
   */
  protected CartItemsSummaryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ThemedTextView quantityText, ThemedTextView priceText,
                                       ThemedTextView labelText, ThemedTextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quantityText = quantityText;
    this.priceText = priceText;
    this.labelText = labelText;
    this.totalText = totalText;
  }

  @Deprecated
  public static CartItemsSummaryRowBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When root is null the row comes back detached, and the inflater ignores its root-element
    // layout attributes.
    return (CartItemsSummaryRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cart_fragment_cart_items_summary_row, root, attachToRoot, component);
  }

  public static CartItemsSummaryRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return CartItemsSummaryRowBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
