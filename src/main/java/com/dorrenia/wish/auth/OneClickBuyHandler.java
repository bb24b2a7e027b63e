/*
 * Receives the loaded cart data for a one-click buy and passes the cart to
 * OneClickBuyResultCallback, which runs only while the presenter has an activity. Of the loaded
 * arguments, only the cart is passed on. The fields kept here are read by that callback and by
 * OneClickBuyAddressCallback to open one-click buy and to report the added item.
 */
package com.dorrenia.wish.auth;

import com.dorrenia.wish.activity.cart.CartServiceFragment;
import com.dorrenia.wish.activity.cart.oneclickbuy.OneClickBuyFragment;
import com.dorrenia.wish.api.service.commerce.ProductDataService;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartDiscountInfo;
import com.dorrenia.wish.model.CartPaymentInfo;
import com.dorrenia.wish.model.PickupV3HeaderSpec;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.SpecList;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;

import java.util.List;

class OneClickBuyHandler implements ProductDataService.ProductDataCallback {
    final MainPresenter presenter;
    final Product product;
    /**
     * Passed both to one-click buy and to cartCallback.onResult.
     */
    final int quantity;
    final AuctionPrice auctionPrice;
    final AddToCartSource addToCartSource;
    final OneClickBuyFragment.DismissCallback dismissCallback;
    /**
     * Optional: when null, the added item is not reported.
     */
    final CartServiceFragment.ResultCallback cartCallback;
    /**
     * sourceName and sourceTag are passed unchanged to cartCallback together with the first item's
     * id.
     */
    final String sourceName;
    final String sourceTag;

    OneClickBuyHandler(MainPresenter presenter, Product product, int quantity, AuctionPrice auctionPrice, AddToCartSource addToCartSource, OneClickBuyFragment.DismissCallback dismissCallback, CartServiceFragment.ResultCallback cartCallback, String sourceName, String sourceTag) {
        this.presenter = presenter;
        this.product = product;
        this.quantity = quantity;
        this.auctionPrice = auctionPrice;
        this.addToCartSource = addToCartSource;
        this.dismissCallback = dismissCallback;
        this.cartCallback = cartCallback;
        this.sourceName = sourceName;
        this.sourceTag = sourceTag;
    }

    @Override
    public void onLoaded(
            Cart cart,
            ShippingAddress shippingAddress,
            AchBillingInfo achBillingInfo,
            CartDiscountInfo cartDiscountInfo,
            CartPaymentInfo cartPaymentInfo,
            PickupV3HeaderSpec pickupV3HeaderSpec,
            List<SpecList> list
    ) {
        // With no activity attached at this moment, the cart is dropped and the progress stays up,
        // because hideProgress runs only inside the callback.
        this.presenter.withActivity(new OneClickBuyResultCallback(this, cart));
    }
}
