/*
 * Places the cart's order paid through PayPal future pay. requestService sends device data,
 * currency, cart type, express checkout source and optional checkout options. Success yields the
 * order id from transaction_id. Failure yields the message, a retry flag, the error code and a
 * CheckoutErrorSpec. Both outcomes are delivered through runOnMainThread.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.activity.cart.CheckoutErrorSpec;
import com.dorrenia.wish.activity.cart.CheckoutErrorSpecParser;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

import java.util.Map;

/**
 * Places the cart's order paid with the user's saved PayPal billing agreement; the answer is the
 * order id. When the server rejects the agreement it asks for a retry, and the caller authorises
 * PayPal again.
 */
public class FuturePayService extends SingleRequestService {

    public interface SuccessCallback {
        void onSuccess(String orderId);
    }

    public interface ErrorCallback {
        void onError(String errorMessage, boolean retry, int errorCode, CheckoutErrorSpec errorSpec);
    }

    public void requestService(String deviceData, String currencyCode, Map<String, String> checkoutOptions, int cartType,
                               String expressCheckoutSource, final SuccessCallback successCallback,
                               final ErrorCallback errorCallback) {
        ApiRequest request = new ApiRequest("payment/paypal/future-pay");
        // deviceData is sent exactly as given; nothing here checks it.
        request.addParameter("device_data", deviceData);
        request.addParameter("currency", currencyCode);
        request.addParameter("cart_type", cartType);
        request.addParameter("express_checkout_source", expressCheckoutSource);
        if (checkoutOptions != null) {
            request.addParams(checkoutOptions);
        }
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final String orderId = PlaceOrderService.optString(response.getData(), "transaction_id");
                runOnMainThread(() -> successCallback.onSuccess(orderId));
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                // With no response the code is -1, so a callback can tell a missing answer from a
                // server code.
                final int errorCode = response != null ? response.getCode() : -1;
                // retry is true only when the error data carries retry set to true. A null
                // response, null data or a missing key all give false.
                final boolean retry = response != null && response.getData() != null && response.getData().optBoolean("retry");
                // The parser receives the response even when it is null.
                final CheckoutErrorSpec spec = CheckoutErrorSpecParser.parseCheckoutErrorSpec(response);
                runOnMainThread(() -> errorCallback.onError(errorMessage, retry, errorCode, spec));
            }
        });
    }
}
