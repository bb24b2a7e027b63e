/*
 * Tells the server that a notification was clicked, sending its notification and bucket numbers
 * and whether the click came from outside. Nothing is read from a successful response. Success
 * only triggers the completion listener, and failure passes the error text to the value listener,
 * both on the main thread.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

public class NotificationClickedService extends SingleRequestService {
    public void reportNotificationClick(int notificationNum, int bucketNum, boolean fromExternalDeeplink,
                                        BaseApiService.CompletionListener completion,
                                        BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("notification/clicked");
        request.addParam("bucket_num", bucketNum);
        request.addParam("notification_num", notificationNum);
        // The argument named fromExternalDeeplink is sent under the "from_push" key as a boolean
        // param.
        request.addBooleanParam("from_push", fromExternalDeeplink);

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Either listener may be null, in which case that outcome is dropped without
                // notice.
                if (completion != null) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            completion.onComplete();
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (listener != null) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onValue(error);
                        }
                    });
                }
            }

            @Override
            public String getTag() {
                return null;
            }
        });
    }
}
