/*
 * Launches Google Pay once the cart activity is ready. It builds a payment data request from the
 * cart context, registers a GooglePayActivityResultListener to obtain a result id, and passes that
 * id to the service fragment's loadPaymentData.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.checkout.wallet.GooglePayHelper;
import com.dorrenia.wish.model.FlatDiscountSpec;
import com.google.android.gms.wallet.PaymentDataRequest;

class GooglePayCallback implements BaseWishFragment.WishCallback<CartActivity> {
    final CartServiceFragment fragment;
    final FlatDiscountSpec flatDiscount;

    GooglePayCallback(CartServiceFragment cartServiceFragment, FlatDiscountSpec flatDiscountSpec) {
        this.fragment = cartServiceFragment;
        this.flatDiscount = flatDiscountSpec;
    }

    @Override
    public void onReady(CartActivity cartActivity) {
        PaymentDataRequest walletOptions = GooglePayHelper.getInstance().buildPaymentDataRequest(this.fragment.cartContext);
        // Registering first means the id handed to loadPaymentData already maps to the listener
        // that will receive the result.
        int activityResultId = cartActivity.addActivityResultListener(new GooglePayActivityResultListener(this));
        cartActivity.getServiceFragment().loadPaymentData(walletOptions, activityResultId);
    }
}
