/*
 * Sends the new email and the password to settings/change-email and posts the email the answer
 * returns, or the error with its response code. changeEmail only forwards to requestService, so
 * both entry points send the same request.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

/**
 * Changes the user's email (settings/change-email); the password confirms it, and the answer
 * gives the email now on the account.
 */
public class ChangeEmailService extends SingleRequestService {

    public interface ChangeEmailSuccessCallback {
        void onSuccess(String newEmail);
    }

    public void requestService(String newEmail, String password, final ChangeEmailSuccessCallback successCallback,
                               final BaseApiService.CodeErrorListener errorListener) {
        ApiRequest request = new ApiRequest("settings/change-email");
        request.addParameter("email", newEmail);
        request.addParameter("password", password);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // If the answer has no email field, the requested email is passed on instead.
                final String email = response.getData().optString("email", newEmail);
                post(() -> successCallback.onSuccess(email));
            }

            @Override
            public void onError(final ApiResponse response, final String error) {
                // The code is -1 when no response came back, so listeners can tell that case from
                // a code the server sent.
                post(() -> errorListener.onCodeError(error, response != null ? response.getCode() : -1));
            }
        });
    }

    public void changeEmail(String newEmail, String password, ChangeEmailSuccessCallback successCallback,
                            BaseApiService.CodeErrorListener errorListener) {
        requestService(newEmail, password, successCallback, errorListener);
    }
}
