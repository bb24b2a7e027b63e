/*
 * Builds the Braintree client from a fetched token once an activity is available, stores it on the
 * presenter and passes it to the waiting callback.
 */
package com.dorrenia.wish.auth;

import com.braintreepayments.api.BraintreeFragment;

class BraintreeSetupCallback implements BaseWishFragment.WishCallback {
    final BraintreeTokenFetcher fetcher;
    final String token;

    BraintreeSetupCallback(BraintreeTokenFetcher fetcher, String token) {
        this.fetcher = fetcher;
        this.token = token;
    }

    @Override
    public void onReady(BaseActivity baseActivity) {
        try {
            this.fetcher.presenter.braintreeClient = BraintreeFragment.newInstance(baseActivity, this.token);
            // A retained fragment is kept across configuration changes of its activity.
            this.fetcher.presenter.braintreeClient.setRetainInstance(true);
            this.fetcher.callback.onBraintreeReady(this.fetcher.presenter.braintreeClient);
        } catch (Exception e) {
            this.fetcher.callback.onBraintreeError(null);
        }
    }
}
