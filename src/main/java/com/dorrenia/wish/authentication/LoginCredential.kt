package com.dorrenia.wish.authentication

/**
 * What a login is made with: the mode, the account id (email, Facebook or Google id) and the
 * secret that goes with it (the email password, the Google id token or the Facebook access
 * token).
 */
data class LoginCredential(
    val loginMode: LoginMode,
    val id: String = "",
    val credential: String? = null,
)
