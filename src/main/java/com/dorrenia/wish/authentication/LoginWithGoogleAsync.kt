/*
 * Runs a login through the data service for the given activity and optional temporary user
 * context, asynchronously in the shared login scope.
 */
package com.dorrenia.wish.authentication

import com.dorrenia.wish.auth.BaseActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class LoginWithGoogleAsync(
    private val activity: BaseActivity,
    private val tempUserContext: TempUserContext?
) : () -> Deferred<LoginData?> {
    override fun invoke(): Deferred<LoginData?> {
        return AuthenticationManager.loginScope.async {
            val loginData = AuthenticationManager.dataService.login(activity, tempUserContext)
            // postLogin finishes before the Deferred completes with the data.
            AuthenticationManager.postLogin(loginData)

            loginData
        }
    }
}
