/*
 * Stores the login mode's enum constant name in the preference store under account_login_mode; a
 * null mode stores null in its place.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.LoginApi;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.util2.PreferenceStore;

/**
 * The account's login kind, remembered for the next launch.
 */
public class AccountService extends SingleRequestService {

    public void setLoginMode(LoginApi.ApiLoginMode loginMode) {
        PreferenceStore.setString("account_login_mode", loginMode == null ? null : loginMode.name());
    }
}
