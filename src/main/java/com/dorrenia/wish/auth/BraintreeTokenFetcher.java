/*
 * Receives the client token and hands the Braintree setup to BraintreeSetupCallback. That setup
 * runs only if the presenter has an activity at that moment; without one, the token is dropped.
 */
package com.dorrenia.wish.auth;

import com.dorrenia.wish.api.service.commerce.ClientTokenApi;
import com.dorrenia.wish.payments.braintree.BraintreeClientCallback;

class BraintreeTokenFetcher implements ClientTokenApi.TokenCallback {
    final MainPresenter presenter;
    final BraintreeClientCallback callback;

    BraintreeTokenFetcher(MainPresenter presenter, BraintreeClientCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onTokenReceived(final String token) {
        this.presenter.withActivity(new BraintreeSetupCallback(this, token));
    }
}
