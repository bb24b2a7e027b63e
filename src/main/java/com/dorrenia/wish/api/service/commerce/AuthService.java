/*
 * Builds an fb-login request from the login context's Facebook id, adds the shared context fields,
 * and hands it to sendLogin with a bundle and a FACEBOOK credential carrying the same id. Failures
 * go to the failure listener with the error, the response code and the context's email.
 */
package com.dorrenia.wish.api.service.commerce;

import android.os.Bundle;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginMode;

/**
 * Logs in with a Facebook account (fb-login).
 */
public class AuthService extends LoginRequest {

    public void requestLogin(LoginContext context, LoginSuccessListener successListener,
                             final LoginFailureListener failureListener) {
        ApiRequest request = new ApiRequest("fb-login");
        request.addParameter("fb_uid", context.fbId);
        addContext(request, context);
        Bundle loginBundle = new Bundle();
        loginBundle.putString("FbId", context.fbId);
        // The email is read from the context here so the error callback can report it alongside
        // the failure.
        final String email = context.email;
        sendLogin(request, loginBundle, new LoginCredential(LoginMode.FACEBOOK, context.fbId, null), successListener,
                new ResponseListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                    }

                    @Override
                    public void onError(ApiResponse response, String error) {
                        // When no response came back at all, the code passed on is -1.
                        failureListener.onFailure(error, response != null ? response.getCode() : -1, email);
                    }
                });
    }
}
