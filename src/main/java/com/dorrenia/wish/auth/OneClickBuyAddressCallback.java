/*
 * Listens to the add-to-cart offer dialog shown by OneClickBuyResultCallback. Once that dialog is
 * dismissed, it opens one-click buy for the cart's first item with the product, quantity, price,
 * source and dismiss callback kept by OneClickBuyHandler. Button results are ignored, so only
 * onDismissed opens one-click buy.
 */
package com.dorrenia.wish.auth;

import android.os.Bundle;

import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.dialog.BaseDialogFragment;

class OneClickBuyAddressCallback implements BaseDialogFragment.DialogListener {
    final OneClickBuyResultCallback callback;
    final CartItem cartItem;

    OneClickBuyAddressCallback(OneClickBuyResultCallback callback, CartItem cartItem) {
        this.callback = callback;
        this.cartItem = cartItem;
    }

    @Override
    public void onDismissed(BaseDialogFragment dialog) {
        this.callback.handler.presenter.showOneClickBuy(
                this.cartItem,
                this.callback.handler.product,
                this.callback.handler.quantity,
                this.callback.handler.auctionPrice,
                this.callback.cart,
                this.callback.handler.addToCartSource,
                this.callback.handler.dismissCallback
        );
    }

    @Override
    public void onResult(BaseDialogFragment dialog, int i, Bundle bundle) {
    }
}
