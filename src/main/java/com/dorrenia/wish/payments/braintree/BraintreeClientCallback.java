/*
 * Callbacks for Braintree setup: one kind receives a ready client and the other an error message,
 * each in two variants taking the same argument types.
 */
package com.dorrenia.wish.payments.braintree;

import com.braintreepayments.api.BraintreeFragment;

/**
 * Receives the Braintree client that MainPresenter creates from a fetched client token, or the
 * message of the failed token fetch or client setup.
 */
public interface BraintreeClientCallback {
    void onClientReady(BraintreeFragment client);

    void onBraintreeReady(BraintreeFragment client);

    void onError(String error);

    void onBraintreeError(String error);
}
