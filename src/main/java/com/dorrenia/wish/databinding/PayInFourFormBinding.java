/*
 * Exposes the payment info, title, cart total, klarnaConditions text, payment schedule and action
 * button of the pay-in-four payment form layout, and inflates that layout through the data binding
 * library. The constructor receives nine views by position and stores six. The amount label icon,
 * the amount label number and the root ConstraintLayout are passed but not kept.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.KlarnaPayInFourPaymentScheduleView;
import com.dorrenia.wish.activity.cart.billing.PayInFourBodyInfo;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class PayInFourFormBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ThemedButton actionButton;
  @NonNull
  public final ThemedTextView currentCartTotalValue;
  @NonNull
  public final ThemedTextView klarnaConditions;
  @NonNull
  public final PayInFourBodyInfo paymentInfo;
  @NonNull
  public final KlarnaPayInFourPaymentScheduleView paymentSchedule;
  @NonNull
  public final ThemedTextView title;
  /**
   * The parameter named root is a ConstraintLayout from the layout and is a different parameter
   * from _root; only _root reaches the superclass.
   */
  protected PayInFourFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PayInFourBodyInfo paymentInfo, ThemedTextView title, ThemedTextView currentCartTotalValue,
      ThemedTextView klarnaConditions, ImageView amountLabelLeftIcon, ThemedTextView amountLabelNumber,
      KlarnaPayInFourPaymentScheduleView paymentSchedule, ConstraintLayout root,
      ThemedButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned by name, so the parameter order (paymentInfo first, actionButton last)
    // matters only to callers.
    this.actionButton = actionButton;
    this.currentCartTotalValue = currentCartTotalValue;
    this.klarnaConditions = klarnaConditions;
    this.paymentInfo = paymentInfo;
    this.paymentSchedule = paymentSchedule;
    this.title = title;
  }
  @NonNull
  public static PayInFourFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PayInFourFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the cart_fragment_payment_form_pay_in_four layout; attachToRoot true adds the form to
    // root at once.
    return androidx.databinding.ViewDataBinding.<PayInFourFormBinding>inflateInternal(inflater, R.layout.cart_fragment_payment_form_pay_in_four, root, attachToRoot, component);
  }
}
