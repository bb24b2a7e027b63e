/*
 * Keeps at most one request per service. executeRequest cancels any earlier one, wraps the
 * listener in a SingleRequestCallback, and waits for the device id before starting the request
 * with it as app_device_id. cancelAll undoes every stage, from the waiting device-id listener to
 * the live call, pending handler runnables and retryPending.
 */
package com.dorrenia.wish.api.service;

import com.dorrenia.wish.application.DeviceIdManager;
import com.dorrenia.wish.application.DeviceIdManager.DeviceIdListener;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.http.HttpRequestManager;

import okhttp3.Call;

public abstract class SingleRequestService extends BaseApiService {

    Call call;
    ResultCallback callback;
    private DeviceIdListener pendingListener;
    /**
     * Set by SingleRequestCallback when a result arrives; hasPendingRequest reports it as pending.
     */
    boolean retryPending;

    /**
     * Every runnable posted through any of the posting methods clears retryPending just before it
     * runs.
     */
    @Override
    public void post(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                retryPending = false;
                runnable.run();
            }
        });
    }

    @Override
    public void cancelAll() {
        if (callback != null) {
            callback.cancel();
            callback = null;
        }

        if (call != null) {
            HttpRequestManager.getInstance().cancel(call);
            call = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (pendingListener != null) {
            DeviceIdManager.getInstance().unregisterListener(pendingListener);
            pendingListener.release();
            pendingListener = null;
        }

        retryPending = false;
    }

    public boolean hasPendingRequest() {
        return call != null || retryPending;
    }

    protected boolean allowsRetry() {
        return true;
    }

    protected void executeRequest(final ApiRequest request, final ResponseListener listener) {
        cancelAll();

        // Created before the device id arrives, so cancelAll can flag it even while the request
        // has not started.
        callback = new SingleRequestCallback(this, listener);

        pendingListener = new DeviceIdListener() {
            @Override
            public void onDeviceId(String deviceId) {
                if (!isCancelled()) {
                    request.addParameter("app_device_id", deviceId);
                    call = SingleRequestService.super.startRequest(request, callback);
                }
            }
        };

        DeviceIdManager.getInstance().registerListener(pendingListener);
    }
}
