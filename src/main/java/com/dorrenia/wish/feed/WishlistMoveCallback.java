package com.dorrenia.wish.feed;

import com.dorrenia.wish.activity.profile.wishlist.MoveWishlistDialogFragment;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.app.BaseFragment;
import com.dorrenia.wish.data.model.Product;

import java.util.ArrayList;

/**
 * Holds the products for the move dialog. The single product is kept only for the toast shown
 * after the new wishlist is created.
 */
class WishlistMoveCallback implements BaseFragment.WishCallback<BaseActivity> {
    final MainPagePresenter presenter;
    final MoveWishlistDialogFragment dialog;
    final ArrayList products;
    final Product product;

    WishlistMoveCallback(MainPagePresenter presenter, MoveWishlistDialogFragment moveWishlistDialogFragment, ArrayList products, Product product) {
        this.presenter = presenter;
        this.dialog = moveWishlistDialogFragment;
        this.products = products;
        this.product = product;
    }

    @Override
    public void performTask(BaseActivity activity) {
        activity.showDialog(this.dialog, new WishlistMoveResultListener(this));
    }
}
