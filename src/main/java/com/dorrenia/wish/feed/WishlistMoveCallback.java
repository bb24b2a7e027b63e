/*
 * Once the activity is ready, shows the wishlist creation dialog and sends its result to
 * WishlistMoveResultListener. The product list goes to the new wishlist, and the single product is
 * kept for the sheet shown afterwards.
 */
package com.dorrenia.wish.feed;

import com.dorrenia.wish.activity.profile.wishlist.CreateWishlistDialogFragment;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.model.Product;

import java.util.ArrayList;

class WishlistMoveCallback implements BaseWishFragment.WishCallback<BaseActivity> {
    final MainPagePresenter presenter;
    final CreateWishlistDialogFragment dialog;
    final ArrayList products;
    /**
     * May be null, in which case WishlistMoveRefreshAction skips the added-to-wishlist sheet.
     */
    final Product product;

    WishlistMoveCallback(MainPagePresenter presenter, CreateWishlistDialogFragment moveWishlistDialogFragment, ArrayList products, Product product) {
        this.presenter = presenter;
        this.dialog = moveWishlistDialogFragment;
        this.products = products;
        this.product = product;
    }

    @Override
    public void onReady(BaseActivity activity) {
        activity.showDialog(this.dialog, new WishlistMoveResultListener(this));
    }
}
