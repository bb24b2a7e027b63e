/*
 * Stand-in for the Facebook SDK's LoginManager (facebook-login), a sign-in service that is not
 * rebuilt here: a login attempt fails at once with an error, and logging out drops the current
 * access token.
 */
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private volatile FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The callbackManager is ignored, and results go straight to the one callback, which replaces
     * any earlier one.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> current = callback;
        if (current != null) {
            current.onError(new FacebookException("Facebook login is not available here"));
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
