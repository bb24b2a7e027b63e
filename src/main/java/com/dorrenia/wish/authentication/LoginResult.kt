/*
 * Pairs a login state with its optional data or error context.
 */
package com.dorrenia.wish.authentication

data class LoginResult(
    val loginState: LoginState,
    val loginData: LoginData? = null,
    val errorContext: LoginErrorContext? = null
)
