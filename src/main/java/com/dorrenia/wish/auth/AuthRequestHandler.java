/*
 * Starts a login once an activity is available. It shows the spinner, logs the login type and asks
 * the presenter's login manager to log in with the stored context and mode. AuthRequestCallback
 * and AuthLoginCallback read its fields later, and AuthLoginCallback hides the spinner on failure.
 */
package com.dorrenia.wish.auth;

import com.dorrenia.wish.api.service.LoginApi;
import com.dorrenia.wish.api.service.commerce.LoginRequest;

class AuthRequestHandler implements BaseWishFragment.WishCallback {
    final MainPresenter presenter;
    final LoginApi.ApiLoginMode loginMode;
    final LoginRequest.LoginContext loginContext;
    final MainPresenter.DeepLinkListener deepLinkListener;

    AuthRequestHandler(MainPresenter presenter, LoginApi.ApiLoginMode loginMode, LoginRequest.LoginContext loginContext, MainPresenter.DeepLinkListener deepLinkListener) {
        this.presenter = presenter;
        this.loginMode = loginMode;
        this.loginContext = loginContext;
        this.deepLinkListener = deepLinkListener;
    }

    @Override
    public void onReady(BaseActivity baseActivity) {
        baseActivity.showLoadingSpinner();
        this.presenter.logLoginType(this.loginMode);
        this.presenter.loginManager.login(baseActivity, this.loginContext, this.loginMode, new AuthRequestCallback(this));
    }
}
