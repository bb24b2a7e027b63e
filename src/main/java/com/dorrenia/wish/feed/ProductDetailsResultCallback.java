/*
 * Once the main content is available, reports an error message for one feed page through the
 * presenter. It uses the data index and offset held by the ShowDetailsCallback that created it.
 */
package com.dorrenia.wish.feed;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;

class ProductDetailsResultCallback implements BaseWishFragment.MainContentCallback<BaseActivity, BaseFeedFragment> {
    final ShowDetailsCallback callback;
    final String errorMessage;

    ProductDetailsResultCallback(ShowDetailsCallback callback, String errorMessage) {
        this.callback = callback;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onMainContentReady(BaseActivity activity, BaseFeedFragment fragment) {
        this.callback.presenter.showPageError(this.callback.dataIndex, this.callback.offset, this.errorMessage);
    }
}
