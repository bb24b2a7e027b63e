/*
 * Acts on the save-to-wishlist prompt for a saved item: result 0 calls saveToWishlist and result 1
 * calls saveToWishlistAndRemove. Both log an event with the item id, and dismissal does nothing.
 */
package com.dorrenia.wish.activity.cart;

import android.os.Bundle;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.dialog.BaseDialogFragment;

class SaveToWishlistChoiceListener implements BaseDialogFragment.DialogListener {
	final SaveToWishlistPromptCallback callback;

	SaveToWishlistChoiceListener(SaveToWishlistPromptCallback promptCallback) {
		callback = promptCallback;
	}

	@Override
	public void onDismissed(BaseDialogFragment dialogFragment) { }

	@Override
	public void onResult(BaseDialogFragment dialog, int resultCode, Bundle extras) {

		switch (resultCode) {
			// save to wishlist button
			case 0:
				EventTracker.logEventWithInfo(
					EventTracker.EventName.CLICK_SAVE_FOR_LATER_SAVE_TO_WISHLIST,
					callback.item.getId()
				);
				callback.cartService.saveToWishlist(callback.item);
				break;
			// remove item button
			case 1:
				EventTracker.logEventWithInfo(
					EventTracker.EventName.CLICK_MOBILE_SAVE_FOR_LATER_AND_REMOVE,
					callback.item.getId()
				);
				// The true flag goes straight to the cart service; this class gives it no meaning.
				callback.cartService.saveToWishlistAndRemove(callback.item,  true);
				break;
		}
	}
}
