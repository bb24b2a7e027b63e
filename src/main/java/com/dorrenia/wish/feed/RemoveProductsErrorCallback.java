/*
 * Shows the error message from a failed product removal through the presenter that started it.
 */
package com.dorrenia.wish.feed;

import com.dorrenia.wish.api.service.BaseApiService;

class RemoveProductsErrorCallback implements BaseApiService.ValueListener {
    final RemoveProductsResultListener listener;

    RemoveProductsErrorCallback(RemoveProductsResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValue(String errorMessage) {
        this.listener.callback.presenter.showError(errorMessage);
    }
}
