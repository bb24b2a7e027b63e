/*
 * Builds a notification/clicked request and leaves the sending and the listener delivery to
 * CompletionService.send.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.service.BaseApiService;

/**
 * Logs that a notification was opened (notification/clicked).
 */
public class LogNotificationClickService extends CompletionService {

    public void log(String notificationId, String bucketId, BaseApiService.CompletionListener completionListener,
                    BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("notification/clicked");
        // The two ids are sent under the notification_num and bucket_num keys.
        request.addParameter("notification_num", notificationId);
        request.addParameter("bucket_num", bucketId);
        send(request, completionListener, errorListener);
    }
}
