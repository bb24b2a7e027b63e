/*
 * Wraps the listener of SingleRequestService's one request. Once cancelled, a result is dropped;
 * otherwise it clears the service's call and callback, sets retryPending when the service allows
 * it, and forwards the result. Its tag is the wrapped listener's tag.
 */
package com.dorrenia.wish.api.service;

import com.dorrenia.wish.api.ApiResponse;

import java.text.ParseException;

import org.json.JSONException;

class SingleRequestCallback extends BaseApiService.ResultCallback {

    final SingleRequestService service;
    final BaseApiService.ResponseListener listener;

    SingleRequestCallback(SingleRequestService service, BaseApiService.ResponseListener listener) {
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
        // retryPending keeps hasPendingRequest true after call is cleared, until a runnable posted
        // through the service's post runs or cancelAll resets it.
        if (!isCancelled()) {
            if (service.allowsRetry()) {
                service.retryPending = true;
            }

            service.call = null;
            service.callback = null;
            listener.onSuccess(response);
        }
    }

    @Override
    public void onError(ApiResponse response, String error) {
        if (!isCancelled()) {
            if (service.allowsRetry()) {
                service.retryPending = true;
            }

            service.call = null;
            service.callback = null;
            listener.onError(response, error);
        }
    }
}
