/*
 * Sends the card id and builds PaymentData from the whole answer data, which is posted to the
 * callback. A failure posts the message only when an error listener is given.
 */
package com.dorrenia.wish.api.service.commerce;

import androidx.annotation.NonNull;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.PaymentData;

/**
 * Makes a saved card the one used by default; the answer is the user's payment methods as they are now.
 */
public class DefaultCardService extends SingleRequestService {

    public interface Callback {
        void onSuccess(@NonNull PaymentData paymentData);
    }

    public void setDefaultCard(String cardId, final Callback callback, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("billing-info/set-default-card");
        request.addParameter("card_id", cardId);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // callback is used without a null check, while errorListener may be null. A
                // PaymentData is always built here, even from sparse data, which matches the
                // @NonNull on the interface.
                final PaymentData paymentData = new PaymentData(response.getData());
                post(() -> callback.onSuccess(paymentData));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (errorListener != null) {
                    post(() -> errorListener.onValue(error));
                }
            }
        });
    }
}
