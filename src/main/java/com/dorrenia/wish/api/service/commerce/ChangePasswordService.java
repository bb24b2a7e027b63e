/*
 * Sends the old and new password to settings/change-password, posts completion on success, and on
 * failure posts the error with the response code.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

/**
 * Changes the user's password (settings/change-password). The error code tells a wrong old
 * password (10) from a rejected new one (12).
 */
public class ChangePasswordService extends SingleRequestService {

    public void requestService(String oldPassword, String newPassword, final BaseApiService.CompletionListener completionListener,
                               final BaseApiService.CodeErrorListener errorListener) {
        ApiRequest request = new ApiRequest("settings/change-password");
        request.addParameter("old_password", oldPassword);
        request.addParameter("new_password", newPassword);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Both listeners are used without a null check, so callers must pass both.
                post(completionListener::onComplete);
            }

            @Override
            public void onError(final ApiResponse response, final String error) {
                // -1 stands for no response at all and matches neither documented code.
                post(() -> errorListener.onCodeError(error, response != null ? response.getCode() : -1));
            }
        });
    }
}
