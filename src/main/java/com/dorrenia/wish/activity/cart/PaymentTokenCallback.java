package com.dorrenia.wish.activity.cart;

import com.braintreepayments.api.interfaces.BraintreeResponseListener;
import com.dorrenia.wish.checkout.wallet.GooglePayHelper;
import com.dorrenia.wish.util2.PreferenceStore;

/**
 * Receives the payment-readiness answer for a nonce and always continues the payment flow
 * afterwards.
 */
class PaymentTokenCallback implements BraintreeResponseListener<Boolean> {
	final PaymentMethodCallback callback;

	PaymentTokenCallback(PaymentMethodCallback methodCallback) {
		callback = methodCallback;
	}

	@Override
	public void onResponse(Boolean success) {
		// The flag is stored first so later screens see the result even before payment proceeds.
		GooglePayHelper.getInstance().setAvailable(success);
		String payPref = PreferenceStore.getString("LastPaidPaymentMethod", "");
		// On failure the mode falls back to card unless the last paid method was Google; the
		// preference defaults to an empty string, so a missing entry counts as not Google.
		if (!success && !payPref.equals("PaymentModeGoogle")) {
			callback.cartService.cartContext.setPaymentMode("PaymentModeCC");
		}

		// Runs for both success and failure, so the flow never stalls here.
		callback.cartService.proceedWithPayment(
			callback.paymentId,
			callback.saveDefault,
			callback.skipConfirm
		);
	}
}
