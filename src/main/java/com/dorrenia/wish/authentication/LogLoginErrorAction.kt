/*
 * Wraps the error report as a suspend function of a coroutine scope so it can be passed where such
 * actions are expected; the scope argument is not used.
 */
package com.dorrenia.wish.authentication

import kotlinx.coroutines.CoroutineScope

/**
 * Reports a failed social login to the server's login error log.
 */
class LogLoginErrorAction(
    private val errorContext: LoginErrorContext,
    private val loginMode: LoginMode,
    private val source: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AuthenticationManager.logExternalApiError(errorContext, loginMode, source)
    }
}
