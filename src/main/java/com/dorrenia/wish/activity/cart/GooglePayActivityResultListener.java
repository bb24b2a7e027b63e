/*
 * Handles the result of the Google Pay payment sheet launched by GooglePayCallback, hiding
 * progress first in every case.
 */
package com.dorrenia.wish.activity.cart;

import android.content.Intent;
import android.os.Bundle;

import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.checkout.wallet.GooglePayHelper;
import com.google.android.gms.wallet.PaymentData;

class GooglePayActivityResultListener implements BaseActivity.ActivityResultListener {
    final GooglePayCallback callback;

    GooglePayActivityResultListener(GooglePayCallback googlePayCallback) {
        this.callback = googlePayCallback;
    }

    @Override
    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        this.callback.fragment.hideProgress();
        // -1 is Activity.RESULT_OK. The payment data is stored in the cart context, the mode is
        // set to Google Pay, billing proceeds with the commerce-loan flag false, and the flat
        // discount is applied after that.
        if (resultCode == -1) {
            PaymentData paymentData = PaymentData.getFromIntent(data);
            this.callback.fragment.cartContext.setGooglePaymentData(paymentData);
            this.callback.fragment.cartContext.setPaymentMode("PaymentModeGoogle");
            Bundle bundle = new Bundle();
            bundle.putBoolean("paramIsForCommerceLoan", false);
            this.callback.fragment.proceedWithBilling(PaymentMode.CartBillingEvent.GOOGLE_PAY, bundle, null, false, null);
            this.callback.fragment.applyFlatDiscount(this.callback.flatDiscount);
        } else if (resultCode == 0) {
            this.callback.fragment.onGooglePayCanceled(this.callback.flatDiscount);
        } else {
            // Any other code is shown as an error message looked up from the wallet error extra;
            // 413 is only the fallback used when that extra is absent.
            this.callback.fragment.showError(GooglePayHelper.getInstance().getErrorMessage(data.getIntExtra("com.google.android.gms.wallet.EXTRA_ERROR_CODE", 413)));
        }
    }
}
