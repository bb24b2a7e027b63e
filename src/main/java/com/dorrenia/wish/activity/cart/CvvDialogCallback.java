/*
 * Starts the CVV step of placing an order: when the cart activity is ready, it shows a CVV dialog
 * built from the fragment's cart context. The handler and both listeners are only stored here, so
 * that CvvResultListener can place the card order with them once a CVV is entered.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.cart.placeorder.PlaceOrderHandler;
import com.dorrenia.wish.dialog.cvv.CvvDialogFragment;

class CvvDialogCallback implements BaseWishFragment.WishCallback<CartActivity> {
    final CartServiceFragment fragment;
    final PlaceOrderHandler handler;
    final PlaceOrderHandler.PlaceOrderSuccessListener successListener;
    final PlaceOrderHandler.PlaceOrderListener listener;

    CvvDialogCallback(CartServiceFragment cartServiceFragment, PlaceOrderHandler placeOrderHandler, PlaceOrderHandler.PlaceOrderSuccessListener placeOrderSuccessListener, PlaceOrderHandler.PlaceOrderListener placeOrderListener) {
        this.fragment = cartServiceFragment;
        this.handler = placeOrderHandler;
        this.successListener = placeOrderSuccessListener;
        this.listener = placeOrderListener;
    }

    @Override
    public void onReady(CartActivity cartActivity) {
        cartActivity.showDialog(CvvDialogFragment.newInstance(this.fragment.cartContext), new CvvResultListener(this));
    }
}
