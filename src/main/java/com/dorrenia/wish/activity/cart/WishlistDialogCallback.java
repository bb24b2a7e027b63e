/*
 * Holds an already built create-wishlist dialog together with the fragment and cart item; the
 * latter two are kept for WishlistDialogResultListener, which receives this object.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.activity.profile.wishlist.CreateWishlistDialogFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.CartItem;

/**
 * Shows the create-wishlist dialog once the cart activity is ready and routes its result to a
 * WishlistDialogResultListener.
 */
class WishlistDialogCallback implements BaseWishFragment.WishCallback<CartActivity> {
    final CartServiceFragment fragment;
    /**
     * Built by the caller; this class only shows it and does not configure it.
     */
    final CreateWishlistDialogFragment dialog;
    /**
     * The cart item the new wishlist is being created for, read by the result listener.
     */
    final CartItem item;

    WishlistDialogCallback(CartServiceFragment cartServiceFragment, CreateWishlistDialogFragment createWishlistDialogFragment, CartItem productItem) {
        this.fragment = cartServiceFragment;
        this.dialog = createWishlistDialogFragment;
        this.item = productItem;
    }

    @Override
    public void onReady(CartActivity cartActivity) {
        cartActivity.showDialog(this.dialog, new WishlistDialogResultListener(this));
    }
}
