/*
 * Makes one adyen/get-payment-methods request with no parameters. It deserializes the
 * payment_method object with the Adyen PaymentMethod serializer and picks the environment from the
 * answer. Both go to the callback through runOnMainThread. Errors go to the failure listener only
 * if one was given.
 */
package com.dorrenia.wish.api.service.commerce;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.core.api.Environment;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the Adyen banking payment method the cart offers (adyen/get-payment-methods) with the
 * Adyen environment the server uses, for the banking payment form's issuer list.
 */
public class PaymentDetailsService extends SingleRequestService {

    public interface PaymentDetailsCallback {
        void onPaymentMethodLoaded(PaymentMethod result, Environment environment);
    }

    public void requestPaymentMethod(final PaymentDetailsCallback callback, final BaseApiService.ValueListener failureListener) {
        executeRequest(new ApiRequest("adyen/get-payment-methods"), new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                JSONObject data = response.getData();
                // getJSONObject throws JSONException when payment_method is missing or not an
                // object. onSuccess declares that exception, so in that case the callback is never
                // reached.
                final PaymentMethod paymentMethod = PaymentMethod.SERIALIZER.deserialize(data.getJSONObject("payment_method"));
                // Only the exact value "test" selects TEST. A missing key, which optString reads
                // as an empty string, or any other value selects LIVE.
                final Environment environment = "test".equals(data.optString("environment")) ? Environment.TEST : Environment.LIVE;
                runOnMainThread(() -> callback.onPaymentMethodLoaded(paymentMethod, environment));
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                if (failureListener != null) {
                    runOnMainThread(() -> failureListener.onValue(errorMessage));
                }
            }
        });
    }
}
