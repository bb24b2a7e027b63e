/*
 * Shows the error message from a failed wishlist creation through the presenter, reached via the
 * dialog listener.
 */
package com.dorrenia.wish.feed;

import com.dorrenia.wish.api.service.BaseApiService;

class WishlistMoveErrorCallback implements BaseApiService.ValueListener {
    final WishlistMoveResultListener listener;

    WishlistMoveErrorCallback(WishlistMoveResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValue(String errorMessage) {
        this.listener.callback.presenter.showError(errorMessage);
    }
}
