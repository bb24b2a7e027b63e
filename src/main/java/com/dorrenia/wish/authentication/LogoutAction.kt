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
        AuthenticationManager.loginStateMutable.postValue(LoginResult(LoginState.IN_PROGRESS))
        val result = AuthenticationManager.performLogout(clearData, clearCache)
        // The shared state is posted before the one-shot event, so event handlers read the final
        // state; posted, as the logout runs off the main thread.
        AuthenticationManager.loginStateMutable.postValue(result)
        resultEvent.postValue(result)
    }
}
