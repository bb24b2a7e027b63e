package com.dorrenia.wish.authentication

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine

class ReloginAction : suspend (CoroutineScope) -> LoginResult {
    // Suspends until the login state settles on a result that is no longer in progress
    override suspend fun invoke(scope: CoroutineScope): LoginResult = suspendCoroutine { block ->
        AuthenticationManager.loginStateMutable.observeForever(ReloginObserver(block))
    }
}
