/*
 * Runs a Facebook login through the SDK's LoginManager, then resolves a Facebook user id and
 * reports the outcome to one waiting GoogleLoginCallback. login stores the callback, routes the
 * activity's results into a CallbackManager and starts the permission request, after which the SDK
 * calls onSuccess, onCancel or onError here. onSuccess hands off to fetchUserId, which finishes at
 * once or after an asynchronous graph request. Each callback is cleared before it is invoked, and
 * resetState silences any pending request, detaches the listener and builds a fresh
 * CallbackManager.
 */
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
import com.dorrenia.wish.shoppingparty.facebook.FacebookManager;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONObject;

public class FacebookLogin extends ErrorTracking implements FacebookCallback<LoginResult> {
    /**
     * Only the email read permission is requested at login.
     */
    private static final String[] READ_PERMISSIONS = new String[]{"email"};
    
    private GraphRequest graphRequest;
    private AppEventsLogger eventsLogger;
    private GoogleLoginCallback callback;
    private CallbackManager callbackManager;
    /**
     * Cached Facebook id, mirrored in the fb_user_id preference; null until resolved or after
     * logout.
     */
    private String userId;

    public FacebookLogin() {
        resetState();
    }

    // Resolves the user id from the stored preference, the current profile, or a graph request, in that order.
    private void fetchUserId() {
        userId = PreferenceStore.getString("fb_user_id");
        if (userId != null) {
            if (this.callback != null) {
                // Clearing the field before calling out makes delivery one-shot, and a callback
                // that starts a new login from onSuccess keeps its new registration instead of
                // having it wiped afterwards.
                GoogleLoginCallback tempCallback = callback;
                callback = null;
                tempCallback.onSuccess();
                return;
            }
            return;
        }
        Profile currentProfile = Profile.getCurrentProfile();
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
        // Kept in graphRequest so resetState can silence it while it is still pending.
        graphRequest = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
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
                // errorCode stays 0 when the response carries no error, for example a reply that
                // simply lacks an id.
                if (response.getError() != null) {
                    failure.errorCode = response.getError().getErrorCode();
                }
                failure.hasError = true;
                if (callback != null) {
                    GoogleLoginCallback tempCallback = callback;
                    callback = null;
                    tempCallback.onError(failure);
                }
            }
        });
        graphRequest.executeAsync();
    }

    private void resetState() {
        if (graphRequest != null) {
            // Replace the callback with a no-op so a pending request no longer reports back.
            graphRequest.setCallback(new GraphRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse response) {
                }
            });
            graphRequest = null;
        }
        // The listener is removed only when a manager, callback and activity all exist; in the
        // constructor all are null, so nothing is removed.
        if (!(callbackManager == null || callback == null || callback.getActivity() == null)) {
            callback.getActivity().removeActivityResultListener(callbackManager);
        }
        // The application id is set before the new CallbackManager is made, and the new manager
        // gives the next login a fresh key for its activity-result listener.
        FacebookSdk.setApplicationId(FacebookManager.getAppId());
        callbackManager = CallbackManager.Factory.create();
        eventsLogger = null;
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            if (callback.getActivity() != null) {
                // Removed here because callback is nulled before resetState, whose own removal
                // needs a non-null callback.
                callback.getActivity().removeActivityResultListener(callbackManager);
            }
            GoogleLoginCallback tempCallback = callback;
            callback = null;
            tempCallback.onCancel();
        }
        resetState();
    }

    @Override
    public void onError(FacebookException error) {
        if (callback != null) {
            if (callback.getActivity() != null) {
                callback.getActivity().removeActivityResultListener(callbackManager);
            }
            GoogleLoginCallback tempCallback = callback;
            callback = null;
            // The SDK exception is not copied into the failure; only hasError is set.
            AuthFailure failure = new AuthFailure();
            failure.hasError = true;
            tempCallback.onError(failure);
        }
        resetState();
    }

    /**
     * The token of the current Facebook login, or null when there is none.
     */
    public String getAccessToken() {
        return AccessToken.getCurrentAccessToken() == null ? null : AccessToken.getCurrentAccessToken().getToken();
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Null until a login succeeds, and null again after any reset.
     */
    public AppEventsLogger getEventsLogger() {
        return eventsLogger;
    }

    public boolean isLoggedIn() {
        // An expired token counts as logged out, so login shows the SDK flow again.
        return (AccessToken.getCurrentAccessToken() == null || AccessToken.getCurrentAccessToken().isExpired()) ? false : true;
    }

    public void login(GoogleLoginCallback loginCallback) {
        // A valid token plus a known id, from the field or the preference, succeeds at once
        // without UI; a valid token with no stored id falls through to a full login.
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
                // The listener is registered under callbackManager as its key, which is what the
                // later removeActivityResultListener calls pass to detach it.
                loginCallback.getActivity().addActivityResultListener(new BaseActivity.ActivityResultListener() {
                    @Override
                    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        FacebookLogin.this.callbackManager.onActivityResult(requestCode, resultCode, data);
                    }
                }, callbackManager);
            }
            // Registering this object ties the SDK's success, cancel and error results to the
            // methods here.
            LoginManager.getInstance().registerCallback(this.callbackManager, this);
            LoginManager.getInstance().logInWithReadPermissions(loginCallback.getActivity(), Arrays.asList(READ_PERMISSIONS));
        } catch (Throwable e) {
            this.callback = null;
            AuthFailure failure = new AuthFailure();
            failure.hasError = true;
            loginCallback.onError(failure);
        }
    }

    public void logout() {
        try {
            // Errors from the SDK logout are ignored so the cached id and state are still cleared.
            LoginManager.getInstance().logOut();
        } catch (Throwable th) {
        }
        userId = null;
        // Clearing the preference stops fetchUserId and login from reusing the old id.
        PreferenceStore.setString("fb_user_id", null);
        resetState();
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // An events logger is built even when no callback is waiting.
        eventsLogger = AppEventsLogger.newLogger(WishApplication.getInstance(), FacebookManager.getAppId(), AccessToken.getCurrentAccessToken());
        if (callback != null) {
            if (callback.getActivity() != null) {
                callback.getActivity().removeActivityResultListener(callbackManager);
            }
            // Without a waiting callback the user id is not resolved here.
            fetchUserId();
        }
    }

    /**
     * The failure details are not used; the same generic Facebook error dialog is always shown.
     */
    public void showLoginError(BaseActivity activity, AuthFailure failure) {
        activity.showDialog(DialogFactory.createErrorDialog(activity.getString(R.string.facebook_error)));
    }
}
