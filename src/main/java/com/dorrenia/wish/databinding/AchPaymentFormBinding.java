/*
 * Holds a single AchPaymentFormView reference for a data-bound layout; a subclass passes the view
 * in through the protected constructor, which forwards the binding component, root and field count
 * to ViewDataBinding.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.cart.billing.paymentform.achbanktransfer.AchPaymentFormView;

public abstract class AchPaymentFormBinding extends ViewDataBinding {
  @NonNull
  public final AchPaymentFormView achPaymentForm;

  protected AchPaymentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AchPaymentFormView achPaymentForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achPaymentForm = achPaymentForm;
  }
}
