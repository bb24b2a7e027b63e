/*
 * Shows the create-wishlist dialog for a cart item. onReady displays the given dialog with a
 * CreateWishlistResultListener, which later reads item and cartService from this object to create
 * the wishlist and save the item into it.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.activity.profile.wishlist.CreateWishlistDialogFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.CartItem;

class CreateWishlistCallback implements BaseWishFragment.WishCallback<CartActivity> {
	final CartServiceFragment cartService;
    final CreateWishlistDialogFragment dialog;
    final CartItem item;

	CreateWishlistCallback(CartServiceFragment fragment, CreateWishlistDialogFragment createDialog, CartItem cartItem) {
		cartService = fragment;
		dialog = createDialog;
		item = cartItem;
	}

	@Override
	public void onReady(CartActivity activity) {
		activity.showDialog(dialog, new CreateWishlistResultListener(this));
	}
}
