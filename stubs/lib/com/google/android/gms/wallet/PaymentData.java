/*
 * Stand-in for play-services-wallet (not served): the answer of a payment sheet. Since the
 * stand-in client never completes a payment, no intent carries one.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

public class PaymentData {
    private PaymentMethodToken paymentMethodToken;

    public static PaymentData getFromIntent(Intent data) {
        // Null for any intent; the library parses the payment from the intent's extras.
        return null;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }
}
