/*
 * Acts on the save-for-later prompt: result 0 logs the click with the item id and saves the item
 * for later, result 1 logs a remove event and removes the item from the cart, and dismissal or
 * other codes do nothing.
 */
package com.dorrenia.wish.activity.cart;

import android.os.Bundle;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.dialog.BaseDialogFragment;

class SaveForLaterChoiceListener implements BaseDialogFragment.DialogListener {
	final SaveForLaterPromptCallback callback;

	SaveForLaterChoiceListener(SaveForLaterPromptCallback promptCallback) {
		callback = promptCallback;
	}

	@Override
	public void onDismissed(BaseDialogFragment dialogFragment) { }

	@Override
	public void onResult(BaseDialogFragment dialog, int resultCode, Bundle extras) {

		switch (resultCode) {
			// save for later button
			case 0:
				EventTracker.logEventWithInfo(
					EventTracker.EventName.CLICK_SAVE_FOR_LATER,
					callback.item.getId()
				);
				callback.cartService.saveForLater(callback.item);
				break;
			// remove item button
			case 1:
				// Unlike case 0, this event carries no item id.
				EventTracker.logEvent(EventTracker.EventName.CLICK_SAVE_FOR_LATER_REMOVE_FROM_CART);
				callback.cartService.removeFromCart(callback.item.getId(), callback.item.getOptionsId(), null, 0);
				break;
		}
	}
}
