/*
 * Handles the response of a push-token save request and keeps the service, both listeners and the
 * sent token for later use. Each outcome is posted through the service's postRunnable as a
 * separate runnable that reads these fields back.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.ApiResponse;

class SavePushTokenRequestCallback implements BaseApiService.ResponseListener {
    final SavePushTokenService service;
    final BaseApiService.ValueListener valueListener;
    final SavePushTokenService.SavePushTokenCallback callback;
    final String token;
    SavePushTokenRequestCallback(SavePushTokenService s, BaseApiService.ValueListener valueListener, SavePushTokenService.SavePushTokenCallback callback, String token) {
        this.service = s;
        this.valueListener = valueListener;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The null checks happen here, so SavePushTokenSuccessRunnable and
        // SavePushTokenFailureRunnable can use the listener fields without checking again.
        if (callback != null) {
            service.postRunnable(new SavePushTokenSuccessRunnable(this));
        }
    }

    @Override
    public void onError(ApiResponse response, final String errorMessage) {
        if (valueListener != null) {
            service.postRunnable(new SavePushTokenFailureRunnable(this, errorMessage));
        }
    }

    @Override
    public String getTag() {
        return null;
    }
}
