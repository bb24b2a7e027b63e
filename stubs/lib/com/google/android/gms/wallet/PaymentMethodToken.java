/*
 * Stand-in for play-services-wallet (not served): the tokenized card of a PaymentData.
 */
package com.google.android.gms.wallet;

public class PaymentMethodToken {
    private final String token;

    public PaymentMethodToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
