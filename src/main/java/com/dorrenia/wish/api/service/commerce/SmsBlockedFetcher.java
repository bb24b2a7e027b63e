/*
 * Reads the account settings from settings/get and reports on the main thread only whether SMS is
 * blocked for the user.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;

public class SmsBlockedFetcher extends SingleRequestService {
    public interface SmsBlockedCallback {
        void onSmsBlockedLoaded(boolean smsBlocked);
    }

    public void fetchSmsBlocked(
            final SmsBlockedCallback callback,
            final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("settings/get");
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public String getTag() {
                return null;
            }

            @Override
            public void onSuccess(ApiResponse response) {
                // When the response carries no data, neither listener is called, so a caller
                // waiting on this fetch gets no reply at all.
                if (response.hasData()) {
                    // optBoolean falls back to false when user_sms_blocked is missing, so an
                    // absent key reads as not blocked.
                    final boolean userSmsBlocked = response.getData().optBoolean("user_sms_blocked", false);

                    if (callback != null) {
                        postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSmsBlockedLoaded(userSmsBlocked);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                // Error messages are posted to the main thread the same way as results, and a null
                // errorListener drops them.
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
