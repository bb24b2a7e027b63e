/*
 * Acts on the PayPal switch dialog. Id 0 sets the cart context's payment mode to
 * "PaymentModePayPal", logs a continue click and applies the held promo as a flat discount. Id 1
 * logs a not-now click and dismisses the dialog.
 */
package com.dorrenia.wish.activity.cart;

import android.os.Bundle;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.dialog.BaseDialogFragment;

class PayPalSwitchResultListener implements BaseDialogFragment.DialogListener {
    final PayPalSwitchDialogCallback callback;

    PayPalSwitchResultListener(PayPalSwitchDialogCallback payPalSwitchDialogCallback) {
        this.callback = payPalSwitchDialogCallback;
    }

    @Override
    public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle resultBundle) {
        switch (resultCode) {
            case 0:
                // The payment mode is set before the discount is applied, so applyFlatDiscount
                // runs with PayPal already selected.
                this.callback.cartServiceFragment.cartContext.setPaymentMode("PaymentModePayPal");
                EventTracker.EventName.CLICK_FLAT_DISCOUNT_SWITCH_TO_PAYPAL_DIALOG_CONTINUE.log();
                this.callback.cartServiceFragment.applyFlatDiscount(this.callback.promo);
                return;
            case 1:
                EventTracker.EventName.CLICK_FLAT_DISCOUNT_SWITCH_TO_PAYPAL_DIALOG_NOT_NOW.log();
                dialogFragment.dismissDialog();
                return;
            // Other ids, like dismissal, leave the payment mode unchanged.
            default:
                return;
        }
    }

    @Override
    public void onDismissed(BaseDialogFragment dialogFragment) {
    }
}
