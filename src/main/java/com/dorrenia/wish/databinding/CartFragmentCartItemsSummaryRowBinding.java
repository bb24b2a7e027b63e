/*
 * Holds the four text views of the cart items summary row and offers two ways to get them. inflate
 * builds the layout through inflateInternal, and bind wraps a view tree that is already inflated.
 * Every entry point without a component argument fills in DataBindingUtil's default component and
 * defers to the deprecated overload that takes one.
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
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of cart_fragment_cart_items_summary_row, holding the views that its view code reads.
 */
public abstract class CartFragmentCartItemsSummaryRowBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView labelText;

  @NonNull
  public final ThemedTextView quantityText;

  @NonNull
  public final ThemedTextView totalText;

  /**
   * The name mirrors the view id cart_fragment_cart_items_summary_row_subtext1 that the Impl
   * class's table maps to slot 4.
   */
  @NonNull
  public final ThemedTextView cartFragmentCartItemsSummaryRowSubtext1;

  protected CartFragmentCartItemsSummaryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView labelText,
      ThemedTextView quantityText,
      ThemedTextView totalText,
      ThemedTextView cartFragmentCartItemsSummaryRowSubtext1) {
    // The local field count is the number of observed fields the parent tracks;
    // CartFragmentCartItemsSummaryRowBindingImpl passes 0. This constructor only stores views that
    // are already resolved.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.quantityText = quantityText;
    this.totalText = totalText;
    this.cartFragmentCartItemsSummaryRowSubtext1 = cartFragmentCartItemsSummaryRowSubtext1;
  }

  @NonNull
  public static CartFragmentCartItemsSummaryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartFragmentCartItemsSummaryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The object returned is built by data binding for this layout resource and typed as this
    // abstract class.
    return ViewDataBinding.<CartFragmentCartItemsSummaryRowBinding>inflateInternal(inflater, R.layout.cart_fragment_cart_items_summary_row, root, attachToRoot, component);
  }

  @NonNull
  public static CartFragmentCartItemsSummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartFragmentCartItemsSummaryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent inflates the row detached, so the caller must add it to a parent.
    return ViewDataBinding.<CartFragmentCartItemsSummaryRowBinding>inflateInternal(inflater, R.layout.cart_fragment_cart_items_summary_row, null, false, component);
  }

  public static CartFragmentCartItemsSummaryRowBinding bind(@NonNull View view) {
    // bind does not inflate. The view must be the root of this layout, already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartFragmentCartItemsSummaryRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding class to create for the view. The result is
    // then cast to this type.
    return (CartFragmentCartItemsSummaryRowBinding) bind(component, view, R.layout.cart_fragment_cart_items_summary_row);
  }
}
