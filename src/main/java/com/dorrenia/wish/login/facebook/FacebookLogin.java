package com.dorrenia.wish.login.facebook;

import android.content.Intent;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.shoppingparty.ErrorTracking;
import com.dorrenia.wish.util2.PreferenceStore;
import com.dorrenia.wish.util2.JsonUtils;
import com.facebook.FacebookException;
import com.facebook.a_2;
import com.facebook.e_2;
import com.facebook.f_2;
import com.facebook.h_2;
import com.facebook.i_2;
import com.facebook.l;
import com.facebook.login.n;
import com.facebook.login.p;
import com.facebook.x.g_2;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Drives one login at a time; the callback is cleared before each terminal call so it fires at
 * most once.
 */
public class FacebookLogin extends ErrorTracking implements f_2<p> {
    private static final String[] READ_PERMISSIONS = new String[]{"email"};
    
    private i_2 graphRequest;
    private g_2 profileTracker;
    private GoogleLoginCallback callback;
    private e_2 callbackManager;
    private String userId;

    public FacebookLogin() {
        resetState();
    }

    // Resolves the user id from the stored preference, the current profile, or a graph request, in that order.
    private void fetchUserId() {
        // A stored id short-circuits both the profile lookup and the network request.
        userId = PreferenceStore.getString("fb_user_id");
        if (userId != null) {
            if (this.callback != null) {
                // Clearing the field before calling out means a re-entrant login from onSuccess is
                // not undone.
                GoogleLoginCallback tempCallback = callback;
                callback = null;
                tempCallback.onSuccess();
                return;
            }
            return;
        }
        com.facebook.p currentProfile = com.facebook.p.c();
        if (currentProfile != null && currentProfile.getId() != null) {
            userId = currentProfile.getId();
            PreferenceStore.setString("fb_user_id", userId);
            if (callback != null) {
                GoogleLoginCallback tempCallback = callback;
                callback = null;
                tempCallback.onSuccess();
                return;
            }
            return;
        }
        // Last resort: asks the graph endpoint for the id of the current token's user.
        graphRequest = i_2.K(a_2.h(), new i_2.g_2() {
            @Override
            public void a(JSONObject object, l response) {
                String currentUserId = null;
                if (object != null) {
                    currentUserId = JsonUtils.optString(object, "id");
                }
                if (currentUserId != null) {
                    userId = currentUserId;
                    PreferenceStore.setString("fb_user_id", userId);
                    if (callback != null) {
                        GoogleLoginCallback tempCallback = callback;
                        callback = null;
                        tempCallback.onSuccess();
                        return;
                    }
                    return;
                }
                AuthFailure failure = new AuthFailure();
                // errorCode stays 0 when the response carries no error object.
                if (response.g() != null) {
                    failure.errorCode = response.g().c();
                }
                failure.hasError = true;
                if (callback != null) {
                    GoogleLoginCallback tempCallback = callback;
                    callback = null;
                    tempCallback.onError(failure);
                }
            }
        });
        graphRequest.i();
    }

    /**
     * Also runs from the constructor, when every field is still null.
     */
    private void resetState() {
        if (graphRequest != null) {
            // Replace the callback with a no-op so a pending request no longer reports back.
            graphRequest.W(new i_2.f_2() {
                @Override
                public void b(l response) {
                }
            });
            graphRequest = null;
        }
        // Detaching needs the old callback manager, so it happens before a new one is built.
        if (!(callbackManager == null || callback == null || callback.getActivity() == null)) {
            callback.getActivity().removeActivityResultListener(callbackManager);
        }
        h_2.E(FacebookManager.getAppId());
        // A fresh manager per attempt keeps results of an abandoned login from reaching the next
        // one.
        callbackManager = e_2.a_2.a();
        profileTracker = null;
    }

    @Override
    public void a() {
        if (callback != null) {
            if (callback.getActivity() != null) {
                callback.getActivity().removeActivityResultListener(callbackManager);
            }
            GoogleLoginCallback tempCallback = callback;
            callback = null;
            tempCallback.onCancel();
        }
        resetState();
    }

    @Override
    public void b(FacebookException error) {
        if (callback != null) {
            if (callback.getActivity() != null) {
                callback.getActivity().removeActivityResultListener(callbackManager);
            }
            GoogleLoginCallback tempCallback = callback;
            callback = null;
            AuthFailure failure = new AuthFailure();
            failure.hasError = true;
            tempCallback.onError(failure);
        }
        resetState();
    }

    public String getUserId() {
        return userId;
    }

    public g_2 getProfileTracker() {
        return profileTracker;
    }

    public boolean isLoggedIn() {
        // Logged in only with a current token that is not expired.
        return (a_2.h() == null || a_2.h().y()) ? false : true;
    }

    public void login(GoogleLoginCallback loginCallback) {
        // An existing session counts only if a user id is known; otherwise a full login runs.
        if (isLoggedIn()) {
            if (this.userId == null) {
                this.userId = PreferenceStore.getString("fb_user_id");
            }
            if (this.userId != null) {
                this.callback = null;
                loginCallback.onSuccess();
                return;
            }
        }
        try {
            this.callback = loginCallback;
            if (loginCallback.getActivity() != null) {
                // Results are forwarded to the callback manager, keyed by it so the same key
                // removes the listener.
                loginCallback.getActivity().addActivityResultListener(new BaseActivity.ActivityResultListener() {
                    @Override
                    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        FacebookLogin.this.callbackManager.a(requestCode, resultCode, data);
                    }
                }, callbackManager);
            }
            n.e().o(this.callbackManager, this);
            // Asks only for the email read permission.
            n.e().j(loginCallback.getActivity(), Arrays.asList(READ_PERMISSIONS));
        } catch (Throwable e) {
            // Any failure while starting the flow is reported once as a generic error.
            this.callback = null;
            AuthFailure failure = new AuthFailure();
            failure.hasError = true;
            loginCallback.onError(failure);
        }
    }

    public void logout() {
        try {
            // Logout errors are ignored so local state is reset regardless.
            n.e().k();
        } catch (Throwable th) {
        }
        resetState();
    }

    @Override
    public void onSuccess(p currentProfile) {
        // A profile tracker is built even when no callback is waiting.
        profileTracker = g_2.n(WishApplication.getInstance(), FacebookManager.getAppId(), a_2.h());
        if (callback != null) {
            if (callback.getActivity() != null) {
                callback.getActivity().removeActivityResultListener(callbackManager);
            }
            // Success is reported only after a user id is resolved.
            fetchUserId();
        }
    }

    public void showLoginError(BaseActivity activity, AuthFailure failure) {
        activity.showDialog(DialogFactory.createErrorDialog(activity.getString(R.string.facebook_error)));
    }
}
