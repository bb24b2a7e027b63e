/*
 * Two login entry points. Each builds its request and picks a bundle key and a LoginCredential,
 * then leaves storage and the success path to LoginRequest.sendLogin. Each wraps its own error
 * listener in a ResponseListener whose onSuccess is empty, because sendLogin only calls onError on
 * it.
 */
package com.dorrenia.wish.api.service.commerce;

import android.os.Bundle;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginMode;

/**
 * Logs in with an email and password (email-login), or with a Google access token
 * (google-plus-login).
 */
public class LoginService extends LoginRequest {

    public void login(String email, String password, boolean sessionRefresh,
                      LoginSuccessListener successListener, final BaseApiService.CodeErrorListener errorListener) {
        ApiRequest request = new ApiRequest("email-login");
        request.addParameter("email", email);
        request.addParameter("password", password);
        // Only a true sessionRefresh adds the parameter; false sends nothing for it.
        if (sessionRefresh) {
            request.addParameter("session_refresh", true);
        }
        Bundle loginBundle = new Bundle();
        loginBundle.putString("Email", email);
        sendLogin(request, loginBundle, new LoginCredential(LoginMode.EMAIL, email, password), successListener, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
            }

            @Override
            public void onError(ApiResponse response, String error) {
                // When there is no response, the code -1 is reported, so a failure without a
                // server answer carries -1.
                errorListener.onCodeError(error, response != null ? response.getCode() : -1);
            }
        });
    }

    public void login(String accessToken, LoginContext context, LoginSuccessListener successListener,
                      final LoginFailureListener failureListener) {
        ApiRequest request = new ApiRequest("google-plus-login");
        request.addParameter("google_id", context.googleId);
        request.addParameter("access_token", accessToken);
        // context must not be null here, because googleId is read from it before addContext runs.
        addContext(request, context);
        Bundle loginBundle = new Bundle();
        loginBundle.putString("GoogleId", context.googleId);
        // The email is captured before sending, so failureListener gets it back along with the
        // error and code. The Google credential is saved with a null password.
        final String email = context.email;
        sendLogin(request, loginBundle, new LoginCredential(LoginMode.GOOGLE, context.googleId, null), successListener, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
            }

            @Override
            public void onError(ApiResponse response, String error) {
                failureListener.onFailure(error, response != null ? response.getCode() : -1, email);
            }
        });
    }
}
