/*
 * Stand-in for the Facebook SDK's LoginResult (facebook-login): the result of a successful
 * Facebook login, which never happens here.
 */
package com.facebook.login;

public final class LoginResult {
    /**
     * No instance can exist here, unlike the SDK's public constructor.
     */
    private LoginResult() {
    }
}
