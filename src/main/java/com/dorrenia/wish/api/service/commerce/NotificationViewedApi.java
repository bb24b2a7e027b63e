/*
 * Tells the server, through notification/viewed, that one notification in a bucket has been seen.
 * The response body is ignored. Success only triggers the optional completion listener, and
 * failure only hands the server message to the optional value listener, both through post(...).
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

public class NotificationViewedApi extends SingleRequestService {

    public void markNotificationViewed(int notificationNum, int bucketNum, final BaseApiService.CompletionListener completion, final BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("notification/viewed");
        // notificationNum comes first in the signature, but bucket_num is put into the request
        // first. Both are plain ints, and neither gets a range check here.
        request.put("bucket_num", bucketNum);
        request.put("notification_num", notificationNum);

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (completion != null) {
                    NotificationViewedApi.this.post(new Runnable() {
                        @Override
                        public void run() {
                            completion.onComplete();
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String serverMessage) {
                if (listener != null) {
                    NotificationViewedApi.this.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onValue(serverMessage);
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
