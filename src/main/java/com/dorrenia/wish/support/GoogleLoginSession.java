/*
 * Runs the Google sign-in flow from a callback's activity and keeps the resulting account here,
 * where getLoggedInAccount and getAccessToken read it. addCallback registers a result listener,
 * launches the SDK's sign-in intent, and turns the returned intent into success, cancel or an
 * AuthFailure. The account is written only on success, so both getters return null until a sign-in
 * has gone through.
 */
package com.dorrenia.wish.support;

import android.app.Activity;
import android.content.Intent;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.shoppingparty.ErrorTracking;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * The Google account the user signed in with. A callback that is added starts the sign-in
 * screen of the Google SDK on its activity and hears how it ended.
 */
public class GoogleLoginSession {
    private GoogleSignInAccount loggedInAccount;

    public GoogleSignInAccount getLoggedInAccount() {
        return loggedInAccount;
    }

    /**
     * The id token of the signed-in account, which the shop's login checks.
     */
    public String getAccessToken() {
        return loggedInAccount == null ? null : loggedInAccount.getIdToken();
    }

    public void addCallback(final ErrorTracking.GoogleLoginCallback callback) {
        // With no activity there is nothing to launch from, so the attempt counts as cancelled at
        // once.
        BaseActivity activity = callback.getActivity();
        if (activity == null) {
            callback.onCancel();
            return;
        }
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(GoogleSignInManager.getInstance().getClient());
        // The code returned by addActivityResultListener is the one passed to
        // startActivityForResult, so the activity can match the sign-in result to this listener.
        int requestCode = activity.addActivityResultListener((baseActivity, code, resultCode, data) -> {
            // A callback that is no longer active gets nothing, and the stored account is left
            // unchanged.
            if (!callback.isActive()) {
                return;
            }
            // Only a cancel with no data is a plain user cancel; a cancel that carries data still
            // goes to the SDK, which reports its status.
            if (resultCode == Activity.RESULT_CANCELED && data == null) {
                callback.onCancel();
                return;
            }
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when the SDK reports a failure; its status code
                // and message are copied into the AuthFailure.
                loggedInAccount = task.getResult(ApiException.class);
                callback.onSuccess();
            } catch (ApiException e) {
                ErrorTracking.AuthFailure failure = new ErrorTracking.AuthFailure();
                failure.hasError = true;
                failure.errorCode = e.getStatusCode();
                failure.errorMessage = e.getMessage();
                callback.onError(failure);
            }
        });
        activity.startActivityForResult(signInIntent, requestCode);
    }
}
