/*
 * Delivers a push-token save error message to the ValueListener held by the owning
 * SavePushTokenRequestCallback, which checks that listener for null before posting.
 */
package com.dorrenia.wish.api.service.commerce;

class SavePushTokenFailureRunnable implements Runnable {
    final SavePushTokenRequestCallback outer;
    final String errorMessage;
    SavePushTokenFailureRunnable(SavePushTokenRequestCallback outer, String errorMessage) {
        this.outer = outer;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        outer.valueListener.onValue(this.errorMessage);
    }
}
