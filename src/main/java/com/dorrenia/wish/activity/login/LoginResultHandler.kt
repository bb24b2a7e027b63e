package com.dorrenia.wish.activity.login

import android.content.Intent
import com.dorrenia.home.R
import com.dorrenia.wish.activity.login.signin.SignInActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.application.BelroRiaManager
import com.dorrenia.wish.authentication.login.asLegacyErrorContext
import com.dorrenia.wish.authentication.LoginCredentialStore
import com.dorrenia.wish.authentication.LoginErrorContext
import com.dorrenia.wish.authentication.LoginMode
import com.dorrenia.wish.authentication.LoginResult
import com.dorrenia.wish.authentication.LoginState
import com.dorrenia.wish.auth.BaseActivity
import com.facebook.AccessToken

/**
 * Shared utility for handling login results.
 */
object LoginResultHandler {

    /**
     * Receives code 12 errors, but only for Google or Facebook login.
     */
    interface LoginErrorListener {
        fun onLoginError(errorContext: LoginErrorContext)
    }

    /**
     * Called for code 14 in any login mode.
     */
    interface RetryListener {
        fun onRetry()
    }

    /**
     * Handle a login error by routing to the appropriate UI action.
     *
     * @param baseActivity The activity performing the login
     * @param errorContext The error context from the failed login
     * @param loginErrorListener Called for error code 12 with Google or Facebook login
     * @param retryListener Called when error code 14 is received
     * @param isGoogleFallbackLogIn Whether this is a fallback path (triggers requestGmailLoginAccess)
     */
    fun handleLoginError(
        baseActivity: BaseActivity,
        errorContext: LoginErrorContext,
        loginErrorListener: LoginErrorListener? = null,
        retryListener: RetryListener? = null,
        isGoogleFallbackLogIn: Boolean = false
    ) {
        // The failure is logged and flushed before any branch runs, so it is recorded even when
        // the branch then leaves the screen or shows nothing.
        BelroRiaManager.addEmptyTag("login_failed")
        BelroRiaManager.flush()

        // 10: email already in use on signup
        if (errorContext.errorCode == 10
            && errorContext.email != null && errorContext.isSignup
        ) {
            val signIn = Intent(baseActivity, SignInActivity::class.java)
            signIn.putExtra("ExtraPrefilledEmailAddress", errorContext.email)
            // The server message is used only when the context asks for it to be displayed.
            // Otherwise a fixed string is shown.
            val errorMessage = if (errorContext.shouldDisplayErrorMessage)
                errorContext.errorMessage
            else
                baseActivity.getString(R.string.only_new_users_get_a_free_gift)
            signIn.putExtra("ExtraErrorMessage", errorMessage)
            baseActivity.startActivity(signIn)
        } else if (errorContext.errorCode == 12
            && (errorContext.loginMode == LoginMode.GOOGLE || errorContext.loginMode == LoginMode.FACEBOOK)
        ) {
            // With no listener passed, code 12 is swallowed and nothing is shown, since it never
            // reaches the fallback branch.
            loginErrorListener?.onLoginError(errorContext)
        } else if (errorContext.errorCode == 13
            && errorContext.loginMode == LoginMode.FACEBOOK
        ) {
            // Facebook password changed: drop the stored Facebook session and ask the user to sign in again
            EventTracker.EventName.IMPRESSION_FACEBOOK_PASSWORD_CHANGED_POPUP.log()
            // The session is cleared before the dialog opens, so signing in from the dialog starts
            // without the old Facebook token or stored user id.
            AccessToken.setCurrentAccessToken(null)
            LoginCredentialStore.clearFbUserId()
            val dialogTitle = baseActivity.getString(R.string.facebook_password_updated)
            baseActivity.getServiceFragment()
                .showSignInAgainDialog(dialogTitle, EventTracker.EventName.CLICK_FACEBOOK_PASSWORD_CHANGED_POPUP_SIGN_IN)
        } else if (errorContext.errorCode == 11
            && errorContext.loginMode == LoginMode.FACEBOOK
        ) {
            // Other Facebook error: drop the stored Facebook session and ask the user to sign in again
            EventTracker.EventName.IMPRESSION_FACEBOOK_OTHER_ERROR_POPUP.log()
            AccessToken.setCurrentAccessToken(null)
            LoginCredentialStore.clearFbUserId()
            val dialogTitle = baseActivity.getString(R.string.facebook_other_error)
            baseActivity.getServiceFragment()
                .showSignInAgainDialog(dialogTitle, EventTracker.EventName.CLICK_FACEBOOK_ERROR_POPUP_SIGN_IN)
        } else if (errorContext.errorCode == 14) {
            // With no retry listener, code 14 does nothing at all.
            retryListener?.onRetry()
        } else {
            // Every code that matches no branch above lands here, including 12 for email login and
            // 11 or 13 for non-Facebook modes. With the Google fallback flag set, Gmail access is
            // requested in place of showing an error.
            if (isGoogleFallbackLogIn) {
                baseActivity.requestGmailLoginAccess()
            } else {
                baseActivity.showLoginError(
                    errorContext.asLegacyErrorContext()
                )
            }
        }
    }

    /**
     * Handle a full LoginResult: hides the loading state, then handles a successful
     * login or any error that was not a user cancel.
     */
    fun handleLoginResult(
        loginResult: LoginResult,
        baseActivity: BaseActivity,
        loginErrorListener: LoginErrorListener? = null,
        retryListener: RetryListener? = null
    ) {
        // The spinner is hidden before branching, so it also goes away for cancelled and unhandled
        // states.
        baseActivity.hideLoadingSpinner()
        when (loginResult.loginState) {
            LoginState.LOGGED_IN -> {
                // Login data must be non-null when the state is LOGGED_IN, or the call throws.
                baseActivity.handleLoginSuccess(
                    loginResult.loginData!!.isNewUser,
                    loginResult.loginData!!.signupFlowContext
                )
            }
            LoginState.LOGIN_ERROR -> {
                // A user cancel is dropped silently and no error UI is shown. The error context
                // must be non-null in this state or the call throws.
                if (!loginResult.errorContext!!.userCancel) {
                    // The fallback flag is always false from here, so an unmatched code always
                    // ends in showLoginError and never in a Gmail access request.
                    handleLoginError(
                        baseActivity,
                        loginResult.errorContext!!,
                        loginErrorListener,
                        retryListener,
                        false
                    )
                }
            }
            else -> { /* No action needed for other states */ }
        }
    }
}
