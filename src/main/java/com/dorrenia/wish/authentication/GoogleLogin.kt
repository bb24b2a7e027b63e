/*
 * Runs a two-stage Google sign-in. The first stage suspends until the Google login session reports
 * success, cancellation or an error. The second stage sends the resulting credential to the
 * backend login service, unless an existing session can be reused. login chains both stages, while
 * completeLogin can also be called on its own with a credential obtained elsewhere. Failures at
 * either stage surface as LoginException carrying a LoginErrorContext in GOOGLE mode. The two
 * services are created on first use and shared by every call on the same instance.
 */
package com.dorrenia.wish.authentication

import android.os.Bundle
import com.dorrenia.wish.api.service.LoginApi
import com.dorrenia.wish.api.service.commerce.AccountService
import com.dorrenia.wish.api.service.commerce.LoginRequest
import com.dorrenia.wish.api.service.commerce.LoginService
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.authentication.AuthenticationLogger.AuthFlowError
import com.dorrenia.wish.authentication.AuthenticationLogger.AuthFlowStep
import com.dorrenia.wish.authentication.login.asNewErrorContext
import com.dorrenia.wish.authentication.login.toRequestLoginContext
import com.dorrenia.wish.data.datacenter.AuthenticationDataCenter
import com.dorrenia.wish.shoppingparty.ErrorTracking.AuthFailure
import com.dorrenia.wish.shoppingparty.ErrorTracking.GoogleLoginCallback
import com.dorrenia.wish.support.GoogleManager
import com.dorrenia.wish.util2.PreferenceStore
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

internal class GoogleLogin {
    private val accountService by lazy { AccountService() }
    private val loginService by lazy { LoginService() }

    suspend fun login(
        activity: BaseActivity,
        tempUserContext: TempUserContext?
    ): LoginData {
        // If sign-in throws, the exception propagates from here and completeLogin is never
        // reached, so no backend request is made.
        val credential = signInWithGoogle(activity)
        return completeLogin(
            credential = credential,
            tempUserContext = tempUserContext
        )
    }

    /**
     * suspendCoroutine cannot be cancelled, so the caller stays suspended until the registered
     * callback resumes it.
     */
    private suspend fun signInWithGoogle(activity: BaseActivity) =
        suspendCoroutine<LoginCredential> { cont ->
            AuthenticationLogger.logAuthFlowStep(AuthFlowStep.GET_SDK_AUTH_IF_NEEDED)
            // Each branch resumes the continuation. A continuation can be resumed only once, so a
            // second callback invocation on this object would throw IllegalStateException.
            val googleCallback = object : GoogleLoginCallback {
                override fun onCancel() {
                    AuthenticationLogger.logAuthFlowError(AuthFlowError.USER_CANCELLED)
                    val errorContext = LoginErrorContext(LoginMode.GOOGLE)
                    // The userCancel flag lets callers tell a user cancellation apart from an SDK
                    // failure, since both arrive as LoginException.
                    errorContext.userCancel = true
                    cont.resumeWithException(
                        LoginException(
                            errorContext = errorContext
                        )
                    )
                }

                override fun onSuccess() {
                    val accountId = GoogleManager.getInstance().loginSession.loggedInAccount.id
                    val accountToken = GoogleManager.getInstance().loginSession.loggedInAccount.idToken
                    // Both the id and the token are required. If either one is null, the result is
                    // a preauthorization-missing error rather than a partial credential.
                    if (accountId == null || accountToken == null) {
                        val errorContext = LoginErrorContext(LoginMode.GOOGLE)
                        errorContext.googlePreauthorizationMissing = true
                        AuthenticationLogger.logAuthFlowError(AuthFlowError.SDK_ERROR)
                        cont.resumeWithException(
                            LoginException(
                                errorContext = errorContext
                            )
                        )
                    } else {
                        cont.resume(
                            LoginCredential(
                                loginMode = LoginMode.GOOGLE,
                                id = accountId,
                                credential = accountToken
                            )
                        )
                    }
                }

                override fun onError(errorContext: AuthFailure) {
                    AuthenticationLogger.logAuthFlowError(AuthFlowError.SDK_ERROR)
                    // The SDK's AuthFailure is converted into a fresh error context tagged with
                    // the GOOGLE API login mode.
                    cont.resumeWithException(
                        LoginException(
                            errorContext = errorContext.asNewErrorContext(LoginApi.ApiLoginMode.GOOGLE)
                        )
                    )
                }

                override fun getActivity(): BaseActivity = activity

                // The callback reports itself as active for as long as the session holds it.
                override fun isActive(): Boolean = true
            }

            // Registration is the last step, after the callback is fully built. From this point
            // the coroutine waits for the session to invoke one of the callback methods.
            GoogleManager.getInstance().loginSession.addCallback(googleCallback)
        }

    suspend fun completeLogin(
        credential: LoginCredential,
        tempUserContext: TempUserContext? = null,
        loginOptions: LoginOptions = LoginOptions()
    ): LoginData {
        val googleId = credential.id
        // Validation happens before any suspension. For example, a GOOGLE credential whose id is "
        // " fails isNullOrBlank and throws immediately.
        if (credential.loginMode !== LoginMode.GOOGLE || googleId.isNullOrBlank() ) {
            throw IllegalArgumentException("Credential is missing")
        }
        // The bundle passes the Google id to processLoginBundle, whose Boolean result decides
        // whether a backend login is needed.
        val resultData = Bundle()
        resultData.putString("GoogleId", credential.id)

        return suspendCancellableCoroutine { cont ->
            val loginData = LoginData(LoginMode.GOOGLE)
            // The previously logged-in user is read before the bundle is processed, so it reflects
            // the state prior to this login.
            loginData.lastLoggedInUserId = PreferenceStore.getString("LoggedInUser");
            loginData.isNewSession =
                AuthenticationDataCenter.getInstance().processLoginBundle(resultData)

            // An existing session is reused unless a relogin is requested or the session is new
            if (loginOptions.reloginToWish || loginData.isNewSession) {
                // The current session is cleared only when a temporary user id is present.
                // Otherwise the existing session is left as it is before the backend call.
                if (tempUserContext?.tempUserId != null) {
                    AuthenticationManager.clearSession(false, false)
                }

                accountService.setLoginMode(LoginApi.ApiLoginMode.GOOGLE)
                AuthenticationLogger
                    .logAuthFlowStep(AuthFlowStep.REQUEST_LOGIN_TO_WISH)

                // The backend request sends the Google session's access token, not the credential
                // field directly.
                val googleLoginSession = GoogleManager.getInstance().loginSession

                loginService.login(
                    googleLoginSession.accessToken,
                    toRequestLoginContext(credential, tempUser = tempUserContext, options = loginOptions),
                    LoginRequest.LoginSuccessListener { userId, isNewUser, signupFlowContext ->
                        loginData.userId = userId
                        loginData.isNewUser = isNewUser
                        loginData.signupFlowContext = signupFlowContext

                        AuthenticationLogger
                            .logAuthFlowStep(AuthFlowStep.LOGIN_REQUEST_SUCCESS)

                        cont.resume(loginData)
                    },
                    LoginRequest.LoginFailureListener { errorMessage, errorCode, email ->
                        val errorContext =
                            LoginErrorContext(LoginMode.GOOGLE)
                        // The backend's code, message and email are copied into the error context
                        // so callers can inspect why the login failed.
                        errorContext.errorCode = errorCode
                        errorContext.errorMessage = errorMessage
                        errorContext.googlePreauthorizationMissing = true
                        errorContext.email = email

                        AuthenticationLogger.logAuthFlowStep(AuthFlowStep.LOGIN_REQUEST_FAIL)
                        AuthenticationLogger.logAuthFlowErrorCode(errorCode, errorMessage)

                        cont.resumeWithException(
                            LoginException(
                                errorContext = errorContext
                            )
                        )
                    }
                )
                // The handler is registered after the request starts. If the coroutine is
                // cancelled while waiting, cancel is called on both services.
                cont.invokeOnCancellation {
                    accountService.cancel()
                    loginService.cancel();
                }
            } else {
                // On this branch no network call is made. The user id comes from the current
                // session, and isNewUser keeps its default of false.
                loginData.userId = AuthenticationDataCenter.getInstance().currentUserId
                cont.resume(loginData)
            }
        }
    }
}
