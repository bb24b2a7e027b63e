package com.dorrenia.wish.checkout.braintree;

import com.braintreepayments.api.BraintreeFragment;

/**
 * Result of a nonce request: either the fragment holding the nonce or an error message.
 */
public interface BraintreeCallback {
    void onNonceReceived(BraintreeFragment fragment);

    void onError(String error);
}
