/*
 * Sends a user id and token to mobile/push/remove-token through the submit method of
 * ParameterizedPaymentService, so it can be used wherever that interface is expected. Success
 * posts completion, and failure posts the error text.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

/**
 * Tells the server to stop sending push messages for a user to this device's token
 * (mobile/push/remove-token).
 */
public class RemoveFcmTokenService extends SingleRequestService implements ParameterizedPaymentService {

    /**
     * Both listeners are called without null checks and must be non-null.
     */
    @Override
    public void submit(String userId, String token, final BaseApiService.CompletionListener completionListener,
                       final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("mobile/push/remove-token");
        request.addParameter("user_id", userId);
        request.addParameter("token", token);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                post(completionListener::onComplete);
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
