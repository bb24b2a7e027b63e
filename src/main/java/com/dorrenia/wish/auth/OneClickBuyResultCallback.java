/*
 * Decides, with an activity available, how a loaded cart continues into one-click buy. It hides
 * the progress, then either opens one-click buy for the cart's first item directly or first shows
 * the cart's open offer dialog, whose dismissal opens it. It then reports the added item to the
 * handler's cart callback, if there is one.
 */
package com.dorrenia.wish.auth;

import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.cartoffer.AddToCartOfferDialog;

class OneClickBuyResultCallback implements BaseWishFragment.WishCallback {
    final OneClickBuyHandler handler;
    final Cart cart;

    OneClickBuyResultCallback(OneClickBuyHandler handler, Cart cart) {
        this.handler = handler;
        this.cart = cart;
    }

    @Override
    public void onReady(BaseActivity baseActivity) {
        this.handler.presenter.hideProgress();
        CartItem firstItem = this.cart.getFirstItem();
        // An empty cart (no first item) ends here with only the progress hidden; nothing is shown
        // or reported.
        if (firstItem != null) {
            // No offer, or a completed one, goes straight to one-click buy; an open offer shows
            // its dialog first.
            if (this.cart.getOffer() == null || this.cart.getOffer().isCompleted()) {
                this.handler.presenter.showOneClickBuy(
                        firstItem,
                        this.handler.product,
                        this.handler.quantity,
                        this.handler.auctionPrice,
                        this.cart,
                        this.handler.addToCartSource,
                        this.handler.dismissCallback
                );
            } else {
                AddToCartOfferDialog newInstance = AddToCartOfferDialog.newInstance(this.cart.getOffer());
                // When newInstance returns null for the offer, one-click buy opens at once, as if
                // there were no offer.
                if (newInstance != null) {
                    baseActivity.showDialog(newInstance, new OneClickBuyAddressCallback(this, firstItem));
                } else {
                    this.handler.presenter.showOneClickBuy(
                            firstItem,
                            this.handler.product,
                            this.handler.quantity,
                            this.handler.auctionPrice,
                            this.cart,
                            this.handler.addToCartSource,
                            this.handler.dismissCallback
                    );
                }
            }
            // The report runs right after the dialog or one-click buy is requested, without
            // waiting for the offer dialog's dismissal.
            if (this.handler.cartCallback != null) {
                this.handler.cartCallback.onResult(
                        firstItem.getId(),
                        this.handler.sourceName,
                        this.handler.sourceTag,
                        this.handler.quantity
                );
            }
        }
    }
}
