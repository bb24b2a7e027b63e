/*
 * Final step of creating a wishlist from the cart. Once WishlistCreatedHandler has the new
 * Wishlist, this callback follows handler, listener and CreateWishlistCallback to the cart service
 * and item and saves the item into that wishlist.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.model.Wishlist;

class WishlistCreatedCallback implements BaseWishFragment.MainContentCallback<BaseActivity, CartFragment> {
	final WishlistCreatedHandler handler;
    final Wishlist wishlist;

	WishlistCreatedCallback(WishlistCreatedHandler createdHandler, Wishlist createdWishlist) {
		handler = createdHandler;
		wishlist = createdWishlist;
	}

	@Override
	public void onMainContentReady(BaseActivity activity, CartFragment cart) {
		handler.listener.callback.cartService.saveCartItemToWishlist(
	            handler.listener.callback.item,
	            wishlist
        );
	}
}
