/*
 * Error path for creating a wishlist from the cart: it reaches the cart service through the result
 * listener and its callback and shows the server's message.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.api.service.BaseApiService;

class WishlistCreateErrorHandler implements BaseApiService.ValueListener {
	final CreateWishlistResultListener listener;

	WishlistCreateErrorHandler(CreateWishlistResultListener resultListener) {
		listener = resultListener;
	}

	@Override
	public void onValue(String errorMessage) {
		listener.callback.cartService.showError(errorMessage);
	}
}
