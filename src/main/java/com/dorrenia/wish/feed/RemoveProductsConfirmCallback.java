/*
 * Handles a finished product removal by clearing the items of the fragment tagged
 * "FragmentTagMainContent". It reaches the presenter through the listener and callback chain that
 * started the removal.
 */
package com.dorrenia.wish.feed;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;

class RemoveProductsConfirmCallback implements BaseApiService.CompletionListener {
    final RemoveProductsResultListener listener;

    RemoveProductsConfirmCallback(RemoveProductsResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        this.listener.callback.presenter.withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, BaseFeedFragment>() {
            @Override
            public void onMainContentReady(BaseActivity activity, BaseFeedFragment fragment) {
                fragment.onClearItems();
            }
        }, "FragmentTagMainContent");
    }
}
