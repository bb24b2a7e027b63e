/*
 * Routes the wishlist picker's result for a saved item either to saveToDefaultWishlist or, from
 * the Wishlist parcel under ResultWishlist, to saveToWishlistById.
 */
package com.dorrenia.wish.activity.cart;

import android.os.Bundle;

import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.data.model.Wishlist;

class WishlistResultListener implements BaseDialogFragment.DialogListener {
	final WishlistSelectCallback callback;

	WishlistResultListener(WishlistSelectCallback selectCallback) {
		callback = selectCallback;
	}

	@Override
	public void onResult(BaseDialogFragment dialog, int resultCode, Bundle extras) {
		// 2000: the default wishlist was chosen
		if (resultCode == 2000) {
			callback.cartService.saveToDefaultWishlist(callback.item);
		} else if (extras != null) {
			Wishlist wishlist = extras.getParcelable("ResultWishlist");
			if (wishlist != null) {
				callback.cartService.saveToWishlistById(callback.item, wishlist.getWishlistId());
			}
		}
	}

	@Override
	public void onDismissed(BaseDialogFragment dialogFragment) { }
}
