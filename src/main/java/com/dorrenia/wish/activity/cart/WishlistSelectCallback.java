/*
 * Shows the wishlist picker for a saved-for-later item. onReady displays the given dialog with a
 * WishlistResultListener, which reads cartService and item from this object to save to the default
 * or the chosen wishlist.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.activity.profile.wishlist.SelectWishlistDialogFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.model.SavedCartItem;

class WishlistSelectCallback implements BaseWishFragment.WishCallback<CartActivity> {
	final CartServiceFragment cartService;
    final SelectWishlistDialogFragment wishlistDialog;
    final SavedCartItem item;

	WishlistSelectCallback(CartServiceFragment fragment, SelectWishlistDialogFragment selectDialog, SavedCartItem savedItem) {
		cartService = fragment;
		wishlistDialog = selectDialog;
		item = savedItem;
	}

	@Override
	public void onReady(CartActivity activity) {
		activity.showDialog(wishlistDialog, new WishlistResultListener(this));
	}
}
