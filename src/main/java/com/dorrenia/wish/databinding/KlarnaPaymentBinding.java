/*
 * Holds the payment view, a progress bar and a text view of a payment layout as final fields set
 * by a protected constructor. It offers no inflate method of its own.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.dorrenia.wish.ui.text.ThemedTextView;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;

public abstract class KlarnaPaymentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final KlarnaPaymentView paymentView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ThemedTextView text;
  /**
   * The text view comes first, before paymentView and progressBar.
   */
  protected KlarnaPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView text, KlarnaPaymentView paymentView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentView = paymentView;
    this.progressBar = progressBar;
    this.text = text;
  }
}
