/*
 * Gives the out-of-stock checkout dialog layout a binding type under
 * OutOfStockCheckoutDialogBinding, with no fields of its own. The constructor forwards eight views
 * to the parent: a product image, two network images and five text views. The inflate overloads
 * reach inflateInternal with cart_out_of_stock_checkout_dialog.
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
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of cart_out_of_stock_checkout_dialog under the name that the views use; the
 * generated class for the layout extends it.
 */
public abstract class CartOutOfStockCheckoutDialogBinding extends OutOfStockCheckoutDialogBinding {
  protected CartOutOfStockCheckoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoReleasableImageView productImage,
      ThemedTextView titleText,
      NetworkImageView thumbnailImage,
      NetworkImageView brandLogo,
      ThemedTextView nameText,
      ThemedTextView priceText,
      ThemedTextView originalPriceText,
      ThemedTextView quantityText) {
    // Several arguments share the ThemedTextView or NetworkImageView type, so only their order
    // ties each one to the right parent field.
    super(_bindingComponent, _root, _localFieldCount, productImage, titleText, thumbnailImage, brandLogo, nameText, priceText, originalPriceText, quantityText);
  }

  @NonNull
  public static CartOutOfStockCheckoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartOutOfStockCheckoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Only the parent-taking inflate forms exist in this class, with no bind method, so instances
    // come from inflating this layout.
    return ViewDataBinding.<CartOutOfStockCheckoutDialogBinding>inflateInternal(inflater, R.layout.cart_out_of_stock_checkout_dialog, root, attachToRoot, component);
  }
}
