/*
 * Asks the user to confirm leaving payment entry. onReady builds an are-you-sure dialog from two
 * resource strings and shows it with a CancelPaymentConfirmListener, which reads this object's
 * cartService, event and reopenSheet when the user confirms.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

class CancelPaymentPromptCallback implements BaseWishFragment.WishCallback<CartActivity> {
	final CartServiceFragment cartService;
    final PaymentMode.CartBillingEvent event;
    /**
     * Passed unchanged to cancelPaymentEntry; this class never reads it itself.
     */
    final boolean reopenSheet;

	CancelPaymentPromptCallback(CartServiceFragment fragment, PaymentMode.CartBillingEvent billingEvent, boolean reopen) {
		cartService = fragment;
		event = billingEvent;
		reopenSheet = reopen;
	}

	@Override
	public void onReady(CartActivity activity) {
		BaseDialogFragment dialog = DialogFactory.createDialog(
			activity.getString(R.string.are_you_sure),
			activity.getString(R.string.do_you_want_to_cancel_entering_payment)
		);
		activity.showDialog(dialog, new CancelPaymentConfirmListener(this));
	}
}
