/*
 * Gives the cart items shipping option layout a binding type under CartItemsShippingOptionBinding
 * and adds nothing of its own. The constructor forwards twelve views to the parent in one fixed
 * order. These range from ConstraintLayout helpers such as a Barrier and a Group to the checkbox,
 * icons and text lines. The inflate overloads all resolve to inflateInternal with
 * cart_items_shipping_option_view.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of cart_items_shipping_option_view under the name that the views use; the generated
 * class for the layout extends it.
 */
public abstract class CartItemsShippingOptionViewBinding extends CartItemsShippingOptionBinding {
  /**
   * barrier1 is a ConstraintLayout Barrier and group is a Group; both are helpers that position,
   * show or hide other views. The argument named barrier is a plain View.
   */
  protected CartItemsShippingOptionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier1,
      AppCompatCheckBox checkBox,
      Group group,
      AutoReleasableImageView iconImage,
      View barrier,
      ThemedTextView titleText,
      ThemedTextView subtitleText,
      ThemedTextView priceText,
      ThemedTextView deliveryText,
      AutoReleasableImageView badgeImage,
      ThemedTextView extraText,
      ThemedTextView footerText) {
    // The argument order must match the parent's constructor. Several arguments share a type, so a
    // swap would still compile.
    super(_bindingComponent, _root, _localFieldCount, barrier1, checkBox, group, iconImage, barrier, titleText, subtitleText, priceText, deliveryText, badgeImage, extraText, footerText);
  }

  @NonNull
  public static CartItemsShippingOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartItemsShippingOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding built by data binding for this layout resource, typed as this class.
    return ViewDataBinding.<CartItemsShippingOptionViewBinding>inflateInternal(inflater, R.layout.cart_items_shipping_option_view, root, attachToRoot, component);
  }

  @NonNull
  public static CartItemsShippingOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartItemsShippingOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view returns unattached.
    return ViewDataBinding.<CartItemsShippingOptionViewBinding>inflateInternal(inflater, R.layout.cart_items_shipping_option_view, null, false, component);
  }
}
