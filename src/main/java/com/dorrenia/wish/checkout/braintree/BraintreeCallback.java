package com.dorrenia.wish.checkout.braintree;

import com.braintreepayments.api.a_2;

/**
 * Result of a nonce request: either the fragment holding the nonce or an error message.
 */
public interface BraintreeCallback {
    void onNonceReceived(a_2 fragment);

    void onError(String error);
}
