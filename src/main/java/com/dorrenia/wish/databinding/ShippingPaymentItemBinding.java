/*
 * Holds the views of one shipping or payment row: a leading icon, key and value texts, a spacer
 * and a value icon. inflate inflates the row layout through the data binding runtime and returns
 * the concrete subclass that fills these fields.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ShippingPaymentItemBinding extends ViewDataBinding {
  public final AutoReleasableImageView icon;

  public final ThemedTextView key;

  public final Space spacer;

  public final ThemedTextView value;

  public final AutoReleasableImageView valueIcon;

  protected ShippingPaymentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoReleasableImageView icon, ThemedTextView key, Space spacer,
      ThemedTextView value, AutoReleasableImageView valueIcon) {
    // _root is the row's root view; _localFieldCount sizes the superclass's storage for observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.key = key;
    this.spacer = spacer;
    this.value = value;
    this.valueIcon = valueIcon;
  }

  public static ShippingPaymentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes DataBindingUtil's default component, null unless one was registered.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShippingPaymentItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // parent provides the row's layout params; the row is added to it only when attachToParent is
    // true.
    return inflateInternal(inflater, R.layout.shipping_payment_item, parent, attachToParent, component);
  }
}
