/*
 * Handles a failed login once an activity is available. It records the failure in the
 * authentication log, hides the loading spinner and passes the error to the shared login result
 * handler. It reads the login mode, deep-link listener and login context from the
 * AuthRequestHandler it reaches through its AuthRequestCallback.
 */
package com.dorrenia.wish.auth;

import com.dorrenia.wish.activity.login.LoginResultHandler;
import com.dorrenia.wish.authentication.AuthenticationLogger;
import com.dorrenia.wish.authentication.login.CredentialMappers;
import com.dorrenia.wish.shoppingparty.ErrorTracking;

class AuthLoginCallback implements BaseWishFragment.WishCallback {
    final AuthRequestCallback callback;
    final ErrorTracking.AuthFailure failure;

    AuthLoginCallback(AuthRequestCallback callback, ErrorTracking.AuthFailure failure) {
        this.callback = callback;
        this.failure = failure;
    }

    @Override
    public void onReady(BaseActivity activity) {
        AuthenticationLogger logger = AuthenticationLogger.instance;
        logger.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.UNABLE_TO_LOGIN);
        logger.logAuthFlowErrorCode(this.failure.errorCode, this.failure.errorMessage);
        // The flow end is logged with true here, while a successful login in AuthRequestCallback
        // logs it with false.
        logger.logAuthFlowEnd(true);
        activity.hideLoadingSpinner();
        LoginResultHandler instance = LoginResultHandler.INSTANCE;
        instance.handleLoginError(
                activity,
                CredentialMappers.asNewErrorContext(this.failure, this.callback.handler.loginMode),
                result -> {
                    if (this.callback.handler.deepLinkListener != null) {
                        this.callback.handler.deepLinkListener.onFailure(this.failure);
                    }
                },
                null,
                this.callback.handler.loginContext.firstName != null
        );
    }
}
