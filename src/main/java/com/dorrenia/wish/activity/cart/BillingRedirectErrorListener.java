/*
 * When the billing redirect request fails, hides the progress indicator that
 * BillingRedirectResultListener showed before starting it; the error message itself is not used.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.api.service.BaseApiService;

class BillingRedirectErrorListener implements BaseApiService.FailureListener {
    final BillingRedirectResultListener listener;

    BillingRedirectErrorListener(BillingRedirectResultListener billingRedirectResultListener) {
        this.listener = billingRedirectResultListener;
    }

    @Override
    public void onFailure(String errorMessage) {
        this.listener.callback.fragment.hideProgress();
    }
}
