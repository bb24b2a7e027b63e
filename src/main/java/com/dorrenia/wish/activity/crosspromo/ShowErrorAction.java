/*
 * Runs after a failed click log: it hides the loading spinner and, like the success path, launches
 * the app stored in the ErrorCallback through its presenter.
 */
package com.dorrenia.wish.activity.crosspromo;

import com.dorrenia.wish.auth.BaseWishFragment;

class ShowErrorAction implements BaseWishFragment.WishCallback<CrossPromoActivity> {
    final ErrorCallback errorCallback;

    ShowErrorAction(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void onReady(CrossPromoActivity activity) {
        activity.hideLoadingSpinner();

        errorCallback.presenter.launchApp(errorCallback.app);
    }
}
