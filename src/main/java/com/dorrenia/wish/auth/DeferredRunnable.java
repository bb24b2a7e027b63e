/*
 * Last step of runSafely: the wrapped callback runs through the fragment's withActivity, which
 * checks the activity again.
 */
package com.dorrenia.wish.auth;

class DeferredRunnable implements Runnable {
    final DeferredCallback deferred;

    @Override
    public void run() {
        this.deferred.fragment.withActivity(this.deferred.callback);
    }

    DeferredRunnable(DeferredCallback deferred) {
        this.deferred = deferred;
    }
}
