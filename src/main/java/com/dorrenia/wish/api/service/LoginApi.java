/*
 * Declares the login kinds and the callback that LoginMode.login reports to.
 */
package com.dorrenia.wish.api.service;

import com.dorrenia.wish.api.service.commerce.LoginRequest;
import com.dorrenia.wish.shoppingparty.ErrorTracking;

/**
 * The login kinds the server knows and the callback of a login made through them.
 */
public interface LoginApi {

    enum ApiLoginMode {
        EMAIL,
        FACEBOOK,
        GOOGLE
    }

    /**
     * Exactly one of these is called for a login attempt that ends in success, cancellation or
     * error.
     */
    interface LoginCallback {
        void onLoginCancelled();

        void onLoginSucceeded(String userId, boolean isNewUser, LoginRequest.SignupFlowContext signupFlowContext);

        void onLoginFailed(ErrorTracking.AuthFailure failure);
    }
}
