/*
 * Lets several requests run at once, keyed by the listener's tag. executeRequest waits for the
 * device id, adds it as app_device_id, starts the request, and records its callback and call under
 * that tag. TrackingCallback removes all three entries when a result arrives, and cancelAll
 * cancels and clears everything. A second request with the same tag replaces the first one's map
 * entries.
 */
package com.dorrenia.wish.api.service;

import com.dorrenia.wish.application.DeviceIdManager;
import com.dorrenia.wish.application.DeviceIdManager.DeviceIdListener;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.http.HttpRequestManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

public abstract class RequestTrackingService extends BaseApiService {

    /**
     * Map from listener tag to the in-flight call; the next two fields map the tag to the wrapping
     * callback and to the device-id listener waiting to start the request.
     */
    ConcurrentHashMap<String, Call> activeCalls = new ConcurrentHashMap<>();
    ConcurrentHashMap<String, ResultCallback> callbacks = new ConcurrentHashMap<>();
    ConcurrentHashMap<String, DeviceIdListener> pendingListeners = new ConcurrentHashMap<>();

    @Override
    public void cancelAll() {
        for (Map.Entry<String, ResultCallback> entry : callbacks.entrySet()) {
            entry.getValue().cancel();
        }
        callbacks.clear();

        for (Map.Entry<String, Call> entry : activeCalls.entrySet()) {
            HttpRequestManager.getInstance().cancel(entry.getValue());
        }
        activeCalls.clear();

        // Listeners still waiting for a device id are unregistered and released, so they never
        // start their request.
        for (Map.Entry<String, DeviceIdListener> entry : pendingListeners.entrySet()) {
            DeviceIdListener listener = entry.getValue();
            DeviceIdManager.getInstance().unregisterListener(listener);
            listener.release();
        }
        pendingListeners.clear();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public boolean hasActiveCalls() {
        return activeCalls.size() > 0;
    }

    public boolean hasActiveCall(String tag) {
        return activeCalls.containsKey(tag);
    }

    protected void executeRequest(final ApiRequest request, final ResponseListener listener) {
        final ResultCallback callback = new TrackingCallback(this, listener);

        DeviceIdListener deviceIdListener = new DeviceIdListener() {
            @Override
            public void onDeviceId(String deviceId) {
                if (!isCancelled()) {
                    request.addParameter("app_device_id", deviceId);
                    // Calling super.startRequest picks BaseApiService's version, which resets the
                    // shared retryCount for this send.
                    Call call = RequestTrackingService.super.startRequest(request, callback);
                    callbacks.put(listener.getTag(), callback);
                    activeCalls.put(listener.getTag(), call);
                }
            }
        };

        pendingListeners.put(listener.getTag(), deviceIdListener);
        DeviceIdManager.getInstance().registerListener(deviceIdListener);
    }
}
