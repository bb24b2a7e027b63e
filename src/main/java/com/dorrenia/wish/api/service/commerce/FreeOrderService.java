/*
 * Places an order that needs no payment. requestService sends the currency, cart type, express
 * checkout source and any extra checkout options. On success, the order id is read from
 * transaction_id. On failure, PlaceOrderService.reportFailure receives this service, the response
 * and the message, and passes its result to errorCallback.onError.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.activity.cart.CheckoutErrorSpec;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

import java.util.Map;

/**
 * Places an order that costs nothing (a free gift, or a cart paid in full by credit); the answer
 * is the order id.
 */
public class FreeOrderService extends SingleRequestService {

    public interface SuccessCallback {
        void onSuccess(String orderId);
    }

    public interface ErrorCallback {
        void onError(String errorMessage, int errorCode, CheckoutErrorSpec errorSpec);
    }

    public void requestService(String currencyCode, Map<String, String> checkoutOptions, int cartType,
                               String expressCheckoutSource, final SuccessCallback successCallback,
                               final ErrorCallback errorCallback) {
        ApiRequest request = new ApiRequest("order/place-free");
        request.addParameter("currency", currencyCode);
        request.addParameter("cart_type", cartType);
        request.addParameter("express_checkout_source", expressCheckoutSource);
        // checkoutOptions may be null; when present, its entries are added as further parameters
        // after the fixed ones.
        if (checkoutOptions != null) {
            request.addParams(checkoutOptions);
        }
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final String orderId = PlaceOrderService.optString(response.getData(), "transaction_id");
                // Unlike most services in this package, the success callback goes through
                // runOnMainThread rather than post.
                runOnMainThread(() -> successCallback.onSuccess(orderId));
            }

            @Override
            public void onError(ApiResponse response, String errorMessage) {
                PlaceOrderService.reportFailure(FreeOrderService.this, response, errorMessage, errorCallback::onError);
            }
        });
    }
}
