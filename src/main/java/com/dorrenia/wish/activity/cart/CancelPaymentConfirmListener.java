/*
 * Handles the answer to the cancel-payment dialog from CancelPaymentPromptCallback, and only
 * cancels payment entry on confirmation, passing on the billing event and reopen flag.
 */
package com.dorrenia.wish.activity.cart;

import android.os.Bundle;

import com.dorrenia.wish.dialog.BaseDialogFragment;

class CancelPaymentConfirmListener implements BaseDialogFragment.DialogListener {
	final CancelPaymentPromptCallback callback;

	CancelPaymentConfirmListener(CancelPaymentPromptCallback promptCallback) {
		callback = promptCallback;
	}

	@Override
	public void onResult(BaseDialogFragment dialog, int resultCode, Bundle extras) {
		// 1 is the confirming button
		if (resultCode == 1) {
			callback.cartService.cancelPaymentEntry(callback.event, callback.reopenSheet);
		}
	}

	/**
	 * Dismissing the dialog takes no action here.
	 */
	@Override
	public void onDismissed(BaseDialogFragment dialogFragment) { }
}
