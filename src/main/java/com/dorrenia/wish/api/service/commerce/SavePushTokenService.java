/*
 * Registers a device push token with "mobile/push/save-token", sending the token and the type from
 * NotificationDisplayer.getTokenType(). Response handling is in SavePushTokenRequestCallback,
 * which is given the token so the success callback can pass it back.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.util2.NotificationDisplayer;

public class SavePushTokenService extends SingleRequestService {

    public interface SavePushTokenCallback {
        void onSuccess(String token);
    }

    public void savePushToken(final String token,
                              final SavePushTokenCallback callback,
                              final BaseApiService.ValueListener valueListener) {
        ApiRequest request = new ApiRequest("mobile/push/save-token");
        request.addParameter("token", token);
        request.addParameter("type", NotificationDisplayer.getTokenType());
        // The callback object receives this service so it can post results through postRunnable.
        startRequest(request, new SavePushTokenRequestCallback(this, valueListener, callback, token));
    }
}
