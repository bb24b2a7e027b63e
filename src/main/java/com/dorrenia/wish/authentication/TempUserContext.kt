/*
 * Temporary-user details; a non-null tempUserId makes completeLogin clear the current session
 * before logging in.
 */
package com.dorrenia.wish.authentication

data class TempUserContext(
    val isTempLogin: Boolean = false,
    val tempUserId: String? = null,
    val tempUserSignupSource: Int = 0,
    val tempUserSignupSourceExtraInfo: Map<String, String>? = null
)
