/*
 * Handles the billing redirect dialog's outcome. A button id other than the mode count selects the
 * payment mode at that index, shows progress and starts the billing redirect with success and
 * error listeners, both of which hide progress afterwards. The extra close button and dismissal
 * only log a close event.
 */
package com.dorrenia.wish.activity.cart;

import android.os.Bundle;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.dialog.BaseDialogFragment;

import java.util.ArrayList;

class BillingRedirectResultListener implements BaseDialogFragment.DialogListener {
    final BillingRedirectDialogCallback callback;
    final ArrayList paymentModes;

    BillingRedirectResultListener(BillingRedirectDialogCallback callback, ArrayList paymentModes) {
        this.callback = callback;
        this.paymentModes = paymentModes;
    }

    @Override
    public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle resultBundle) {
        // The button after the payment mode options closes the dialog
        if (resultCode != this.paymentModes.size()) {
            this.callback.fragment.showProgress();
            // The logged info is the chosen mode's enum ordinal as a string, for example "2" for
            // the third declared constant.
            EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_CART_BILLING_REDIRECT_OPTION, Integer.toString(((Cart.PaymentMode) this.paymentModes.get(resultCode)).ordinal()));
            this.callback.fragment.startBillingRedirect(new BillingRedirectSuccessListener(this, resultCode), new BillingRedirectErrorListener(this));
            return;
        }
        EventTracker.logEvent(EventTracker.EventName.CLICK_CART_BILLING_REDIRECT_CLOSE);
    }

    @Override
    public void onDismissed(BaseDialogFragment dialogFragment) {
        EventTracker.logEvent(EventTracker.EventName.CLICK_CART_BILLING_REDIRECT_CLOSE);
    }
}
