/*
 * First step of removing products from a wishlist: once the activity is ready, it shows a confirm
 * dialog. RemoveProductsResultListener then receives the dialog result and decides whether the
 * removal goes ahead.
 */
package com.dorrenia.wish.feed;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

class RemoveProductsCallback implements BaseWishFragment.WishCallback<BaseActivity> {
    final MainPagePresenter presenter;
    final ArrayList products;
    final String wishlistId;

    RemoveProductsCallback(MainPagePresenter presenter, ArrayList products, String wishlistId) {
        this.presenter = presenter;
        this.products = products;
        this.wishlistId = wishlistId;
    }

    @Override
    public void onReady(BaseActivity activity) {
        // The number of products selects the plural form of the message, so one product and
        // several products get different wording.
        activity.showDialog(DialogFactory.createConfirmDialog(this.presenter.getString(R.string.are_you_sure), this.presenter.getResources().getQuantityString(R.plurals.are_you_sure_remove_products, this.products.size())), new RemoveProductsResultListener(this));
    }
}
