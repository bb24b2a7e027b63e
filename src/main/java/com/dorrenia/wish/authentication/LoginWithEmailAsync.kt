/*
 * Runs an email login asynchronously in the shared login scope; the Deferred it returns yields the
 * repository's login data.
 */
package com.dorrenia.wish.authentication

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class LoginWithEmailAsync(
    private val id: String,
    private val credential: String
) : () -> Deferred<LoginData?> {
    override fun invoke(): Deferred<LoginData?> {
        return AuthenticationManager.loginScope.async {
            val loginData =
                AuthenticationManager.loginRepository.loginWithEmail(
                    LoginCredential(LoginMode.EMAIL, id, credential)
                )
            // Handled before returning, so callers awaiting the Deferred see postLogin's work
            // done.
            AuthenticationManager.postLogin(loginData)

            loginData
        }
    }
}
