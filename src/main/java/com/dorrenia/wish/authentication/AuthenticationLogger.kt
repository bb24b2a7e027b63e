/*
 * Accumulates one login attempt's state in a process-wide singleton: an ordered list of steps plus
 * the last error, code and message logged. Every method is synchronized on the object, so steps
 * from different threads are appended one at a time and logAuthFlowEnd reads a consistent
 * snapshot. logAuthFlowEnd turns that state into a string map, sends it as one analytics event and
 * resets everything, so later calls belong to the next flow.
 */
package com.dorrenia.wish.authentication

import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter

/**
 * Records the steps of one login flow, from its start to logAuthFlowEnd, and reports the flow as
 * one auth event: the steps in order, the error and the server code if there were any, and
 * whether it failed. Each step also goes to the crash reporter's breadcrumbs.
 */
object AuthenticationLogger {
    enum class AuthFlowStep {
        AUTH_FLOW_V1,
        AUTH_FLOW_V2,
        START_FROM_USER,
        START_COLD_LAUNCH,
        START_SAVED_IN_APP,
        RETRY,
        METHOD_EMAIL,
        METHOD_EMAIL_SIGNUP,
        METHOD_FB,
        METHOD_GOOGLE,
        METHOD_TEMPORARY,
        GET_SDK_AUTH_IF_NEEDED,
        REQUEST_LOGIN_TO_WISH,
        LOGIN_REQUEST_SUCCESS,
        LOGIN_REQUEST_FAIL,
        GET_USER_STATUS,
        GET_STATUS_SUCCESS,
        GET_STATUS_FAIL,
        UNABLE_TO_LOGIN
    }

    enum class AuthFlowError {
        MISSING_CREDENTIAL,
        INVALID_LAST_NAME,
        USER_CANCELLED,
        SDK_ERROR
    }

    /**
     * Lets Java callers reach the object through a static field.
     */
    @JvmField
    val instance = this

    private val steps = mutableListOf<AuthFlowStep>()
    /**
     * Only the latest error is kept: a second logAuthFlowError before the end overwrites the
     * first.
     */
    private var error: AuthFlowError? = null
    private var errorCode: Int? = null
    private var errorMessage: String? = null

    @Synchronized
    fun logAuthFlowStep(step: AuthFlowStep) {
        steps.add(step)
        CrashReporter.reportMessage("auth flow: " + step.name)
    }

    @Synchronized
    fun logAuthFlowError(flowError: AuthFlowError) {
        error = flowError
    }

    @Synchronized
    fun logAuthFlowErrorCode(code: Int, message: String?) {
        errorCode = code
        errorMessage = message
    }

    /**
     * Sends the flow and starts a new one.
     */
    @Synchronized
    fun logAuthFlowEnd(failed: Boolean) {
        // Steps are joined by commas in the order logged. For example, START_FROM_USER,
        // METHOD_EMAIL and LOGIN_REQUEST_FAIL give
        // "START_FROM_USER,METHOD_EMAIL,LOGIN_REQUEST_FAIL", and a flow with no steps gives an
        // empty string.
        val extras = mutableMapOf(
            "auth_flow_steps" to steps.joinToString(",") { it.name },
            "failed" to failed.toString()
        )
        // Optional keys are added only when set, so a flow without errors sends just the steps and
        // failed.
        error?.let { extras["auth_flow_error"] = it.name }
        errorCode?.let { extras["error_code"] = it.toString() }
        errorMessage?.let { extras["error_message"] = it }
        EventTracker.EventName.IMPRESSION_ANDROID_AUTH_EVENT.logWithMap(extras)
        // Cleared after sending; without this the next event would repeat the previous flow's
        // steps and error.
        steps.clear()
        error = null
        errorCode = null
        errorMessage = null
    }
}
