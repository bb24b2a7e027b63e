/*
 * Last step after products go to a newly created wishlist: it clears the feed fragment's items.
 * With the added-to-wishlist toast setting on and a product present, it also shows the sheet
 * naming the new album.
 */
package com.dorrenia.wish.feed;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.Album;
import com.dorrenia.wish.data.config.AppConfig;

class WishlistMoveRefreshAction implements BaseWishFragment.MainContentCallback<BaseActivity, BaseFeedFragment> {
    final Album album;
    final WishlistMoveSuccessCallback callback;

    WishlistMoveRefreshAction(WishlistMoveSuccessCallback callback, Album album) {
        this.callback = callback;
        this.album = album;
    }

    @Override
    public void onMainContentReady(BaseActivity baseActivity, BaseFeedFragment feedFragment) {
        feedFragment.onClearItems();
        // The product comes from WishlistMoveCallback, reached through the success callback and
        // the dialog listener.
        if (AppConfig.getInstance().isAddedToWishlistToastEnabled() && this.callback.listener.callback.product != null) {
            this.callback.listener.callback.presenter.showAddedToWishlistSheet(this.callback.listener.callback.product, this.album.getName());
        }
    }
}
