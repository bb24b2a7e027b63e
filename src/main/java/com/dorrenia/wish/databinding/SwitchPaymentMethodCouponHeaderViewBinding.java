/*
 * Abstract binding base for a coupon header layout, exposing a divider, title, coupon icon and
 * description as public final fields. A generated subclass passes those views to the protected
 * constructor. Callers obtain instances through the inflate overloads, which load
 * R.layout.switch_payment_method_coupon_header_view.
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

public abstract class SwitchPaymentMethodCouponHeaderViewBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only generic View calls, such as visibility changes, apply without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final NetworkImageView couponIcon;

  @NonNull
  public final ThemedTextView description;

  protected SwitchPaymentMethodCouponHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ThemedTextView titleText, NetworkImageView couponIcon,
      ThemedTextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.title = titleText;
    this.couponIcon = couponIcon;
    this.description = description;
  }

  @NonNull
  public static SwitchPaymentMethodCouponHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchPaymentMethodCouponHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.switch_payment_method_coupon_header_view, root, attachToRoot, component);
  }
}
