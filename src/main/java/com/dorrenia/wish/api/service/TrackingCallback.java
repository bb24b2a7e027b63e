/*
 * Wraps one listener of RequestTrackingService. Unless cancelled, a result first removes the call,
 * callback and device-id listener stored under the listener's tag, then goes to the listener.
 * Returning the listener's tag keeps the key used here the same as the one executeRequest stored
 * under.
 */
package com.dorrenia.wish.api.service;

import com.dorrenia.wish.api.ApiResponse;

import java.text.ParseException;

import org.json.JSONException;

class TrackingCallback extends BaseApiService.ResultCallback {

    final RequestTrackingService service;
    final BaseApiService.ResponseListener listener;

    TrackingCallback(RequestTrackingService service, BaseApiService.ResponseListener listener) {
        service.super();
        this.service = service;
        this.listener = listener;
    }

    @Override
    public String getTag() {
        return listener.getTag();
    }

    @Override
    public void onSuccess(ApiResponse response) throws ParseException, JSONException {
        if (!isCancelled()) {
            // Removing the entries before forwarding means a new request with the same tag started
            // from the listener is not wiped.
            service.activeCalls.remove(listener.getTag());
            service.callbacks.remove(listener.getTag());
            service.pendingListeners.remove(listener.getTag());
            listener.onSuccess(response);
        }
    }

    @Override
    public void onError(ApiResponse response, String error) {
        if (!isCancelled()) {
            service.activeCalls.remove(listener.getTag());
            service.callbacks.remove(listener.getTag());
            service.pendingListeners.remove(listener.getTag());
            listener.onError(response, error);
        }
    }
}
