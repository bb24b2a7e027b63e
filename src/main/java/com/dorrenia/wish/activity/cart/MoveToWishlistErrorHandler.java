/*
 * Error path of the move-to-wishlist request: it reaches the fragment through the dialog result
 * listener and shows the server's error message there.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.api.service.BaseApiService;

class MoveToWishlistErrorHandler implements BaseApiService.ValueListener {
	final WishlistDialogResultListener listener;

	MoveToWishlistErrorHandler(WishlistDialogResultListener resultListener) {
		listener = resultListener;
	}

	@Override
	public void onValue(String errorMessage) {
		listener.callback.fragment.showError(errorMessage);
	}
}
