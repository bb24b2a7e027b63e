/*
 * Adapts BraintreeClientCallback to two methods: both ready events pass their fragment to
 * onNonceReceived, and errors pass to onError.
 */
package com.dorrenia.wish.checkout.braintree;

import com.braintreepayments.api.BraintreeFragment;
import com.dorrenia.wish.payments.braintree.BraintreeClientCallback;

public interface BraintreeCallback extends BraintreeClientCallback {
    void onNonceReceived(BraintreeFragment fragment);

    void onError(String error);

    @Override
    default void onClientReady(BraintreeFragment client) {
        onNonceReceived(client);
    }

    @Override
    default void onBraintreeReady(BraintreeFragment client) {
        onNonceReceived(client);
    }

    @Override
    default void onBraintreeError(String error) {
        onError(error);
    }
}
