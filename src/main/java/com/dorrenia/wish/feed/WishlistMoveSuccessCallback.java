/*
 * When the wishlist is created, queues WishlistMoveRefreshAction with the returned album for the
 * fragment tagged "FragmentTagMainContent".
 */
package com.dorrenia.wish.feed;

import com.dorrenia.wish.api.service.commerce.CreateWishlistService;
import com.dorrenia.wish.model.Album;

class WishlistMoveSuccessCallback implements CreateWishlistService.CreateWishlistCallback {
    final WishlistMoveResultListener listener;

    WishlistMoveSuccessCallback(WishlistMoveResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(final Album album) {
        this.listener.callback.presenter.withMainContentTag(new WishlistMoveRefreshAction(this, album), "FragmentTagMainContent");
    }
}
