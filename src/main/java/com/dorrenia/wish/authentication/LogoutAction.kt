package com.dorrenia.wish.authentication

import com.dorrenia.wish.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope

class LogoutAction(
    private val clearData: Boolean,
    private val clearCache: Boolean,
    private val resultEvent: SingleLiveEvent<LoginResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // IN_PROGRESS is published first so observers, including relogin waiters, keep waiting
        // until logout finishes.
        AuthenticationManager.loginStateMutable.value = LoginResult(LoginState.IN_PROGRESS)
        val result = AuthenticationManager.performLogout(clearData, clearCache)
        // The shared state is set before the one-shot event, so event handlers read the final
        // state.
        AuthenticationManager.loginStateMutable.value = result
        resultEvent.value = result
    }
}
