/*
 * Handles the confirmation from RemoveItemPromptCallback: only result 1 removes the item by id and
 * option id, and dismissal or any other code does nothing here.
 */
package com.dorrenia.wish.activity.cart;

import android.os.Bundle;

import com.dorrenia.wish.dialog.BaseDialogFragment;

class RemoveItemConfirmListener implements BaseDialogFragment.DialogListener {
	final RemoveItemPromptCallback callback;

	RemoveItemConfirmListener(RemoveItemPromptCallback promptCallback) {
		callback = promptCallback;
	}

	@Override
	public void onResult(BaseDialogFragment dialog, int resultCode, Bundle extras) {
		// 1 is the confirming button
		if (resultCode == 1) {
			callback.cartService.removeFromCart(callback.item.getId(), callback.item.getOptionsId(), null, 0);
		}
	}

	@Override
	public void onDismissed(BaseDialogFragment dialogFragment) { }
}
