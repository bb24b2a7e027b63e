/*
 * Success path of the move-to-wishlist request: it wraps the returned Wishlist in a
 * MoveToWishlistCallback and passes it to withMainContentTag, leaving the actual save to that
 * callback.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.api.service.commerce.WishlistService;
import com.dorrenia.wish.data.model.Wishlist;

class MoveToWishlistHandler implements WishlistService.Callback {
	final WishlistDialogResultListener listener;

	MoveToWishlistHandler(WishlistDialogResultListener resultListener) {
		listener = resultListener;
	}

	@Override
	public void onSuccess(Wishlist wishlist) {
		listener.callback.fragment.withMainContentTag(new MoveToWishlistCallback(this, wishlist), "FragmentTagMainContent");
	}
}
