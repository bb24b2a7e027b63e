/*
 * Gives the cart installments summary layout a binding type under CartInstallmentsSummaryBinding.
 * It holds no fields, and its constructor forwards three text views to the parent. Its inflate
 * overloads all reach inflateInternal with cart_items_installments_summary_view, using the default
 * component when none is passed.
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

/**
 * The binding of cart_items_installments_summary_view under the name that the views use; the
 * generated class for the layout extends it.
 */
public abstract class CartItemsInstallmentsSummaryBinding extends CartInstallmentsSummaryBinding {
  /**
   * All three views are text views, including the one passed as divider. They go to the parent in
   * the order divider, title, value.
   */
  protected CartItemsInstallmentsSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dorrenia.wish.ui.text.ThemedTextView divider,
      com.dorrenia.wish.ui.text.ThemedTextView summaryTitle,
      com.dorrenia.wish.ui.text.ThemedTextView summaryValue) {
    super(_bindingComponent, _root, _localFieldCount, divider, summaryTitle, summaryValue);
  }

  @NonNull
  public static CartItemsInstallmentsSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defers to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartItemsInstallmentsSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null. In that case, attachToRoot true has no parent to add the view to.
    return ViewDataBinding.<CartItemsInstallmentsSummaryBinding>inflateInternal(inflater, R.layout.cart_items_installments_summary_view, root, attachToRoot, component);
  }

  @NonNull
  public static CartItemsInstallmentsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartItemsInstallmentsSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<CartItemsInstallmentsSummaryBinding>inflateInternal(inflater, R.layout.cart_items_installments_summary_view, null, false, component);
  }
}
