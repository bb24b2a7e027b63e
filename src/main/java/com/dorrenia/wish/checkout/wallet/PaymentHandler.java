/*
 * Declares the contract for wallet payment handlers. handle receives the cart context, Google Pay
 * payment data and a Braintree fragment, and reports through either a success or an error
 * callback. Each callback gets the handler itself and a PlaceOrderHandler.PlaceOrderResult.
 */
package com.dorrenia.wish.checkout.wallet;

import com.braintreepayments.api.BraintreeFragment;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.cart.placeorder.PlaceOrderHandler;
import com.google.android.gms.wallet.PaymentData;

/**
 * Abstraction used for handling different available payment types
 */
public abstract class PaymentHandler {

    public interface SuccessCallback {
        void onSuccess(PaymentHandler paymentHandler, PlaceOrderHandler.PlaceOrderResult result);
    }

    public interface ErrorCallback {
        void onFailure(PaymentHandler paymentHandler, PlaceOrderHandler.PlaceOrderResult result);
    }

    public abstract void handle(
            CartContext cartContext,
            PaymentData paymentData,
            BraintreeFragment nonce,
            SuccessCallback successCallback,
            ErrorCallback errorCallback);
}
