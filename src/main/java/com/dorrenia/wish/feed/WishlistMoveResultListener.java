/*
 * Handles the wishlist creation dialog by calling the create-wishlist service with the products
 * and the name stored under "ResultName" in the bundle. The success and error callbacks it wires
 * up reach back here for the presenter and product.
 */
package com.dorrenia.wish.feed;

import android.os.Bundle;

import com.dorrenia.wish.api.service.commerce.CreateWishlistService;
import com.dorrenia.wish.dialog.BaseDialogFragment;

class WishlistMoveResultListener implements BaseDialogFragment.DialogListener {
    final WishlistMoveCallback callback;

    WishlistMoveResultListener(WishlistMoveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(BaseDialogFragment fragment, int resultCode, Bundle bundle) {
        this.callback.presenter.serviceClient2.getService(CreateWishlistService.class).createWishlist(this.callback.products, null, false, bundle.getString("ResultName"), new WishlistMoveSuccessCallback(this), new WishlistMoveErrorCallback(this));
    }

    @Override
    public void onDismissed(BaseDialogFragment fragment) {
    }
}
