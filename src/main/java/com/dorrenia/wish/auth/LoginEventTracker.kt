/*
 * Wraps a login callback so that each cancel, success or failure first logs an auth impression and
 * then forwards to the wrapped listener, if there is one. Every outcome starts from
 * buildEventParams, which merges the request context flags, the optional login mode and the app
 * restore/update flags, and then adds its own keys. A companion helper logs an immediate-logout
 * impression using only the base flags.
 */
package com.dorrenia.wish.auth

import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.api.service.LoginApi
import com.dorrenia.wish.api.service.commerce.LoginRequest
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.shoppingparty.ErrorTracking

/**
 * Listener decorator that tracks login events for the given [LoginApi.ApiLoginMode].
 * Wraps provided [LoginApi.LoginCallback] to dispatch tracking events in addition
 * to triggering the original callbacks to the provided [LoginApi.LoginCallback].
 */
internal class LoginEventTracker(
        private val loginListener: LoginApi.LoginCallback?,
        private val loginRequestContext: LoginRequest.RequestLoginContext,
        private val loginMode: LoginApi.ApiLoginMode?
) : LoginApi.LoginCallback {
    /**
     * Starts from the session-refresh and create-new-user flags, adds login_mode only when a mode
     * was given, then merges is_restore and is_update. A fresh map is built on each call, so keys
     * added for one outcome never carry over into another event.
     */
    private fun buildEventParams(): MutableMap<String, String> {
        return mutableMapOf(Pair(PARAM_IS_SESSION_REFRESH, loginRequestContext.isSessionRefresh.toString()),
                Pair(PARAM_CREATE_NEW_USER, loginRequestContext.createNewUser.toString())).apply {
            loginMode?.let { put(PARAM_LOGIN_MODE, it.name) }
        }.also {
            it.putAll(buildBaseParams())
        }
    }
    override fun onLoginCancelled() {
        // The impression is logged before the wrapped listener is called, so it is sent even if
        // that listener throws.
        sendImpression(buildEventParams().also {
            it[PARAM_EVENT] = EVENT_CANCEL
        })
        loginListener?.onLoginCancelled()
    }

    override fun onLoginSucceeded(
            userId: String?,
            isNewUser: Boolean,
            signupFlowContext: LoginRequest.SignupFlowContext?
    ) {
        sendImpression(buildEventParams().also {
            it[PARAM_IS_NEW_USER] = isNewUser.toString()
            it[PARAM_EVENT] = EVENT_SUCCESS
        })
        loginListener?.onLoginSucceeded(userId, isNewUser, signupFlowContext)
    }

    override fun onLoginFailed(failure: ErrorTracking.AuthFailure?) {
        sendImpression(buildEventParams().also {
            // Each error code is added only when it is positive, so missing or zero codes log just
            // event=failure; for example, errorCode 12 with googleErrorCode 0 yields error_code=12
            // and no google key.
            failure?.errorCode?.takeIf { it > 0 }?.let { errorCode -> it[PARAM_ERROR_CODE] = errorCode.toString() }
            failure?.googleErrorCode?.takeIf { it > 0 }?.let { googleErrorCode ->
                it[PARAM_GOOGLE_ERROR_CODE] = googleErrorCode.toString()
            }
            failure?.facebookErrorCode?.takeIf { it > 0 }?.let { facebookErrorCode ->
                it[PARAM_FACEBOOK_ERROR_CODE] = facebookErrorCode.toString()
            }
            it[PARAM_EVENT] = EVENT_FAILURE
        })
        loginListener?.onLoginFailed(failure)
    }

    companion object {
        const val EVENT_SUCCESS = "success"
        const val EVENT_FAILURE = "failure"
        const val EVENT_CANCEL = "cancel"

        const val PARAM_EVENT = "event"
        const val PARAM_LOGIN_MODE = "login_mode"
        const val PARAM_IS_SESSION_REFRESH = "is_session_refresh"
        const val PARAM_CREATE_NEW_USER = "create_new_user"
        const val PARAM_IS_NEW_USER = "is_new_user"
        const val PARAM_ERROR_CODE = "error_code"
        const val PARAM_GOOGLE_ERROR_CODE = "google_error_code"
        const val PARAM_FACEBOOK_ERROR_CODE = "facebook_error_code"

        private const val EVENT_IMMEDIATE_LOGOUT = "immediate_logout"
        /**
         * Reads both flags from the application singleton on every call, so they reflect the state
         * at the moment the event is logged.
         */
        private fun buildBaseParams(): Map<String, String> {
            return mapOf("is_restore" to WishApplication.getInstance().isRestore.toString(),
                    "is_update" to WishApplication.getInstance().isUpdate.toString())
        }

        private fun sendImpression(params: Map<String, String>) {
            EventTracker.EventName.IMPRESSION_ANDROID_AUTH_EVENT.logWithMap(params)
        }

        @JvmStatic
        fun logImmediateLogout() {
            // Runs without an instance, so there is no request context or login mode; only the
            // base flags and the event name are sent.
            sendImpression(buildBaseParams() + mapOf(Pair(LoginEventTracker.PARAM_EVENT, EVENT_IMMEDIATE_LOGOUT)))
        }
    }
}
