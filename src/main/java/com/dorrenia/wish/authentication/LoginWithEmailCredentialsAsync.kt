/*
 * Captures nullable sign-up inputs and, each time it is invoked, calls
 * AuthenticationManager.signupWithEmail with them, returning the Deferred that call produces.
 */
package com.dorrenia.wish.authentication

import kotlinx.coroutines.Deferred

/**
 * Email sign-up (or a temporary user's login) with the form's credential.
 */
class LoginWithEmailCredentialsAsync(
    private val tempUserContext: TempUserContext?,
    private val credential: LoginCredential?,
    private val signUpData: SignUpData?
) : () -> Deferred<LoginData?> {
    override fun invoke(): Deferred<LoginData?> =
        AuthenticationManager.signupWithEmail(
            credential,
            tempUserContext,
            signUpData
        )
}
