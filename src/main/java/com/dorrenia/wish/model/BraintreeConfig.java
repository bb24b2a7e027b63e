/*
 * Mutable holder for a customer id and payment nonce that the constructor sets together; clear
 * nulls both at once, so both getters return null after it.
 */
package com.dorrenia.wish.model;

/**
 * A card payment nonce Braintree made earlier in the session for a customer, kept to pay the
 * next order with that customer's card without asking again; clear forgets it.
 */
public class BraintreeConfig {
    private String customerId;
    private String paymentNonce;

    public BraintreeConfig(String customerId, String paymentNonce) {
        this.customerId = customerId;
        this.paymentNonce = paymentNonce;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getPaymentNonce() {
        return paymentNonce;
    }

    public void clear() {
        customerId = null;
        paymentNonce = null;
    }
}
