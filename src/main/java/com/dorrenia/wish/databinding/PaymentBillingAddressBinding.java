/*
 * Holds the views of a billing address row as public final fields: a bottom divider, the container
 * LinearLayout, a pin image, a radio button and the address text. A subclass finds these views and
 * passes them to the protected constructor, which stores each one once. The fields therefore never
 * change after construction.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The abstract binding that PaymentBillingAddressBindingImpl fills in: the layout's views as fields.
 */
public abstract class PaymentBillingAddressBinding extends ViewDataBinding {
  @NonNull
  public final View paymentBillingAddressBottomDivider;

  @NonNull
  public final LinearLayout paymentBillingAddressLayout;

  @NonNull
  public final AutoReleasableImageView paymentBillingAddressPin;

  @NonNull
  public final AppCompatRadioButton paymentBillingAddressRadioButton;

  @NonNull
  public final ThemedTextView paymentBillingAddressText;

  /**
   * Arguments bind by position, so a subclass must pass the five views in exactly this order.
   */
  protected PaymentBillingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View paymentBillingAddressBottomDivider,
      LinearLayout paymentBillingAddressLayout,
      AutoReleasableImageView paymentBillingAddressPin,
      AppCompatRadioButton paymentBillingAddressRadioButton,
      ThemedTextView paymentBillingAddressText) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track. The views below
    // are stored as given, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentBillingAddressBottomDivider = paymentBillingAddressBottomDivider;
    this.paymentBillingAddressLayout = paymentBillingAddressLayout;
    this.paymentBillingAddressPin = paymentBillingAddressPin;
    this.paymentBillingAddressRadioButton = paymentBillingAddressRadioButton;
    this.paymentBillingAddressText = paymentBillingAddressText;
  }
}
