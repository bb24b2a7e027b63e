/*
 * Stores the saved credential's login mode in the session service, converted to its legacy form;
 * no login request is made here.
 */
package com.dorrenia.wish.authentication

import com.dorrenia.wish.authentication.login.asLegacyLoginMode
import kotlinx.coroutines.CoroutineScope

class LoginWithSavedCredentialAction(
    private val credential: LoginCredential
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AuthenticationManager.sessionService.setLoginMode(credential.loginMode.asLegacyLoginMode())
    }
}
