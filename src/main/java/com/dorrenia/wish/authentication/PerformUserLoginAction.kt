package com.dorrenia.wish.authentication

import com.dorrenia.wish.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class PerformUserLoginAction(
    private val loginMode: LoginMode,
    private val clearSession: Boolean,
    private val silent: Boolean,
    private val loginAction: () -> Deferred<LoginData?>,
    private val resultEvent: SingleLiveEvent<LoginResult>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The login action is passed unstarted; performUserLogin decides when to invoke and await it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result =
            AuthenticationManager.performUserLoginSuspending(
                loginMode,
                clearSession,
                silent,
                loginAction
            )
        // Only this one-shot event is set here, so a result is delivered once, not replayed; it is
        // posted, as the login runs off the main thread.
        resultEvent.postValue(result)
    }
}
