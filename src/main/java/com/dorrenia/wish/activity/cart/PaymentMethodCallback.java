/*
 * Checks Google Pay readiness and then continues to payment. When a BraintreeFragment arrives,
 * GooglePayment.isReadyToPay is asked and the answer goes to PaymentTokenCallback. On an error, a
 * Google payment mode is switched to card and payment proceeds at once with the stored id and
 * flags.
 */
package com.dorrenia.wish.activity.cart;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.GooglePayment;
import com.dorrenia.wish.checkout.braintree.BraintreeCallback;

class PaymentMethodCallback implements BraintreeCallback {
	final CartServiceFragment cartService;
    final String paymentId;
    final boolean saveDefault;
    final boolean skipConfirm;

	PaymentMethodCallback(CartServiceFragment fragment, String id, boolean saveAsDefault, boolean skip) {
		cartService = fragment;
		paymentId = id;
		saveDefault = saveAsDefault;
		skipConfirm = skip;
	}

	@Override
	public void onNonceReceived(BraintreeFragment nonce) {
		GooglePayment.isReadyToPay(nonce, new PaymentTokenCallback(this));
	}

	@Override
	public void onError(String error) {
		String payMode = cartService.cartContext.getPaymentMode();
		// Only the Google mode is changed; any other mode is kept.
		if (payMode.equals("PaymentModeGoogle")) {
			cartService.cartContext.setPaymentMode("PaymentModeCC");
		}

		cartService.proceedWithPayment(paymentId, saveDefault, skipConfirm);
	}
}
