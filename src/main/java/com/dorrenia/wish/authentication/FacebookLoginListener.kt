/*
 * Bridges the Facebook SDK login callbacks to the coroutine waiting in
 * FacebookLogin.fetchFacebookToken. Success resumes that coroutine with the session's access
 * token, while cancel and error are logged and resume it with a LoginException.
 */
package com.dorrenia.wish.authentication

import com.dorrenia.wish.api.service.LoginApi
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.authentication.login.asNewErrorContext
import com.dorrenia.wish.shoppingparty.ErrorTracking.AuthFailure
import com.dorrenia.wish.shoppingparty.ErrorTracking.GoogleLoginCallback
import com.dorrenia.wish.shoppingparty.facebook.FacebookManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class FacebookLoginListener(
    private val continuation: Continuation<String>,
    private val activity: BaseActivity
) : GoogleLoginCallback {
    override fun getActivity(): BaseActivity = activity
    /**
     * Always returns true, whatever state the activity is in.
     */
    override fun isActive(): Boolean = true

    override fun onCancel() {
        AuthenticationLogger.instance.logAuthFlowError(AuthenticationLogger.AuthFlowError.USER_CANCELLED)
        // A user cancel is flagged with userCancel on the error context, which separates it from
        // SDK failures.
        continuation.resumeWithException(
            LoginException(
                LoginErrorContext(LoginMode.FACEBOOK).apply { userCancel = true }
            )
        )
    }

    override fun onSuccess() {
        // The token is not passed in by the callback; it is read from the shared session after the
        // SDK reports success.
        val facebookaccessToken = FacebookManager.getInstance().loginSession.accessToken
        continuation.resume(facebookaccessToken)
    }

    override fun onError(errorContext: AuthFailure) {
        AuthenticationLogger.instance.logAuthFlowError(AuthenticationLogger.AuthFlowError.SDK_ERROR)
        // The SDK failure is converted into a LoginErrorContext for the Facebook login mode before
        // it is thrown to the waiting coroutine.
        continuation.resumeWithException(
            LoginException(
                errorContext.asNewErrorContext(
                    LoginApi.ApiLoginMode.FACEBOOK
                )
            )
        )
    }
}
