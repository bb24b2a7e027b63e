/*
 * Turns the callback-based email and social login services into suspending calls that return a
 * LoginData or throw. Both paths first check the input, then build a LoginData holding the last
 * logged-in user id from PreferenceStore and an isNewSession flag taken from
 * AuthenticationDataCenter. If relogin is not requested and isNewSession is false, the call
 * resumes at once with the stored user id. Otherwise it logs the request step, calls the matching
 * service, and resumes with the returned user data or throws LoginException. Cancelling the
 * coroutine calls cancelAll on the service that was used.
 */
package com.dorrenia.wish.authentication

import android.os.Bundle
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.commerce.LoginService
import com.dorrenia.wish.api.service.commerce.SocialLoginService
import com.dorrenia.wish.authentication.AuthenticationLogger.AuthFlowStep
import com.dorrenia.wish.authentication.login.toRequestLoginContext
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.data.datacenter.AuthenticationDataCenter
import com.dorrenia.wish.util2.PreferenceStore
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class LoginRepository {

    /**
     * Each repository holds one instance of each service, created on first use, so the
     * cancellation handlers call cancelAll on the same object that sent the request.
     */
    private val loginService by lazy { LoginService() }
    private val socialService by lazy { SocialLoginService() }

    /**
     * The check runs before suspending, so bad input throws IllegalArgumentException at once. For
     * example, an id of "  " is blank and is rejected, as is any credential whose loginMode is not
     * EMAIL.
     */
    suspend fun loginWithEmail(credential: LoginCredential, options: LoginOptions = LoginOptions()): LoginData {
        if (credential.loginMode != LoginMode.EMAIL || credential.id.isNullOrBlank() || credential.credential.isNullOrBlank()) {
            throw IllegalArgumentException("Credential is missing")
        }

        return suspendCancellableCoroutine { continuation ->
            val emailStateBundle = Bundle().apply {
                putString("Email", credential.id)
            }
            val loginData = LoginData(LoginMode.EMAIL).apply {
                lastLoggedInUserId = PreferenceStore.getString("LoggedInUser")
                // The email is the only entry in the bundle passed to hasStoredLogin, and that
                // call's result is stored as isNewSession as it stands.
                isNewSession = AuthenticationDataCenter.getInstance().hasStoredLogin(emailStateBundle)
            }
            // Example: with reloginToWish false and hasStoredLogin returning false, no request is
            // sent and the caller gets the user id already held by AuthenticationDataCenter.
            if (!options.reloginToWish && !loginData.isNewSession) {
                loginData.userId = AuthenticationDataCenter.getInstance().userId
                continuation.resume(loginData)
            } else {
                AuthenticationLogger.logAuthFlowStep(AuthFlowStep.REQUEST_LOGIN_TO_WISH)
                // The success lambda fills in userId, isNewUser and signupFlowContext on the same
                // LoginData built above. The failure lambda turns the message and code into a
                // LoginException.
                loginService.login(credential.id,
                        credential.credential,
                        options.sessionRefresh,
                        { userId, newUser, signupFlowContext ->
                            loginData.apply {
                                this.userId = userId
                                isNewUser = newUser
                                this.signupFlowContext = signupFlowContext
                            }
                            AuthenticationLogger.logAuthFlowStep(AuthFlowStep.LOGIN_REQUEST_SUCCESS)
                            continuation.resume(loginData)
                        },
                        { message, code ->
                            val errorContext = LoginErrorContext(LoginMode.EMAIL).apply {
                                errorMessage = message
                                errorCode = code
                            }
                            AuthenticationLogger.apply {
                                logAuthFlowStep(AuthFlowStep.LOGIN_REQUEST_FAIL)
                                logAuthFlowErrorCode(code, message)
                            }
                            // The failure carries the server message and code inside LoginErrorContext,
                            // so callers catch LoginException rather than read a return value.
                            continuation.resumeWithException(LoginException(errorContext))
                        })
                // The handler is registered only on the network branch. The immediate-resume
                // branch has finished before any cancellation could happen.
                continuation.invokeOnCancellation {
                    loginService.cancelAll()
                }
            }
        }
    }

    /**
     * Credential may be null only for a temporary login. Every other call needs a credential with
     * mode EMAIL, a non-blank id and a non-blank credential, or it throws before any work starts.
     */
    suspend fun loginWithSocial(credential: LoginCredential?,
                                signUpData: SignUpData?,
                                tempUser: TempUserContext? = null,
                                options: LoginOptions = LoginOptions()): LoginData {
        // A temporary login needs no email credential
        if (tempUser?.isTempLogin != true) {
            if (credential == null ||
                    credential.loginMode != LoginMode.EMAIL ||
                    credential.id.isNullOrBlank() ||
                    credential.credential.isNullOrBlank()) {
                throw IllegalArgumentException("Credential is missing")
            }
        }

        // When credential or its id is null, the bundle stays empty and is still passed to
        // hasStoredLogin.
        val emailStateBundle = Bundle().apply {
            credential?.id?.let {
                putString("Email", it)
            }
        }
        val loginData = LoginData(LoginMode.EMAIL).apply {
            lastLoggedInUserId = PreferenceStore.getString("LoggedInUser")
            // Any non-null tempUserId makes isNewSession true, so a temporary user always takes
            // the network branch, whatever hasStoredLogin returns.
            isNewSession = tempUser?.tempUserId != null ||
                    AuthenticationDataCenter.getInstance().hasStoredLogin(emailStateBundle)
        }

        // Unlike the email path, LoginData is built before suspending, so the preference and
        // data-center reads happen outside the coroutine block.
        return suspendCancellableCoroutine { continuation ->
            if (!options.reloginToWish && !loginData.isNewSession) {
                loginData.userId = AuthenticationDataCenter.getInstance().userId
                continuation.resume(loginData)
            } else {
                if (tempUser?.tempUserId != null) {
                    // The current session is cleared before a temporary-user request is sent.
                    // Without a tempUserId, the existing session is left untouched.
                    AuthenticationManager.clearSession(false, false)
                }
                AuthenticationLogger.logAuthFlowStep(AuthFlowStep.REQUEST_LOGIN_TO_WISH)
                socialService.login(
                        toRequestLoginContext(credential, signUpData, tempUser, options),
                        { userId, newUser, signupFlowContext ->
                            loginData.apply {
                                this.userId = userId
                                isNewUser = newUser
                                this.signupFlowContext = signupFlowContext
                            }
                            AuthenticationLogger.logAuthFlowStep(AuthFlowStep.LOGIN_REQUEST_SUCCESS)
                            continuation.resume(loginData)
                        },
                        object : BaseApiService.ResponseListener {
                            override fun onSuccess(response: ApiResponse) {}
                            // A failure here is always marked isSignup. When response is null,
                            // errorCode and shouldDisplayErrorMessage keep their defaults and no
                            // error code is logged, although the fail step still is.
                            override fun onError(response: ApiResponse?, message: String?) {
                                val errorContext = LoginErrorContext(LoginMode.EMAIL).apply {
                                    errorMessage = message
                                    isSignup = true
                                    response?.let {
                                        errorCode = it.code
                                        shouldDisplayErrorMessage = it.json
                                                .optBoolean("should_display_error_message")
                                        AuthenticationLogger.logAuthFlowErrorCode(it.code, message)
                                    }
                                }
                                AuthenticationLogger
                                        .logAuthFlowStep(AuthFlowStep.LOGIN_REQUEST_FAIL)
                                continuation.resumeWithException(LoginException(errorContext))
                            }
                        })
                // As on the email path, cancelling the caller's coroutine cancels all of the
                // social service's requests through its cancelAll call.
                continuation.invokeOnCancellation {
                    socialService.cancelAll()
                }
            }
        }
    }
}
