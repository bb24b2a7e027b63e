/*
 * Runs the logout's server calls as one suspend function. When deleteUser is set, it suspends
 * until the callback-based account deletion answers. Success resumes normally; a failure throws
 * ApiServiceException with the error message, which ends invoke before removeAccounts runs.
 */
package com.dorrenia.wish.authentication

import com.dorrenia.wish.api.service.ApiServiceException
import com.dorrenia.wish.api.service.commerce.DeleteAccountService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The remote part of a logout: a deleted user's account goes first (account/delete; a refusal
 * stops the logout), then the push token, and the server session too unless it is kept. Later
 * failures stop the logout unless the user is being deleted.
 */
class LogoutStepsAction(
    private val keepSession: Boolean,
    private val deleteUser: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (deleteUser) {
            suspendCancellableCoroutine<Unit> { cont ->
                DeleteAccountService().deleteAccount(
                    { cont.resume(Unit) },
                    { errorMessage -> cont.resumeWithException(ApiServiceException(errorMessage)) })
            }
        }
        // removeFcm follows deleteUser and clearAuthToken is the inverse of keepSession; for
        // example, keepSession false and deleteUser false give removeFcm false and clearAuthToken
        // true.
        AuthenticationManager.removeAccounts(removeFcm = deleteUser, clearAuthToken = !keepSession)
    }
}
