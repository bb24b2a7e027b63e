/*
 * Fires a tracking request for one local notification event and ignores the outcome. Both listener
 * methods are empty, so the caller learns nothing of success or failure and no result is posted
 * anywhere.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.LocalNotification;

/**
 * Reports what happened to a local notification (scheduled, shown, clicked); the answer is not
 * used.
 */
public class TrackEventRequest extends SingleRequestService {

    public void sendEvent(String notificationId, String eventTag, LocalNotification.MediaType mediaType) {
        ApiRequest request = new ApiRequest("mobile/local-notification/track-event");
        request.addParameter("notification_id", notificationId);
        request.addParameter("event", eventTag);
        // A null mediaType stays null instead of calling name() on it. The enum constant's name()
        // is the value the server receives, so renaming a constant changes what is sent.
        request.addParameter("media_type", mediaType != null ? mediaType.name() : null);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
            }

            @Override
            public void onError(ApiResponse response, String error) {
            }
        });
    }
}
