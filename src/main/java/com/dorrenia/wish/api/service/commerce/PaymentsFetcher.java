/*
 * Makes one billing-info/get-payment-methods request with no parameters. It parses the answer into
 * PaymentData before posting it to the Callback. Errors are posted to the ValueListener only when
 * one was given.
 */
package com.dorrenia.wish.api.service.commerce;

import androidx.annotation.NonNull;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.PaymentData;

/**
 * Loads the user's saved cards and bank accounts; the answer is the user's payment methods as they are now.
 */
public class PaymentsFetcher extends SingleRequestService {

    public interface Callback {
        void onSuccess(@NonNull PaymentData paymentData);
    }

    public void fetch(final Callback callback, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("billing-info/get-payment-methods");
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final PaymentData paymentData = new PaymentData(response.getData());
                post(() -> callback.onSuccess(paymentData));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // Without an error listener a failure is dropped and the caller hears nothing.
                if (errorListener != null) {
                    post(() -> errorListener.onValue(error));
                }
            }
        });
    }
}
