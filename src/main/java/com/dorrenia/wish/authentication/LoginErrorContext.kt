package com.dorrenia.wish.authentication

/**
 * Only the fields a failing path sets change; the rest keep their defaults of 0, false or null, so
 * a 0 code means none was set.
 */
data class LoginErrorContext(
        val loginMode: LoginMode,
        var userCancel: Boolean = false,
        var googleErrorCode: Int = 0,
        var googlePreauthorizationMissing: Boolean = false,
        var facebookCommunicationError: Boolean = false,
        var errorMessage: String? = null,
        var errorCode: Int = 0,
        var statusCode: Int = 0,
        var facebookErrorCode: Int = 0,
        var email: String? = null,
        var shouldDisplayErrorMessage: Boolean = false,
        var isSignup: Boolean = false,
        var invalidLastName: Boolean = false
)
