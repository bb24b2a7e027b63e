/*
 * Completes a wallet payment. It pulls a token id out of Google Pay's payment data and sends it to
 * PaymentService, together with the raw payment data and the cart's currency, checkout options,
 * cart type and express-checkout source. A missing or unparseable token fails at once through
 * errorCallback, and the service is not called. Otherwise the service's answer becomes a
 * PlaceOrderResult with either an order id or an error message, code and cart spec.
 */
package com.dorrenia.wish.checkout.wallet;

import com.braintreepayments.api.BraintreeFragment;
import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CheckoutErrorSpec;
import com.dorrenia.wish.api.service.commerce.PaymentService;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.cart.placeorder.PlaceOrderHandler;
import com.google.android.gms.wallet.PaymentData;

import org.json.JSONObject;

public class TokenPaymentHandler extends PaymentHandler {

    private PaymentService paymentService = new PaymentService();

    @Override
    public void handle(
            final CartContext cartContext,
            PaymentData paymentData,
            BraintreeFragment nonce,
            final SuccessCallback successCallback,
            final ErrorCallback errorCallback) {
        // The token string is parsed as JSON and its "id" field is read, so {"id":"abc"} gives
        // "abc". A null token, invalid JSON or a missing id all leave tokenId null.
        String tokenId = null;
        if (paymentData.getPaymentMethodToken() != null && paymentData.getPaymentMethodToken().getToken() != null) {
            try {
                JSONObject tokenizationData = new JSONObject(paymentData.getPaymentMethodToken().getToken());
                tokenId = tokenizationData.getString("id");
            } catch (Exception e) {
                // ignore
            }
        }
        // On this early failure the result carries only a message. The error code and cart spec
        // keep PlaceOrderResult's defaults.
        if (tokenId == null) {
            String errorMessage = WishApplication.getInstance().getString(R.string.general_payment_error);
            PlaceOrderHandler.PlaceOrderResult result = new PlaceOrderHandler.PlaceOrderResult();
            result.errorMessage = errorMessage;
            errorCallback.onFailure(this, result);
            return;
        }

        // Null unless the cart is express checkout and a cart object exists, the same rule the
        // place-order handlers use.
        String expressCheckoutSource = null;
        if (cartContext.getCartType() == CartContext.CartType.COMMERCE_EXPRESS_CHECKOUT &&
                cartContext.getCart() != null) {
            expressCheckoutSource = cartContext.getCart().getCheckoutSource();
        }
        paymentService.requestService(cartContext.getCurrencyCode(), tokenId, paymentData, cartContext.getCheckoutOptions(), cartContext.getCartType().getValue(),
                expressCheckoutSource, new PaymentService.SuccessCallback() {
                    @Override
                    public void onSuccess(String orderId) {
                        PlaceOrderHandler.PlaceOrderResult result = new PlaceOrderHandler.PlaceOrderResult();
                        result.orderId = orderId;
                        successCallback.onSuccess(TokenPaymentHandler.this, result);
                    }
                }, new PaymentService.ErrorCallback() {
                    @Override
                    public void onError(String errorMessage, int errorCode, CheckoutErrorSpec errorSpec) {
                        // A null service message falls back to the general payment error string
                        // before the code and cart spec are copied into the result.
                        if (errorMessage == null) {
                            errorMessage = WishApplication.getInstance().getString(R.string.general_payment_error);
                        }
                        PlaceOrderHandler.PlaceOrderResult result = new PlaceOrderHandler.PlaceOrderResult();
                        result.errorMessage = errorMessage;
                        result.errorCode = errorCode;
                        result.applyCartResult(errorSpec);
                        errorCallback.onFailure(TokenPaymentHandler.this, result);
                    }
                });
    }
}
