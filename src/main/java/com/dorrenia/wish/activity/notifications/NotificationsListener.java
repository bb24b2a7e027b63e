/*
 * Declares the callback a notifications row uses to report that an item's "new" tag was shown.
 */
package com.dorrenia.wish.activity.notifications;

import com.dorrenia.wish.data.model.NotificationItem;

/**
 * Hears of each notification whose "new" tag a row has just shown.
 */
public interface NotificationsListener {
    void onNotificationSeen(NotificationItem item);
}
