/*
 * Runs logins, logout and account deletion through AuthenticationManager's LiveData results and
 * maps each final state onto the callbacks given here. Intermediate states are ignored, so a
 * callback runs only on success, on error or cancellation, or on logout. The static checks read
 * the credential saved in LoginCredentialStore, and password submission goes through a
 * PasswordService from the registry.
 */
package com.dorrenia.wish.api.service;

import com.dorrenia.wish.api.service.commerce.LoginRequest;
import com.dorrenia.wish.api.service.commerce.PasswordService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.authentication.AuthenticationManager;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.authentication.LoginData;
import com.dorrenia.wish.authentication.LoginErrorContext;
import com.dorrenia.wish.authentication.LoginResult;
import com.dorrenia.wish.authentication.LoginState;
import com.dorrenia.wish.authentication.login.CredentialMappers;
import com.dorrenia.wish.data.datacenter.AuthenticationDataCenter;
import com.dorrenia.wish.shoppingparty.ErrorTracking;

import androidx.lifecycle.LiveData;

/**
 * The login manager of a screen's presenter: it runs logins, the cold-launch login with the saved
 * credential, logout and account deletion through AuthenticationManager and reports them to the
 * presenter's callbacks.
 */
public class LoginMode {
    /**
     * Hears the outcome of the cold-launch login.
     */
    public interface LoginCallback {
        void onCancelled();

        void onSuccess(String message, boolean isNewUser, LoginRequest.PostLoginAction postLoginAction);

        void onFailure(ErrorTracking.AuthFailure failure);
    }

    /**
     * Hears the outcome of a logout or an account deletion.
     */
    public interface LogoutCallback {
        void onSuccess();

        void onError(String message);
    }

    /**
     * Holds the services used here. cancelAll cancels them.
     */
    private final ServiceRegistry services = new ServiceRegistry();

    /**
     * Fully qualified because this class has the same simple name. With no saved credential it
     * returns null, so all three checks below are false.
     */
    private static com.dorrenia.wish.authentication.LoginMode savedLoginMode() {
        LoginCredential credential = LoginCredentialStore.INSTANCE.getSavedCredential();
        return credential == null ? null : credential.getLoginMode();
    }

    /** The saved credential is a Google sign-in. */
    public static boolean isGoogleLogin() {
        return savedLoginMode() == com.dorrenia.wish.authentication.LoginMode.GOOGLE;
    }

    public static boolean isFacebookLogin() {
        return savedLoginMode() == com.dorrenia.wish.authentication.LoginMode.FACEBOOK;
    }

    public static boolean isEmailLogin() {
        return savedLoginMode() == com.dorrenia.wish.authentication.LoginMode.EMAIL;
    }

    /**
     * Logs in (or signs up) in the given mode with what the context holds. An email context
     * without a name is a sign-in with email and password, with a name a new account, a guest's
     * (temporaryUser) a new guest.
     */
    public void login(BaseActivity activity, LoginRequest.LoginContext context, LoginApi.ApiLoginMode apiLoginMode,
                      final LoginApi.LoginCallback callback) {
        // Any other kind of context is replaced by a fresh, empty request context, so none of its
        // values are used.
        LoginRequest.RequestLoginContext requestContext = context instanceof LoginRequest.RequestLoginContext
                ? (LoginRequest.RequestLoginContext) context : new LoginRequest.RequestLoginContext();
        LiveData<LoginResult> result;
        // Only an email sign-in of an existing user, with no name, no new-user flag and not a
        // guest, takes the plain email-and-password path. Every other case goes through the
        // general login with sign-up data.
        if (apiLoginMode == LoginApi.ApiLoginMode.EMAIL && !requestContext.createNewUser
                && requestContext.firstName == null && !requestContext.temporaryUser) {
            // emailCredential takes precedence over password.
            String password = requestContext.emailCredential != null ? requestContext.emailCredential : requestContext.password;
            result = AuthenticationManager.INSTANCE.loginWithEmail(requestContext.email, password);
        } else {
            if (requestContext.emailCredential == null) {
                // The password is copied into emailCredential so the credential mappers find it
                // there.
                requestContext.emailCredential = requestContext.password;
            }
            result = AuthenticationManager.INSTANCE.login(activity, CredentialMappers.asNewLoginMode(apiLoginMode),
                    CredentialMappers.asCredential(requestContext), CredentialMappers.asSignUpData(requestContext),
                    CredentialMappers.asTempUserContext(requestContext));
        }
        // Observed with the activity's lifecycle, so nothing is delivered while the activity is
        // stopped or after it is destroyed.
        result.observe(activity, loginResult -> {
            if (loginResult.getLoginState() == LoginState.LOGGED_IN) {
                LoginData data = loginResult.getLoginData();
                // A success without login data reports a null user id and not a new user.
                callback.onLoginSucceeded(data == null ? null : data.getUserId(), data != null && data.isNewUser(),
                        data == null ? null : data.getSignupFlowContext());
            } else if (loginResult.getLoginState() == LoginState.LOGIN_ERROR) {
                LoginErrorContext error = loginResult.getErrorContext();
                // A user cancel is reported apart from a failure.
                if (error != null && error.getUserCancel()) {
                    callback.onLoginCancelled();
                } else {
                    // An error without a context is still reported, as an empty AuthFailure.
                    callback.onLoginFailed(error == null ? new ErrorTracking.AuthFailure()
                            : CredentialMappers.asLegacyErrorContext(error));
                }
            }
        });
    }

    /**
     * On a cold launch: a live session counts as logged in; otherwise the saved email credential
     * is used, and without one the login fails.
     */
    public void startColdLaunchLogin(BaseActivity activity, final LoginCallback callback) {
        // A live session ends here without a network call, and nothing about it is reported.
        if (AuthenticationDataCenter.getInstance().isLoggedIn()) {
            callback.onSuccess(null, false, null);
            return;
        }
        AuthenticationManager.INSTANCE.loginWithSavedCredentials().observe(activity, loginResult -> {
            if (loginResult.getLoginState() == LoginState.LOGGED_IN) {
                LoginData data = loginResult.getLoginData();
                // On this path the message and the post-login action are always null.
                callback.onSuccess(null, data != null && data.isNewUser(), null);
            } else if (loginResult.getLoginState() == LoginState.LOGIN_ERROR) {
                LoginErrorContext error = loginResult.getErrorContext();
                if (error != null && error.getUserCancel()) {
                    callback.onCancelled();
                } else {
                    callback.onFailure(error == null ? new ErrorTracking.AuthFailure()
                            : CredentialMappers.asLegacyErrorContext(error));
                }
            }
        });
    }

    public void submitPassword(String password, PasswordService.Callback callback) {
        services.getService(PasswordService.class).submit(password, callback);
    }

    /**
     * Keeps the saved credential in step with a password the user changed.
     */
    public void changePassword(String newPassword) {
        AuthenticationManager.INSTANCE.changePassword(newPassword);
    }

    /**
     * Logs out, deleting the account too when deleteAccount is true.
     */
    public void deleteAccount(boolean deleteAccount, boolean keepSession, final LogoutCallback callback) {
        // observeForever has no lifecycle owner, so the callback can run after the calling screen
        // has gone.
        AuthenticationManager.INSTANCE.logout(deleteAccount, keepSession).observeForever(loginResult -> {
            if (loginResult.getLoginState() == LoginState.LOGGED_OUT) {
                callback.onSuccess();
            } else if (loginResult.getLoginState() == LoginState.LOGOUT_ERROR) {
                LoginErrorContext error = loginResult.getErrorContext();
                // The message is null when the error carries no context.
                callback.onError(error == null ? null : error.getErrorMessage());
            }
        });
    }

    public void cancelAll() {
        services.cancelAll();
    }
}
