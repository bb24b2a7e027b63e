/*
 * Mutable login result that completeLogin fills step by step before returning it to the caller.
 */
package com.dorrenia.wish.authentication

import com.dorrenia.wish.api.service.commerce.LoginRequest

data class LoginData(
    val loginMode: LoginMode,
    var lastLoggedInUserId: String? = null,
    var isNewSession: Boolean = false,
    var userId: String? = null,
    var isNewUser: Boolean = false,
    var signupFlowContext: LoginRequest.SignupFlowContext? = null,
)
