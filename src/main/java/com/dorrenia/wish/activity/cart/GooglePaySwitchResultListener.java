/*
 * Acts on the Google Pay switch dialog. Id 0 logs a continue click and asks the fragment to switch
 * to Google Pay with the held flat discount. Id 1 logs a not-now click and dismisses the dialog.
 * Other ids and dismissal are ignored.
 */
package com.dorrenia.wish.activity.cart;

import android.os.Bundle;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.dialog.BaseDialogFragment;

class GooglePaySwitchResultListener implements BaseDialogFragment.DialogListener {
    final GooglePaySwitchDialogCallback callback;

    GooglePaySwitchResultListener(GooglePaySwitchDialogCallback googlePaySwitchDialogCallback) {
        this.callback = googlePaySwitchDialogCallback;
    }

    @Override
    public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle resultBundle) {
        switch (resultCode) {
            case 0:
                EventTracker.EventName.CLICK_FLAT_DISCOUNT_SWITCH_TO_GOOGLE_PAY_DIALOG_CONTINUE.log();
                this.callback.fragment.switchToGooglePay(this.callback.flatDiscount);
                return;
            case 1:
                EventTracker.EventName.CLICK_FLAT_DISCOUNT_SWITCH_TO_GOOGLE_PAY_DIALOG_NOT_NOW.log();
                dialogFragment.dismissDialog();
                return;
            // Ids other than 0 and 1 match no button the dialog defines, so they are dropped.
            default:
                return;
        }
    }

    @Override
    public void onDismissed(BaseDialogFragment dialogFragment) {
    }
}
