/*
 * Logs a user in with Facebook. login first suspends until the Facebook SDK session returns an
 * access token through FacebookLoginListener, then passes that token as a FACEBOOK credential to
 * loginWithCredential. That method either reuses the current session's user or sends a login
 * request through AuthService. It then suspends until LoginSuccessCallback resumes it with a
 * LoginData or LoginFailureCallback resumes it with a LoginException. Both services are created
 * lazily and shared by every call on one FacebookLogin object.
 */
package com.dorrenia.wish.authentication

import android.os.Bundle
import com.dorrenia.wish.api.service.commerce.AccountService
import com.dorrenia.wish.api.service.commerce.AuthService
import com.dorrenia.wish.api.service.LoginApi
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.authentication.login.toRequestLoginContext
import com.dorrenia.wish.data.datacenter.AuthenticationDataCenter
import com.dorrenia.wish.shoppingparty.facebook.FacebookManager
import com.dorrenia.wish.util2.PreferenceStore
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FacebookLogin {
    suspend fun login(
        activity: BaseActivity,
        tempUserContext: TempUserContext?
    ): LoginData {
        val facebookToken = fetchFacebookToken(activity)
        return loginWithCredential(
            LoginCredential(
                loginMode = LoginMode.FACEBOOK,
                credential = facebookToken,
            ),
            tempUserContext
        )
    }

    suspend fun loginWithCredential(
        credential: LoginCredential,
        tempUserContext: TempUserContext? = null,
        options: LoginOptions = LoginOptions(),
    ): LoginData = suspendCancellableCoroutine { continuation ->
        val fbId = credential.id
        // Only a FACEBOOK credential with a non-blank id is accepted; otherwise the exception
        // thrown inside the block reaches the caller instead of a result.
        if (credential.loginMode != LoginMode.FACEBOOK || fbId.isNullOrBlank()) {
            throw IllegalArgumentException("Credential is missing")
        }
        val data = LoginData(loginMode = LoginMode.FACEBOOK)
        val infoBundle = Bundle()
        infoBundle.putString("FbId", credential.id)
        data.lastLoggedInUserId = PreferenceStore.getString("LoggedInUser")
        // The data center decides from a bundle holding the Facebook id whether this is a new
        // session, and the stored last logged-in user id travels on the result alongside that
        // flag.
        data.isNewSession = AuthenticationDataCenter.getInstance().isNewSession(infoBundle)
        // A request is sent only when the options force a relogin or the session is new; otherwise
        // the coroutine resumes at once with the user id the data center already holds.
        if (options.reloginToWish || data.isNewSession) {
            // A temporary user's session is cleared before logging in
            if (tempUserContext?.tempUserId != null) {
                AuthenticationManager.clearSession(false, false)
            }

            loginRequestService.setLoginMode(LoginApi.ApiLoginMode.FACEBOOK)
            AuthenticationLogger.instance
                .logAuthFlowStep(AuthenticationLogger.AuthFlowStep.REQUEST_LOGIN_TO_WISH)

            authService.requestLogin(
                toRequestLoginContext(
                    credential,
                    tempUser = tempUserContext,
                    options = options,
                ),
                LoginSuccessCallback(data, continuation),
                LoginFailureCallback(continuation)
            )

            // Cancelling the waiting coroutine cancels requests on both services, including the
            // login request sent above.
            continuation.invokeOnCancellation {
                loginRequestService.cancelAllRequests()
                authService.cancelAllRequests()
            }
        } else {
            val sharedDataCenter = AuthenticationDataCenter.getInstance()
            data.userId = sharedDataCenter.userId
            continuation.resume(data)
        }
    }

    /**
     * Logs the SDK step, then suspends until the listener resumes with the token or a
     * LoginException; suspendCoroutine does not react to cancellation of the caller.
     */
    private suspend fun fetchFacebookToken(activity: BaseActivity): String {
        AuthenticationLogger.instance.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.GET_SDK_AUTH_IF_NEEDED)
        return suspendCoroutine { continuation ->
            val sharedFacebookManager = FacebookManager.getInstance()
            sharedFacebookManager.loginSession.login(FacebookLoginListener(continuation, activity))
        }
    }

    private val loginRequestService by lazy {
        AccountService()
    }

    private val authService by lazy {
        AuthService()
    }
}
