/*
 * Acts on the choice from the remove-from-cart dialog built by RemoveFromCartPromptCallback.
 * Result 0 removes the item and result 1 calls removeAfterConfirm. Each path logs a click with the
 * item id, plus extra mystery-box or free-gift events decided by the flags the prompt passed in.
 */
package com.dorrenia.wish.activity.cart;

import android.os.Bundle;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.dialog.BaseDialogFragment;

class RemoveFromCartChoiceListener implements BaseDialogFragment.DialogListener {
	final RemoveFromCartPromptCallback callback;
    /**
     * At most one of mysteryBox and freeGift is true, since the prompt sets freeGift only for a
     * gift that is not a mystery box.
     */
    final boolean mysteryBox;
    final boolean freeGift;

	RemoveFromCartChoiceListener(RemoveFromCartPromptCallback promptCallback, boolean isMysteryBox, boolean isFreeGift) {
		callback = promptCallback;
		mysteryBox = isMysteryBox;
		freeGift = isFreeGift;
	}

	@Override
	public void onDismissed(BaseDialogFragment dialogFragment) {
		// Closing the dialog without a button still logs a close event for the item.
		EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_FULL_SCREEN_REMOVE_FROM_CART_X, callback.item.getId());
		if (mysteryBox) {
			EventTracker.logEvent(EventTracker.EventName.CLICK_MYSTERY_BOX_CONFIRM_CART_REMOVE_MODAL_CLOSE);
		}
	}

	@Override
	public void onResult(BaseDialogFragment dialog, int resultCode, Bundle extras) {
		switch (resultCode) {
			// remove button
			case 0:
				EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_FULL_SCREEN_REMOVE_FROM_CART_CONFIRM, callback.item.getId());
				if (mysteryBox) {
					EventTracker.logEvent(EventTracker.EventName.CLICK_MYSTERY_BOX_CONFIRM_CART_REMOVE_MODAL_REMOVE);
				} else if (freeGift) {
					EventTracker.EventName.CLICK_FREE_GIFT_REMOVE_FROM_CART.log();
				}
				// Same removal call, with null and 0, as the other removal listeners use.
				callback.cartService.removeFromCart(callback.item.getId(), callback.item.getOptionsId(), null, 0);
				break;
			// save to wishlist button
			case 1:
				EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_FULL_SCREEN_REMOVE_FROM_CART_SAVE, callback.item.getId());
				if (mysteryBox) {
					EventTracker.logEvent(EventTracker.EventName.CLICK_MYSTERY_BOX_CONFIRM_CART_REMOVE_MODAL_CLOSE);
				}
				callback.cartService.removeAfterConfirm(callback.item);
				break;
		}
	}
}
