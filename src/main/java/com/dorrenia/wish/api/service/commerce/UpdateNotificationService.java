/*
 * Builds the mark-read request and passes it to CompletionService.send, which reports completion
 * or an error message to the listeners.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.service.BaseApiService;

/**
 * Marks a notification read or unread (notification/mark-read).
 */
public class UpdateNotificationService extends CompletionService {

    public void update(String notificationId, String bucketId, boolean read,
                       BaseApiService.CompletionListener completionListener, BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("notification/mark-read");
        // The ids go out as notification_num and bucket_num, not under the Java parameter names.
        // read true marks the notification read and false marks it unread.
        request.addParameter("notification_num", notificationId);
        request.addParameter("bucket_num", bucketId);
        request.addParameter("read", read);
        send(request, completionListener, errorListener);
    }
}
