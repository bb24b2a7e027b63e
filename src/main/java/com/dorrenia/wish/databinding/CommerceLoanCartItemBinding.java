/*
 * Holds the name text, product image, price text and header title of the
 * commerce_loan_cart_item_view layout. A subclass supplies the views positionally, and callers get
 * an instance from inflate, which inflates that layout and casts the binding.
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
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.CartHeaderTitle;

public abstract class CommerceLoanCartItemBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView nameText;

  @NonNull
  public final NetworkImageView productImage;

  @NonNull
  public final ThemedTextView priceText;

  @NonNull
  public final CartHeaderTitle headerTitle;

  /**
   * nameText and priceText are both ThemedTextView, so swapping them compiles and silently shows
   * the price in the name slot. productImage and headerTitle have distinct types, so misplacing
   * them fails to compile.
   */
  protected CommerceLoanCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView nameText, NetworkImageView productImage, ThemedTextView priceText,
      CartHeaderTitle headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.productImage = productImage;
    this.priceText = priceText;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static CommerceLoanCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil; otherwise identical to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommerceLoanCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException unless the binding for commerce_loan_cart_item_view is a
    // CommerceLoanCartItemBinding.
    return (CommerceLoanCartItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.commerce_loan_cart_item_view, root, attachToRoot, component);
  }
}
