/*
 * Holds the Adyen Dotpay and Molpay spinner views and a continue button from the
 * cart_fragment_payment_form_adyen_banking layout. A subclass hands the views to the protected
 * constructor, which stores them in public final fields. Instances come from the inflate methods,
 * and the short overload fills in the default binding component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.adyen.checkout.dotpay.DotpaySpinnerView;
import com.adyen.checkout.molpay.MolpaySpinnerView;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class AdyenBankingPaymentFormBinding extends ViewDataBinding {
  @NonNull
  public final DotpaySpinnerView dotpaySpinner;

  @NonNull
  public final MolpaySpinnerView molpaySpinner;

  @NonNull
  public final ThemedButton cartFragmentPaymentFormAdyenBankingContinueButton;

  protected AdyenBankingPaymentFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedButton submitButton, ThemedTextView titleText,
      ThemedTextView subtitleText, DotpaySpinnerView dotpaySpinner,
      MolpaySpinnerView molpaySpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    // The submitButton argument is what callers reach as
    // cartFragmentPaymentFormAdyenBankingContinueButton.
    this.cartFragmentPaymentFormAdyenBankingContinueButton = submitButton;
    this.dotpaySpinner = dotpaySpinner;
    this.molpaySpinner = molpaySpinner;
  }

  @NonNull
  public static AdyenBankingPaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so this overload requires a non-null
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdyenBankingPaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the banking form layout and returns it as this binding type; a null
    // root inflates it without a parent.
    return ViewDataBinding.<AdyenBankingPaymentFormBinding>inflateInternal(inflater, R.layout.cart_fragment_payment_form_adyen_banking, root, attachToRoot, component);
  }
}
