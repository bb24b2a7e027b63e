/*
 * Completes the coroutine suspended in FacebookLogin.loginWithCredential when the login request
 * succeeds.
 */
package com.dorrenia.wish.authentication

import com.dorrenia.wish.api.service.commerce.LoginRequest
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class LoginSuccessCallback(
    private val loginData: LoginData,
    private val continuation: CancellableContinuation<LoginData>
) : LoginRequest.LoginSuccessListener {
    override fun onSuccess(
        userId: String,
        isNewUser: Boolean,
        signupContext: LoginRequest.SignupFlowContext?
    ) {
        // Fills in the same LoginData that already carries the session flag and last logged-in
        // user id, so the caller gets one object holding both the session state and the server's
        // answer.
        loginData.userId = userId
        loginData.isNewUser = isNewUser
        loginData.signupFlowContext = signupContext
        AuthenticationLogger.instance.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.LOGIN_REQUEST_SUCCESS)
        continuation.resume(loginData)
    }
}
