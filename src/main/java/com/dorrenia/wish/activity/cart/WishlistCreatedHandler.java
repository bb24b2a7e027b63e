/*
 * Success path of the create-wishlist request: it wraps the new Wishlist in a
 * WishlistCreatedCallback and passes it to withMainContentTag, so the save happens in that
 * callback.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.api.service.commerce.WishlistService;
import com.dorrenia.wish.data.model.Wishlist;

class WishlistCreatedHandler implements WishlistService.Callback {
	final CreateWishlistResultListener listener;

	WishlistCreatedHandler(CreateWishlistResultListener resultListener) {
		listener = resultListener;
	}

	@Override
	public void onSuccess(Wishlist wishlist) {
		listener.callback.cartService.withMainContentTag(new WishlistCreatedCallback(this, wishlist), "FragmentTagMainContent");
	}
}
