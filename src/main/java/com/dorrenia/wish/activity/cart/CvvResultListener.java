/*
 * Places the card order through the stored handler and listeners, using the CVV string found under
 * "ResultCVV" in the dialog's result bundle.
 */
package com.dorrenia.wish.activity.cart;

import android.os.Bundle;

import com.dorrenia.wish.dialog.BaseDialogFragment;

class CvvResultListener implements BaseDialogFragment.DialogListener {
    final CvvDialogCallback callback;

    CvvResultListener(CvvDialogCallback cvvDialogCallback) {
        this.callback = cvvDialogCallback;
    }

    @Override
    public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle resultBundle) {
        // A null bundle means no CVV came back, so no order is placed; dismissal does nothing
        // either.
        if (resultBundle != null) {
            this.callback.handler.placeOrderWithCard(this.callback.successListener, this.callback.listener, resultBundle.getString("ResultCVV"));
        }
    }

    @Override
    public void onDismissed(BaseDialogFragment dialogFragment) {
    }
}
