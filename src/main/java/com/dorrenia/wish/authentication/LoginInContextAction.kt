/*
 * Holds the credential, temporary-user context and options, and on invoke forwards them to
 * AuthenticationManager.loginToWish, returning its LoginData; the scope argument is not used.
 */
package com.dorrenia.wish.authentication

import kotlinx.coroutines.CoroutineScope

/**
 * Logs in with a saved credential, in the login manager's scope.
 */
class LoginInContextAction(
    private val credential: LoginCredential,
    private val tempUserContext: TempUserContext,
    private val loginOptions: LoginOptions
) : suspend (CoroutineScope) -> LoginData {
    override suspend fun invoke(scope: CoroutineScope): LoginData =
        AuthenticationManager.loginToWish(
            credential,
            tempUserContext,
            loginOptions
        )
}
