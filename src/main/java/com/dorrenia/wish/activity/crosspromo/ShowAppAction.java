/*
 * Runs after a successful click log: it hides the activity's loading spinner, then launches the
 * app held by the originating SuccessCallback through that callback's presenter.
 */
package com.dorrenia.wish.activity.crosspromo;

import com.dorrenia.wish.auth.BaseWishFragment;

class ShowAppAction implements BaseWishFragment.WishCallback<CrossPromoActivity> {
    final SuccessCallback successCallback;

    ShowAppAction(SuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public void onReady(CrossPromoActivity activity) {
        activity.hideLoadingSpinner();

        successCallback.presenter.launchApp(successCallback.app);
    }
}
