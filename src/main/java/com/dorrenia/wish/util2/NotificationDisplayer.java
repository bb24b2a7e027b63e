/*
 * Every method synchronizes on the class, so the static cap and the queue of shown ids always
 * change together. Ids sit in the queue in posting order, oldest first, and reset cancels only ids
 * that were posted here. A new cap takes effect at the next showNotification, which trims the
 * queue at that point.
 */
package com.dorrenia.wish.util2;

import android.app.Notification;

import androidx.core.app.NotificationManagerCompat;

import com.dorrenia.wish.application.WishApplication;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Posts the app's notifications under their ids and keeps at most the server's cap of them
 * showing: past the cap the oldest is withdrawn. Coming to the foreground clears them.
 */
public class NotificationDisplayer {
    private static final int DEFAULT_MAX_NOTIFICATIONS = 5;

    private static int maxNotifications = DEFAULT_MAX_NOTIFICATIONS;
    private static final Deque<Integer> shownIds = new ArrayDeque<>();

    public static synchronized void setMaxNotifications(int max) {
        maxNotifications = max;
    }

    public static synchronized void showNotification(Notification notification, int id) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(WishApplication.getInstance());
        // A repeated id replaces its notification, so it moves to the newest place.
        shownIds.remove(id);
        manager.notify(id, notification);
        shownIds.addLast(id);
        // A cap of 0 or below means no limit. With a cap of 5, posting a sixth distinct id cancels
        // the oldest one.
        while (maxNotifications > 0 && shownIds.size() > maxNotifications) {
            manager.cancel(shownIds.removeFirst());
        }
    }

    /**
     * Withdraws every notification shown so far.
     */
    public static synchronized void reset() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(WishApplication.getInstance());
        for (int id : shownIds) {
            manager.cancel(id);
        }
        // The queue is cleared after cancelling, so later posts start from an empty queue.
        shownIds.clear();
    }

    /**
     * The kind of push token the app registers with the server.
     */
    public static String getTokenType() {
        return "fcm";
    }
}
