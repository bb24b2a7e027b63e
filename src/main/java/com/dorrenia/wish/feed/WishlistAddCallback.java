/*
 * Once the activity is ready, shows the given wishlist selection dialog and sends its result to
 * WishlistAddResultListener. That listener reaches the presenter and the products through this
 * object.
 */
package com.dorrenia.wish.feed;

import com.dorrenia.wish.activity.profile.wishlist.SelectWishlistDialogFragment;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;

import java.util.ArrayList;

class WishlistAddCallback implements BaseWishFragment.WishCallback<BaseActivity> {
    final MainPagePresenter presenter;
    final SelectWishlistDialogFragment dialog;
    final ArrayList products;

    WishlistAddCallback(MainPagePresenter presenter, SelectWishlistDialogFragment selectWishlistDialogFragment, ArrayList products) {
        this.presenter = presenter;
        this.dialog = selectWishlistDialogFragment;
        this.products = products;
    }

    @Override
    public void onReady(BaseActivity baseActivity) {
        baseActivity.showDialog(this.dialog, new WishlistAddResultListener(this));
    }
}
