/*
 * Stand-in for firebase-iid: the served library gets its token from Google's push and installation
 * services, which can't be had here (no run may reach them). This device holds no push token until
 * the push service issues one, which never happens here, so getToken answers null.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
