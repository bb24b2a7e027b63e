/*
 * Per-call login flags; reloginToWish forces a backend login even when the session is not new.
 */
package com.dorrenia.wish.authentication

data class LoginOptions(
    val sessionRefresh: Boolean = false,
    val reloginToWish: Boolean = false
)
