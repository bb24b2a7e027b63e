/*
 * Turns Firebase data messages into system notifications and records that each message arrived.
 * onMessageReceived drops payloads with no data, tags crash reports with the logged-in user and
 * queues a receipt job; only if the app is not in the foreground does it go on to show a
 * notification. The notification comes from showNotification, either directly or once an optional
 * image download finishes. showNotification builds a tap intent and up to three action-button
 * intents to DeepLinkActivity, all carrying the same tracking extras. It then shows the
 * notification under a state id and adds that id to a stored list. onNewToken hands refreshed push
 * tokens on to the server updater.
 */
package com.dorrenia.wish.notifications.push;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.link.DeepLinkActivity;
import com.dorrenia.wish.api.service.commerce.PushTokenUpdater;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.http.ImageLoader;
import com.dorrenia.wish.util2.ProcessUtils;
import com.dorrenia.wish.util2.NotificationDisplayer;
import com.dorrenia.wish.util2.PreferenceStore;
import com.dorrenia.wish.util2.TimeZoneUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

public class PushMessagingService extends FirebaseMessagingService {
    private static final String TAG = PushMessagingService.class.getName();
    /**
     * PendingIntent.getActivity with flags 0 hands back an existing PendingIntent when the request
     * code and an equal intent (action, data and component, but not extras) match. Adding a random
     * suffix to this prefix keeps each notification's extras from being replaced by an older
     * one's.
     */
    public static final String ACTION_PREFIX = PushMessagingService.class.getName();

    /**
     * Builds an action-button intent that opens url and copies only the bucket, notification and
     * state ids from the tap intent. Any button then reports the same ids as tapping the body; the
     * -1 defaults are never used because each extra is checked first.
     */
    private PendingIntent buildDeepLinkPendingIntent(String url, Intent intent) {
        Intent deepLinkIntent = new Intent(getBaseContext(), DeepLinkActivity.class);
        deepLinkIntent.setData(Uri.parse(url));
        deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.hasExtra(DeepLinkActivity.EXTRA_BUCKET_ID)) {
            deepLinkIntent.putExtra(DeepLinkActivity.EXTRA_BUCKET_ID, intent.getIntExtra(DeepLinkActivity.EXTRA_BUCKET_ID, -1));
        }
        if (intent.hasExtra(DeepLinkActivity.EXTRA_NOTIFICATION_ID)) {
            deepLinkIntent.putExtra(DeepLinkActivity.EXTRA_NOTIFICATION_ID, intent.getIntExtra(DeepLinkActivity.EXTRA_NOTIFICATION_ID, -1));
        }
        if (intent.hasExtra(DeepLinkActivity.EXTRA_NOTIFICATION_STATE_ID)) {
            deepLinkIntent.putExtra(DeepLinkActivity.EXTRA_NOTIFICATION_STATE_ID, intent.getIntExtra(DeepLinkActivity.EXTRA_NOTIFICATION_STATE_ID, -1));
        }
        // A value from 0 to 999999 serves as both the request code and the action suffix, so the
        // button intent differs from the tap intent and from the other buttons.
        int atRequestCode = new Random().nextInt(1000000);
        deepLinkIntent.setAction(ACTION_PREFIX + atRequestCode);

        return PendingIntent.getActivity(getBaseContext(), atRequestCode, deepLinkIntent, 0);
    }

    /**
     * The image loads asynchronously, and both callbacks show the notification. A failed download
     * still shows it, with a null bitmap, which gives the text style.
     */
    private void showImageNotification(final Map<String, String> data, String imageURL) {
        ImageLoader.ImageRequest request = new ImageLoader.ImageRequest(imageURL);
        request.setListener(new ImageLoader.ImageListener() {
            @Override
            public void onImageLoaded(Bitmap bitmap, ImageLoader.ImageSource imageSource){

                PushMessagingService.this.showNotification(data, bitmap);
            }

            @Override
            public void onImageFailed() {
                PushMessagingService.this.showNotification(data, null);
            }
        });
        ImageLoader.getInstance().loadImage(request);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        final Map<String, String> data = remoteMessage.getData();

        String from = "From: " + remoteMessage.getFrom();
        String dataPayload = "Message data payload: " + data;
        String body = "";

        // Messages with no data payload return before the receipt is queued, so they are neither
        // recorded nor shown.
        if (data.size() <= 0) {
            return;
        }

        if (remoteMessage.getNotification() != null) {
            body = "Message Notification Body: " + remoteMessage.getNotification().getBody();
        }

        // userId is null when no user is stored. It still goes to the receipt job, and only the
        // crash-reporter tag is skipped.
        String userId = PreferenceStore.getString("LoggedInUser");
        // Whole seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000.
        long timestamp = System.currentTimeMillis() / 1000;

        if (userId != null) {
            CrashReporter.INSTANCE.setUserId(userId);
        }

        // Both ids go to the receipt job as raw strings and may be null; they are parsed as
        // integers only in showNotification.
        String notificationId = data.get("notification_id");
        String bucketId = data.get("bucket_id");

        NotificationReceiptWorker.Scheduler companion = NotificationReceiptWorker.Scheduler;
        // The receipt is queued before the foreground check, so messages that arrive while the app
        // is open are recorded too.
        companion.enqueue(getApplicationContext(), notificationId, bucketId, TimeZoneUtil.getTimeZoneId(), userId, timestamp);

        // While the app is in the foreground no notification is shown at all.
        if (ProcessUtils.isProcessForeground(WishApplication.getInstance().getPackageName())) {
            return;
        }

        // Check if message contains an image URL.
        String imageURL = data.get("i");

        if (imageURL != null) {
            showImageNotification(data, imageURL);
        } else {
            showNotification(data, null);
        }
    }

    @Override
    public void onNewToken(String token) {
        PushTokenUpdater.updateToken(token);
    }

    /**
     * Returns without showing anything when "alert" is missing or empty. Every other key is
     * optional.
     */
    protected void showNotification(Map<String, String> data, Bitmap bitmap) {
        String bodyText = data.get("alert");
        if (TextUtils.isEmpty(bodyText)) {
            return;
        }

        String openPath = data.get("url");
        String gk = data.get("gk");
        String actionTitle1 = data.get("at1");
        String actionValue1 = data.get("av1");
        String actionTitle2 = data.get("at2");
        String actionValue2 = data.get("av2");
        String actionTitle3 = data.get("at3");
        String actionValue3 = data.get("av3");
        String bucketStr = data.get("bucket_id");
        String notificationIdStr = data.get("notification_id");
        String maxNotificationsStr = data.get("max_notifications");

        int bucketId = -1;
        int notificationId = -1;
        // Both ids are parsed in one try block. With bucket "7" and notification id "x", bucketId
        // stays 7 and notificationId stays -1, so the check below attaches neither id.
        if (bucketStr != null && notificationIdStr != null) {
            try {
                bucketId = Integer.parseInt(bucketStr);
                notificationId = Integer.parseInt(notificationIdStr);
            } catch (Exception e) {
                // unparsable ids keep their defaults
            }
        }

        // A message with "gk" always maps to the same state id (String.hashCode, possibly
        // negative); a message without one gets a random id. The request code stays random either
        // way.
        int randomRequestCode = new Random().nextInt(1000000);
        int notificationStateId = randomRequestCode;
        if (gk != null) {
            notificationStateId = gk.hashCode();
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), getApplicationContext().getString(R.string.default_notification_channel));
        builder.setSmallIcon(R.drawable.notification_status_bar);
        builder.setContentTitle(WishApplication.getInstance().getString(R.string.app_name));
        builder.setContentText(bodyText);
        builder.setTicker(bodyText);
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setDefaults(3);

        int color = WishApplication.getInstance().getResources().getColor(R.color.main_primary);

        builder.setColor(color);
        // The same brand colour is used for the accent and the LED, which is lit 400 ms and dark
        // 2000 ms.
        builder.setLights(color, 400, 2000);

        Intent intent = new Intent(getBaseContext(), DeepLinkActivity.class);
        intent.setAction(ACTION_PREFIX + randomRequestCode);
        intent.putExtra(DeepLinkActivity.EXTRA_NOTIFICATION_STATE_ID, notificationStateId);
        // Negative parsed ids are treated like missing ones. The state id is always attached.
        if (bucketId >= 0 && notificationId >= 0) {
            intent.putExtra(DeepLinkActivity.EXTRA_NOTIFICATION_ID, notificationId);
            intent.putExtra(DeepLinkActivity.EXTRA_BUCKET_ID, bucketId);
        }
        // Without "url" the intent carries no data URI.
        if (openPath != null) {
            intent.setData(Uri.parse(openPath));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent openPathIntent = PendingIntent.getActivity(getBaseContext(), randomRequestCode, intent, 0);
        builder.setContentIntent(openPathIntent);

        // Each button needs both its title and its value. The pairs are independent, so only
        // at2/av2 present yields a single button; icon 0 means no icon.
        if (actionTitle1 != null &&  actionValue1 != null) {
            builder.addAction(0, actionTitle1, buildDeepLinkPendingIntent(actionValue1, intent));
        }
        if (actionTitle2 != null &&  actionValue2 != null) {
            builder.addAction(0, actionTitle2, buildDeepLinkPendingIntent(actionValue2, intent));
        }
        if (actionTitle3 != null &&  actionValue3 != null) {
            builder.addAction(0, actionTitle3, buildDeepLinkPendingIntent(actionValue3, intent));
        }

        // With an image, the body text becomes the summary below the picture; without one, the
        // full body shows in the expanded text style.
        if (bitmap != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bitmap);
            bigPictureStyle.setSummaryText(bodyText);
            bigPictureStyle.setBigContentTitle(getBaseContext().getString(R.string.app_name));
            builder.setStyle(bigPictureStyle);
        } else {
            NotificationCompat.BigTextStyle notificationBigTextStyle = new NotificationCompat.BigTextStyle();
            notificationBigTextStyle.bigText(bodyText);
            notificationBigTextStyle.setBigContentTitle(getBaseContext().getString(R.string.app_name));
            builder.setStyle(notificationBigTextStyle);
        }

        // The limit is passed on before the notification is shown. A non-numeric value is reported
        // and the notification still appears.
        if (maxNotificationsStr != null) {
            try {
                int maxNotifications = Integer.parseInt(maxNotificationsStr);
                NotificationDisplayer.setMaxNotifications(maxNotifications);
            } catch (NumberFormatException e) {
                CrashReporter.INSTANCE.reportException(e);
            }
        }

        NotificationDisplayer.showNotification(builder.build(), notificationStateId);
        // The stored ids are copied into a new list. An id already present is not added again, so
        // a repeated "gk" leaves one entry.
        ArrayList<Integer> notificationIds = new ArrayList<>(PreferenceStore.getIntegerList("push-notification-ids"));
        if (!notificationIds.contains(notificationStateId)) {
            notificationIds.add(notificationStateId);
        }
        PreferenceStore.setIntegerList("push-notification-ids", notificationIds);
    }
}
