/*
 * Stand-in for the Facebook SDK's AccessToken (facebook-core): the current Facebook login's token,
 * held in memory. There is none until setCurrentAccessToken is called; nothing renews it here.
 */
package com.facebook;

import java.util.Date;

public final class AccessToken {
    private static volatile AccessToken current;

    private final String token;
    private final Date expires;

    /**
     * The SDK's constructor also requires application id, user id and permissions.
     */
    public AccessToken(String token, Date expires) {
        this.token = token;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    /**
     * Renewal needs Facebook's servers, which can't be reached: the token stays as it is.
     */
    public static void refreshCurrentAccessTokenAsync() {
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
