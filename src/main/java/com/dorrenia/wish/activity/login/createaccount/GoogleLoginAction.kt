/*
 * Runs the form callback's login-mode handler with the GOOGLE mode and a null second argument.
 */
package com.dorrenia.wish.activity.login.createaccount

import com.dorrenia.wish.api.service.LoginApi

internal class GoogleLoginAction(private val callback: CreateAccountFormView.FormCallback) : () -> Unit {
    override fun invoke() = callback.onLoginModeSelectedCallback(LoginApi.ApiLoginMode.GOOGLE, null)
}
