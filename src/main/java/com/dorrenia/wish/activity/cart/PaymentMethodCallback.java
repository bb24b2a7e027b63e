package com.dorrenia.wish.activity.cart;

import com.braintreepayments.api.a_2;
import com.braintreepayments.api.f_2;
import com.dorrenia.wish.payments.braintree.PaymentNonceListener;

/**
 * Continues payment whether or not a nonce is obtained, so checkout is never blocked at this step.
 */
class PaymentMethodCallback implements PaymentNonceListener {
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
	public void onNonce(a_2 nonce) {
		// The readiness check is asynchronous; PaymentTokenCallback resumes payment once it
		// answers.
		f_2.e(nonce, new PaymentTokenCallback(this));
	}

	@Override
	public void onError(String error) {
		// On error a Google mode is switched to card; other modes are kept.
		String payMode = cartService.paymentPreferences.getPaymentMode();
		if (payMode.equals("PaymentModeGoogle")) {
			cartService.paymentPreferences.setPaymentMode("PaymentModeCC");
		}

		cartService.proceedWithPayment(paymentId, saveDefault, skipConfirm);
	}
}
