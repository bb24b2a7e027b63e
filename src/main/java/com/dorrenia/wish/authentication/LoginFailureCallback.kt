/*
 * Turns a failed login request into a LoginException on the coroutine suspended in
 * FacebookLogin.loginWithCredential.
 */
package com.dorrenia.wish.authentication

import com.dorrenia.wish.api.service.commerce.LoginRequest
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class LoginFailureCallback(
    private val continuation: CancellableContinuation<LoginData>
) : LoginRequest.LoginFailureListener {
    override fun onFailure(
        errorMessage: String?,
        errorCode: Int,
        sentEmail: String?
    ) {
        // The mode is always FACEBOOK here; the server's code, message and sent email are copied
        // onto the context so the caller can report them.
        val loginErrorContext = LoginErrorContext(LoginMode.FACEBOOK).apply {
            this.errorCode = errorCode
            this.errorMessage = errorMessage
            this.email = sentEmail
        }
        // The failure step and the code with its message are logged before the coroutine resumes
        // with the exception.
        AuthenticationLogger.instance.logAuthFlowStep(AuthenticationLogger.AuthFlowStep.LOGIN_REQUEST_FAIL)
        AuthenticationLogger.instance.logAuthFlowErrorCode(errorCode, errorMessage)
        continuation.resumeWithException(
            LoginException(loginErrorContext)
        )
    }
}
