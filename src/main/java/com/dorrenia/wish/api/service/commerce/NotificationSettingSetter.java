/*
 * Saves one notification setting on the server through settings/set, then signals completion or an
 * error message on the main thread.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.data.model.NotificationSetting;

public class NotificationSettingSetter extends SingleRequestService {

    public void setSetting(
            NotificationSetting setting,
            final BaseApiService.CompletionListener completionListener,
            final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("settings/set");
        // setting is dereferenced without a check, so it must not be null. The id goes out as its
        // decimal string, so 42 is sent as "42".
        request.addParameter("setting_id", Integer.toString(setting.getId()));

        // The enabled flag is sent as the literal strings true or false, not as a boolean
        // parameter.
        if (setting.isEnabled()) {
            request.addParameter("setting_value", "true");
        } else {
            request.addParameter("setting_value", "false");
        }

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public String getTag() {
                return null;
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (completionListener != null) {
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            completionListener.onComplete();
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                if (errorListener != null) {
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            errorListener.onValue(errorMessage);
                        }
                    });
                }
            }
        });
    }
}
