/*
 * Turns the create-wishlist dialog's result into a server request: it logs the click with the item
 * id, reads the entered name from the extras, and asks WishlistService to create the wishlist for
 * the item, sending success to WishlistCreatedHandler and failure to WishlistCreateErrorHandler.
 */
package com.dorrenia.wish.activity.cart;

import android.os.Bundle;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.commerce.WishlistService;
import com.dorrenia.wish.dialog.BaseDialogFragment;

class CreateWishlistResultListener implements BaseDialogFragment.DialogListener {
	final CreateWishlistCallback callback;

	CreateWishlistResultListener(CreateWishlistCallback createCallback) {
		callback = createCallback;
	}

	@Override
	public void onResult(BaseDialogFragment dialog, int resultCode, Bundle extras) {
		EventTracker.logEventWithInfo(
			EventTracker.EventName.CLICK_SAVE_FOR_LATER_CREATE_WISHLIST,
			callback.item.getId()
		);
		String name = extras.getString("ResultName");
		// Both handlers keep this listener so they can reach the cart service and item later.
		callback.cartService.serviceClient.getService(WishlistService.class).createWishlist(callback.item.getId(), null, false, name, new WishlistCreatedHandler(this), new WishlistCreateErrorHandler(this));
	}

	@Override
	public void onDismissed(BaseDialogFragment dialogFragment) { }
}
