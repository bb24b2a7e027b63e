/*
 * Places a card order at payment/braintree/place-order with the cart details, a nonce and the
 * saved card id, then parses the answer into a CompleteBraintreePaymentResponse that reaches the
 * success callback through runOnMainThread. Its transaction id, requires_action flag and nonce
 * match the inputs BraintreeSubmitNonceService takes; failures go through
 * PlaceOrderService.reportFailure.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.CompleteBraintreePaymentResponse;

import org.json.JSONObject;

/**
 * Places the cart's order paid by card through Braintree (a saved card, or a new card's nonce);
 * the answer is the transaction, which may ask for a 3-D Secure verification first.
 */
public class BraintreePlaceOrderService extends SingleRequestService {

    public interface SuccessCallback {
        void onSuccess(CompleteBraintreePaymentResponse response);
    }

    public void submitOrder(String cartId, String cachedNonce, String nonce, String cartKey, String tokenizedCardId,
                            int cartType, String expressToken, final SuccessCallback successCallback,
                            final PlaceOrderService.FailureCallback failureCallback) {
        ApiRequest request = new ApiRequest("payment/braintree/place-order");
        request.addParameter("cart_id", cartId);
        // A fresh nonce wins over the cached one: with nonce null and cachedNonce set, the cached
        // value is sent; with both null, null is sent.
        request.addParameter("nonce", nonce != null ? nonce : cachedNonce);
        request.addParameter("cart_key", cartKey);
        request.addParameter("card_id", tokenizedCardId);
        request.addParameter("cart_type", cartType);
        request.addParameter("express_token", expressToken);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final CompleteBraintreePaymentResponse result = parse(response.getData());
                runOnMainThread(() -> successCallback.onSuccess(result));
            }

            @Override
            public void onError(ApiResponse response, String errorMessage) {
                PlaceOrderService.reportFailure(BraintreePlaceOrderService.this, response, errorMessage, failureCallback);
            }
        });
    }

    /**
     * transaction_id and requires_action use JSONObject's own opt methods, so a missing id is
     * never null and a missing flag reads false; the other three fields go through
     * PlaceOrderService.optString.
     */
    static CompleteBraintreePaymentResponse parse(JSONObject data) {
        return new CompleteBraintreePaymentResponse(data.optString("transaction_id"), data.optBoolean("requires_action"),
                PlaceOrderService.optString(data, "nonce"), PlaceOrderService.optString(data, "amount"),
                PlaceOrderService.optString(data, "bin"));
    }
}
