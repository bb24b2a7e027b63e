/*
 * Turns a notification event type into a lowercase tag and sends it, with the notification id and
 * media type, through TrackEventRequest.
 */
package com.dorrenia.wish.analytics;

import com.dorrenia.wish.api.service.commerce.TrackEventRequest;
import com.dorrenia.wish.model.LocalNotification;

public class EventLogger {
    public enum EventType {
        SCHEDULED,
        IMPRESSION,
        CLICKED
    }

    public static void log(String notificationId, EventType eventType, LocalNotification.MediaType mediaType) {
        String eventTag = null;
        // A null eventType throws NullPointerException here; each of the three constants has a
        // case, so eventTag is set before the send.
        switch (eventType) {
            case SCHEDULED:
                eventTag = "scheduled";
                break;
            case IMPRESSION:
                eventTag = "impression";
                break;
            case CLICKED:
                eventTag = "clicked";
                break;
        }

        new TrackEventRequest().sendEvent(notificationId, eventTag, mediaType);
    }
}
