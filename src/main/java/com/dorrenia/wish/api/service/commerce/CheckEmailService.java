/*
 * Sends the email to email-exists and posts a Boolean to the exists listener; errors are posted
 * only when an error listener is given.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

/**
 * Asks whether an account already has the given email (email-exists): true sends the sign-up
 * flow to sign in instead.
 */
public class CheckEmailService extends SingleRequestService {

    public void check(String email, final BaseApiService.SuccessListener<Boolean> existsListener,
                      final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("email-exists");
        request.addParameter("email", email);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // A null data object and a missing exists field both give false.
                final boolean exists = response.getData() != null && response.getData().optBoolean("exists");
                // existsListener is called without a null check, so it must be set.
                post(() -> existsListener.onSuccess(exists));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (errorListener != null) {
                    // With a null error listener, a failed check reports nothing.
                    post(() -> errorListener.onValue(error));
                }
            }
        });
    }
}
