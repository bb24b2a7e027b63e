/*
 * Resumes a waiting coroutine with the first non-null login result that is no longer in progress.
 */
package com.dorrenia.wish.authentication

import androidx.lifecycle.Observer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ReloginObserver(
    private val continuation: Continuation<LoginResult>
) : Observer<LoginResult> {
    override fun onChanged(result: LoginResult?) {
        if (result != null && result.loginState != LoginState.IN_PROGRESS) {
            // Detached first, so later changes can't resume the continuation twice, which throws.
            AuthenticationManager.loginStateMutable.removeObserver(this)
            continuation.resume(result)
        }
    }
}
