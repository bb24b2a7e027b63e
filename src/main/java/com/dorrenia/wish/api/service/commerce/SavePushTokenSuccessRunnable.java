/*
 * Passes the token that was sent, not anything from the response, to the success callback.
 */
package com.dorrenia.wish.api.service.commerce;

class SavePushTokenSuccessRunnable implements Runnable {
    final SavePushTokenRequestCallback outer;
    SavePushTokenSuccessRunnable(SavePushTokenRequestCallback outer) {
        this.outer = outer;
    }
    @Override
    public void run() {
        outer.callback.onSuccess(outer.token);
    }
}
