/*
 * Shows a caller-built wishlist picker dialog once the cart activity is ready and routes its
 * result to WishlistSelectResultListener. That listener reads the fragment and cart item kept here
 * to either open wishlist creation or move the item.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.activity.profile.wishlist.SelectWishlistDialogFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.CartItem;

class WishlistSelectCallback2 implements BaseWishFragment.WishCallback<CartActivity> {
    final CartServiceFragment fragment;
    final SelectWishlistDialogFragment dialog;
    final CartItem item;

    WishlistSelectCallback2(CartServiceFragment cartServiceFragment, SelectWishlistDialogFragment selectWishlistDialogFragment, CartItem cartItem) {
        this.fragment = cartServiceFragment;
        this.dialog = selectWishlistDialogFragment;
        this.item = cartItem;
    }

    @Override
    public void onReady(CartActivity cartActivity) {
        cartActivity.showDialog(this.dialog, new WishlistSelectResultListener(this));
    }
}
