/*
 * Fires a one-way report of a failed login: both listener outcomes are empty, so no caller hears
 * back. The listener also supplies a request tag through getTag, for RequestTrackingService.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.RequestTrackingService;

/**
 * Reports a failed login to the server (mobile/log-login-error): the login kind, the message and
 * the error code or HTTP status, where known.
 */
public class LoginErrorLogService extends RequestTrackingService {

    public void logError(final String loginMode, String message, Integer errorCode, Integer statusCode) {
        ApiRequest request = new ApiRequest("mobile/log-login-error");
        request.addParameter("login_mode", loginMode);
        request.addParameter("message", message);
        // errorCode and statusCode are boxed Integers, so either can be left null when it is
        // unknown.
        request.addParameter("error_code", errorCode);
        request.addParameter("status_code", statusCode);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
            }

            @Override
            public void onError(ApiResponse response, String error) {
            }

            @Override
            public String getTag() {
                // Appending System.nanoTime means two reports for the same loginMode normally get
                // different tags.
                return loginMode + System.nanoTime();
            }
        });
    }
}
