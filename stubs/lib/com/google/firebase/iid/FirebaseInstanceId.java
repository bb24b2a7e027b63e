/*
 * Stand-in for firebase-iid: the served library gets its token from Google's push and installation
 * services, which can't be had here (no run may reach them). This device holds no push token until
 * the push service issues one (issueToken: what that service does, played by a test), so getToken
 * answers null until then.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private volatile String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    /** The push service gives this device a token (a new one replaces the old). */
    public void issueToken(String token) {
        this.token = token;
    }
}
