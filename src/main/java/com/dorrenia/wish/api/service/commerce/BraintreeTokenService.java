/*
 * Fetches a client token from payment/braintree/get-client-token for the ClientTokenApi it
 * implements, posting the token to the callback or the error message to the ValueListener.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

/**
 * Fetches the card processor's client token for this user (payment/braintree/get-client-token).
 */
public class BraintreeTokenService extends SingleRequestService implements ClientTokenApi {

    public void fetch(final TokenCallback callback, final BaseApiService.ValueListener errorListener) {
        executeRequest(new ApiRequest("payment/braintree/get-client-token"), new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The null default means a missing client_token reaches onTokenReceived as null.
                final String token = response.getData().optString("client_token", null);
                post(() -> callback.onTokenReceived(token));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
