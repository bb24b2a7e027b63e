/*
 * Holds the apply-cash checkbox, its label and a divider for the cart footer row, and is how
 * callers obtain them. inflate builds cart_items_footer_view_apply_wish_cash through
 * inflateInternal, while bind attaches to a view tree already inflated from that layout. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, which do the work.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of cart_items_footer_view_apply_wish_cash, holding the views that its view code reads.
 */
public abstract class CartItemsFooterViewApplyWishCashBinding extends ViewDataBinding {
  /**
   * An AppCompatCheckBox, so its checked state is read and set through the usual CompoundButton
   * calls.
   */
  @NonNull
  public final AppCompatCheckBox applyWishCashCheckbox;

  @NonNull
  public final ThemedTextView applyWishCashText;

  @NonNull
  public final View divider;

  protected CartItemsFooterViewApplyWishCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox applyWishCashCheckbox,
      ThemedTextView applyWishCashText,
      View divider) {
    // The three views arrive already resolved and cast by the subclass; this constructor only
    // stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyWishCashCheckbox = applyWishCashCheckbox;
    this.applyWishCashText = applyWishCashText;
    this.divider = divider;
  }

  @NonNull
  public static CartItemsFooterViewApplyWishCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartItemsFooterViewApplyWishCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating with a non-null root and attachToRoot false sizes the row for that parent without
    // adding it.
    return ViewDataBinding.<CartItemsFooterViewApplyWishCashBinding>inflateInternal(inflater, R.layout.cart_items_footer_view_apply_wish_cash, root, attachToRoot, component);
  }

  @NonNull
  public static CartItemsFooterViewApplyWishCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartItemsFooterViewApplyWishCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row's root layout_ attributes are not turned into layout parameters
    // until the row is added somewhere.
    return ViewDataBinding.<CartItemsFooterViewApplyWishCashBinding>inflateInternal(inflater, R.layout.cart_items_footer_view_apply_wish_cash, null, false, component);
  }

  public static CartItemsFooterViewApplyWishCashBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartItemsFooterViewApplyWishCashBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding class to create for the view.
    return (CartItemsFooterViewApplyWishCashBinding) bind(component, view, R.layout.cart_items_footer_view_apply_wish_cash);
  }
}
