/*
 * Sends the cart id, key, type and express token to payment/boleto/place-order and hands the order
 * id to the success callback through runOnMainThread. Failures go through
 * PlaceOrderService.reportFailure, the same path the Braintree services use, which reports to this
 * class's own FailureCallback.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.activity.cart.CheckoutErrorSpec;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

/**
 * Places the cart's order paid by Boleto (a bank slip the buyer pays later); the answer is the
 * order id.
 */
public class BoletoPlaceOrderService extends SingleRequestService {

    public interface SuccessCallback {
        void onSuccess(String orderId);
    }

    public interface FailureCallback {
        void onFailure(String message, int errorCode, CheckoutErrorSpec errorSpec);
    }

    public void submitOrder(String cartId, String cartKey, int cartType, String expressToken,
                            final SuccessCallback successCallback, final FailureCallback failureCallback) {
        ApiRequest request = new ApiRequest("payment/boleto/place-order");
        request.addParameter("cart_id", cartId);
        request.addParameter("cart_key", cartKey);
        request.addParameter("cart_type", cartType);
        request.addParameter("express_token", expressToken);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The order id comes from the answer's transaction_id field, read with
                // PlaceOrderService.optString as in BraintreeSubmitNonceService.
                final String orderId = PlaceOrderService.optString(response.getData(), "transaction_id");
                runOnMainThread(() -> successCallback.onSuccess(orderId));
            }

            @Override
            public void onError(ApiResponse response, String errorMessage) {
                // The method reference adapts this class's own FailureCallback to the type
                // reportFailure takes, where the Braintree services pass a
                // PlaceOrderService.FailureCallback directly; this service is passed as the first
                // argument.
                PlaceOrderService.reportFailure(BoletoPlaceOrderService.this, response, errorMessage,
                        failureCallback::onFailure);
            }
        });
    }
}
