/*
 * Maps the cart_items_flat_rate_shipping_progress layout to typed fields: three text views and a
 * rounded progress bar from an outside library. The three-argument inflate fills in the default
 * binding component and calls the four-argument overload, which returns what
 * ViewDataBinding.inflateInternal builds from the layout. The constructor is the only place the
 * final fields are set.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CartItemsFlatRateShippingProgressBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView label;

  @NonNull
  public final ThemedTextView value;

  @NonNull
  public final ThemedTextView total;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  /**
   * The parameters map one-to-one onto the fields in the same order, and ViewDataBinding keeps
   * _root as the binding's root view.
   */
  protected CartItemsFlatRateShippingProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView label, ThemedTextView value, ThemedTextView total,
      RoundCornerProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.value = value;
    this.total = total;
    this.progressBar = progressBar;
  }

  @NonNull
  public static CartItemsFlatRateShippingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) gives a view sized by parent's LayoutParams but
    // not yet added, so the caller adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CartItemsFlatRateShippingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartItemsFlatRateShippingProgressBinding>inflateInternal(inflater, R.layout.cart_items_flat_rate_shipping_progress, root, attachToRoot, component);
  }
}
