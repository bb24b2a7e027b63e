/*
 * Exposes the Adyen banking payment form layout under a binding type that extends
 * AdyenBankingPaymentFormBinding and adds no fields of its own. Its constructor only forwards the
 * submit button, two text views and the Dotpay and Molpay spinners to the parent. Its inflate
 * overloads all lead to inflateInternal with cart_fragment_payment_form_adyen_banking, so callers
 * get an instance usable wherever the parent type is expected.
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

/**
 * The binding of cart_fragment_payment_form_adyen_banking under the name that the views use; the
 * generated class for the layout extends it.
 */
public abstract class CartFragmentPaymentFormAdyenBankingBinding extends AdyenBankingPaymentFormBinding {
  /**
   * Protected, so instances come from a subclass. The five views are forwarded in the same order
   * the parent takes them.
   */
  protected CartFragmentPaymentFormAdyenBankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedButton submitButton,
      ThemedTextView titleText,
      ThemedTextView subtitleText,
      DotpaySpinnerView dotpaySpinner,
      MolpaySpinnerView molpaySpinner) {
    super(_bindingComponent, _root, _localFieldCount, submitButton, titleText, subtitleText, dotpaySpinner, molpaySpinner);
  }

  @NonNull
  public static CartFragmentPaymentFormAdyenBankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartFragmentPaymentFormAdyenBankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned object is typed as this class. When attachToRoot is true, the inflated view is
    // also added to root.
    return ViewDataBinding.<CartFragmentPaymentFormAdyenBankingBinding>inflateInternal(inflater, R.layout.cart_fragment_payment_form_adyen_banking, root, attachToRoot, component);
  }

  @NonNull
  public static CartFragmentPaymentFormAdyenBankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartFragmentPaymentFormAdyenBankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CartFragmentPaymentFormAdyenBankingBinding>inflateInternal(inflater, R.layout.cart_fragment_payment_form_adyen_banking, null, false, component);
  }
}
