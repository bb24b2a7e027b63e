/*
 * Success path after a wishlist is obtained for a saved-for-later item: it wraps the Wishlist in
 * an AddToWishlistPromptCallback and passes it to withMainContentTag, which leads to moving the
 * item there.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.api.service.commerce.WishlistService;
import com.dorrenia.wish.data.model.SavedCartItem;
import com.dorrenia.wish.data.model.Wishlist;

class SaveForLaterWishlistCallback implements WishlistService.Callback {
	final CartServiceFragment cartService;
    final SavedCartItem item;

	SaveForLaterWishlistCallback(CartServiceFragment fragment, SavedCartItem savedItem) {
		cartService = fragment;
		item = savedItem;
	}

	@Override
	public void onSuccess(Wishlist wishlist) {
		cartService.withMainContentTag(new AddToWishlistPromptCallback(this, wishlist), "FragmentTagMainContent");
	}
}
