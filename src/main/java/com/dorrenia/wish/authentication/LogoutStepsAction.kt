package com.dorrenia.wish.authentication

import kotlinx.coroutines.CoroutineScope

/**
 * The remote part of a logout: the push token goes, and the server session too unless it is
 * kept. Failures stop the logout unless the user is being deleted.
 */
class LogoutStepsAction(
    private val keepSession: Boolean,
    private val deleteUser: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AuthenticationManager.removeAccounts(removeFcm = deleteUser, clearAuthToken = !keepSession)
    }
}
