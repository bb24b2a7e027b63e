/*
 * Sends one payment/google-pay/complete request with the currency, the token id, the cart type, an
 * optional express checkout source and the cart's checkout options. Success reads the placed
 * order's id. Failure collects the message, the response code and a parsed CheckoutErrorSpec. Both
 * callbacks are posted.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.activity.cart.CheckoutErrorSpec;
import com.dorrenia.wish.activity.cart.CheckoutErrorSpecParser;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.google.android.gms.wallet.PaymentData;

import org.json.JSONException;

import java.util.Map;

/**
 * Pays the cart with a Google Pay result (payment/google-pay/complete): the gateway token id and the
 * cart's checkout options; the answer names the placed order.
 */
public class PaymentService extends SingleRequestService {

    public interface SuccessCallback {
        void onSuccess(String orderId);
    }

    public interface ErrorCallback {
        void onError(String errorMessage, int errorCode, CheckoutErrorSpec errorSpec);
    }

    public void requestService(String currencyCode, String tokenId, PaymentData paymentData,
                               Map<String, String> checkoutOptions, int cartType, String expressCheckoutSource,
                               final SuccessCallback successCallback, final ErrorCallback errorCallback) {
        ApiRequest request = new ApiRequest("payment/google-pay/complete");
        request.addParameter("currency", currencyCode);
        request.addParameter("token_id", tokenId);
        request.addParameter("cart_type", cartType);
        // Only a non-null source is added to the request.
        if (expressCheckoutSource != null) {
            request.addParameter("express_checkout_source", expressCheckoutSource);
        }
        // The cart's checkout options travel in the same request, added after the fixed
        // parameters.
        request.addParams(checkoutOptions);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                // The order id is read from transaction_id; getString throws when it is missing,
                // so successCallback never gets a null id.
                final String orderId = response.getData().getString("transaction_id");
                post(() -> successCallback.onSuccess(orderId));
            }

            @Override
            public void onError(ApiResponse response, String errorMessage) {
                // A null response gives -1 as the code, and the spec parser is handed that same
                // response even when it is null.
                final int errorCode = response != null ? response.getCode() : -1;
                final CheckoutErrorSpec errorSpec = CheckoutErrorSpecParser.parseCheckoutErrorSpec(response);
                post(() -> errorCallback.onError(errorMessage, errorCode, errorSpec));
            }
        });
    }
}
