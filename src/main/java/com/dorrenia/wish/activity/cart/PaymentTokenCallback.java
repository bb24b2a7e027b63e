/*
 * Receives the Google Pay readiness answer, stores it in the shared GooglePayHelper instance, may
 * adjust the payment mode, and then calls proceedWithPayment with the id and flags held by
 * PaymentMethodCallback.
 */
package com.dorrenia.wish.activity.cart;

import com.braintreepayments.api.interfaces.BraintreeResponseListener;
import com.dorrenia.wish.checkout.wallet.GooglePayHelper;

class PaymentTokenCallback implements BraintreeResponseListener<Boolean> {
	final PaymentMethodCallback callback;

	PaymentTokenCallback(PaymentMethodCallback methodCallback) {
		callback = methodCallback;
	}

	@Override
	public void onResponse(Boolean success) {
		GooglePayHelper.getInstance().setAvailable(success);
		// On failure a Google mode falls back to card; other modes are kept.
		if (!success && callback.cartService.cartContext.getPaymentMode().equals("PaymentModeGoogle")) {
			callback.cartService.cartContext.setPaymentMode("PaymentModeCC");
		}

		// Payment proceeds on both answers; only the mode can differ.
		callback.cartService.proceedWithPayment(
			callback.paymentId,
			callback.saveDefault,
			callback.skipConfirm
		);
	}
}
