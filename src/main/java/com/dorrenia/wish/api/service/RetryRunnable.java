/*
 * Runs on the service handler after a retry delay, reports the retry, and resends through
 * sendRequest, so retryCount goes up by one.
 */
package com.dorrenia.wish.api.service;

import com.dorrenia.wish.logging.CrashReporter;

class RetryRunnable implements Runnable {
    final ResponseCallback callback;

    RetryRunnable(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        CrashReporter.instance.reportException(new Exception(String.format("Retrying request to %s", callback.request.getEndpoint())));
        callback.service.sendRequest(callback.request, callback.listener);
    }
}
