/*
 * Identifies the sign-in provider; completeLogin accepts only GOOGLE credentials.
 */
package com.dorrenia.wish.authentication

enum class LoginMode {
    FACEBOOK,
    GOOGLE,
    EMAIL
}
