/*
 * Receives the three outcomes of a login request started by AuthRequestHandler and sends each back
 * through that handler's presenter. Success and failure wait for an activity through withActivity.
 * A failure is passed to AuthLoginCallback, which reads this object's handler.
 */
package com.dorrenia.wish.auth;

import com.dorrenia.wish.api.service.LoginApi;
import com.dorrenia.wish.api.service.commerce.LoginRequest;
import com.dorrenia.wish.authentication.AuthenticationLogger;
import com.dorrenia.wish.shoppingparty.ErrorTracking;

class AuthRequestCallback implements LoginApi.LoginCallback {
    final AuthRequestHandler handler;

    AuthRequestCallback(AuthRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onLoginCancelled() {
        // Cancellation goes to the presenter directly, without waiting for an activity.
        this.handler.presenter.onLoginCancelled();
    }

    @Override
    public void onLoginSucceeded(final String userId, final boolean isNewUser, final LoginRequest.SignupFlowContext signupFlowContext) {
        this.handler.presenter.withActivity(new BaseWishFragment.WishCallback() {
            @Override
            public void onReady(BaseActivity activity) {
                AuthenticationLogger.instance.logAuthFlowEnd(false);
                activity.handleLoginSuccess(isNewUser, signupFlowContext);
            }
        });
    }

    @Override
    public void onLoginFailed(ErrorTracking.AuthFailure failure) {
        this.handler.presenter.withActivity(new AuthLoginCallback(this, failure));
    }
}
