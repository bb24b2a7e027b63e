/*
 * A Runnable that calls the task and reports the outcome to the callback, invoking exactly one of
 * onResponse or onError on each normal run.
 */
package com.adyen.threeds2.internal.http;

import com.adyen.threeds2.internal.error.SdkException;

import java.util.concurrent.Callable;

/**
 * Runs a request task and hands its response or its SdkException to the callback.
 */
public final class CallbackTask<T> implements Runnable {

    private final ResponseCallback<T> callback;
    private final Callable<T> task;

    public CallbackTask(ResponseCallback<T> callback, Callable<T> task) {
        this.callback = callback;
        this.task = task;
    }

    @Override
    public void run() {
        final T response;
        try {
            response = task.call();
        } catch (SdkException e) {
            // An SdkException is passed through unchanged. Any other exception becomes an
            // SdkException with INVALID_DATA and the original as its cause. An Error is not
            // caught, and no callback runs.
            callback.onError(e);
            return;
        } catch (Exception e) {
            callback.onError(new SdkException(e.getMessage(), e, com.adyen.threeds2.internal.message.ErrorCode.INVALID_DATA));
            return;
        }
        // Called outside the try, so an exception thrown by onResponse is not routed to onError.
        callback.onResponse(response);
    }
}
