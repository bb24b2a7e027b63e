/*
 * Runs after a wishlist has been created for a product: it clears the feed fragment's items. When
 * the added-to-wishlist toast setting is on, it also shows the added-to-wishlist sheet naming the
 * new wishlist.
 */
package com.dorrenia.wish.feed;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.Album;
import com.dorrenia.wish.data.config.AppConfig;

class ProductUpdateAction implements BaseWishFragment.MainContentCallback<BaseActivity, BaseFeedFragment> {
    final Album wishlist;
    final ProductUpdateCallback callback;

    ProductUpdateAction(ProductUpdateCallback callback, Album album) {
        this.callback = callback;
        this.wishlist = album;
    }

    @Override
    public void onMainContentReady(BaseActivity baseActivity, BaseFeedFragment feedFragment) {
        feedFragment.onClearItems();
        // The sheet is skipped when either the product or the returned wishlist is null, even with
        // the setting on.
        if (AppConfig.getInstance().isAddedToWishlistToastEnabled() && this.callback.product != null && this.wishlist != null) {
            this.callback.presenter.showAddedToWishlistSheet(this.callback.product, this.wishlist.getName());
        }
    }
}
