/*
 * Stand-in for the Facebook SDK's FacebookRequestError (facebook-core): the error object of a
 * Graph response.
 */
package com.facebook;

public final class FacebookRequestError {
    private final int errorCode;

    public FacebookRequestError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
