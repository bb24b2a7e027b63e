/*
 * Builds an email-signup request and adds the shared context through addContext. It then passes
 * the request to sendLogin with a login bundle and an optional credential.
 */
package com.dorrenia.wish.api.service.commerce;

import android.os.Bundle;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginMode;

/**
 * Creates an account with a name, email and password (email-signup), or a temporary one.
 */
public class SocialLoginService extends LoginRequest {

    public void login(LoginContext context, LoginSuccessListener successListener, ResponseListener errorListener) {
        ApiRequest request = new ApiRequest("email-signup");
        request.addParameter("email", context.email);
        // emailCredential wins over password when both are set. The stored credential below makes
        // the same choice.
        request.addParameter("password", context.emailCredential != null ? context.emailCredential : context.password);
        addContext(request, context);
        Bundle loginBundle = new Bundle();
        if (context.email != null) {
            // The bundle stays empty when there is no email.
            loginBundle.putString("Email", context.email);
        }
        String password = context.emailCredential != null ? context.emailCredential : context.password;
        // A credential is built only when both the email and the chosen password are present;
        // otherwise null goes to sendLogin.
        LoginCredential credential = context.email != null && password != null
                ? new LoginCredential(LoginMode.EMAIL, context.email, password) : null;
        sendLogin(request, loginBundle, credential, successListener, errorListener);
    }
}
