/*
 * Holds the presenter and the gifter product from construction, so that when the gift options
 * answer it can pass both, together with the address and purchase result, to onPurchaseComplete.
 */
package com.dorrenia.wish.feed;

import com.dorrenia.wish.api.service.commerce.GiftOptionsService;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.model.PurchaseResult;
import com.dorrenia.wish.data.model.ShippingAddress;

/**
 * Hands the purchase that the gift options answered on to the presenter, which shows the free
 * gift modal for the gifter product.
 */
class GiftOptionsListener implements GiftOptionsService.GiftOptionsCallback {
    final MainPagePresenter presenter;
    final Product gifterProduct;

    GiftOptionsListener(MainPagePresenter presenter, Product gifterProduct) {
        this.presenter = presenter;
        this.gifterProduct = gifterProduct;
    }

    @Override
    public void onGiftOptions(ShippingAddress address, PurchaseResult purchaseResult) {
        this.presenter.onPurchaseComplete(address, purchaseResult, this.gifterProduct);
    }
}
