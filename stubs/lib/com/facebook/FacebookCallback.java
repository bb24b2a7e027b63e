/*
 * Stand-in for the Facebook SDK's FacebookCallback (facebook-core): receives the end of a Facebook
 * flow such as a login.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
