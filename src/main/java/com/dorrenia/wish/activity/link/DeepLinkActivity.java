/*
 * Turns an incoming intent into a launch of the matching screen. The intent's data URI becomes a
 * DeepLink; a link that isn't already an app link is routed through DeepLinkRouter; and
 * DeepLinkNavigator builds the target intent, falling back to the home link. The three
 * notification extras are copied onto the target, and a NotificationInfo is added when both the
 * notification and bucket ids are present. The router then gets the link and the original intent,
 * and this activity finishes without showing any UI.
 */
package com.dorrenia.wish.activity.link;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dorrenia.wish.data.model.NotificationInfo;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;
import com.dorrenia.wish.deeplink.DeepLinkRouter;

/**
 * Entry for links from outside the app (VIEW intents) and for notification taps: opens the screen
 * the link names, passing the notification's tracking extras on, and closes.
 */
public class DeepLinkActivity extends Activity {
    public static final String EXTRA_NOTIFICATION_ID = "ExtraNotificationId";
    public static final String EXTRA_BUCKET_ID = "ExtraBucketId";
    public static final String EXTRA_NOTIFICATION_STATE_ID = "ExtraNotificationStateId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri data = intent.getData();
        // An intent with no data still yields a DeepLink, which goes on to the navigator and, if
        // that gives no intent, to the home fallback.
        String link = data == null ? null : data.toString();
        DeepLink deepLink = new DeepLink(link);
        if (link != null && !deepLink.isAppLink()) {
            // A web link of the shop maps to one of the app's own links when it names a feature.
            Uri resolved = DeepLinkRouter.INSTANCE.resolveDeepLink(link);
            if (resolved != null) {
                deepLink = new DeepLink(resolved.toString());
            }
        }

        Intent target = DeepLinkNavigator.createIntent(this, deepLink);
        // Any link the navigator can't turn into an intent falls back to the app's own home link
        // under the app's deep-link scheme.
        if (target == null) {
            target = DeepLinkNavigator.createIntent(this, new DeepLink(
                    com.dorrenia.wish.application.WishApplication.getDeepLinkScheme() + "://home"));
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Only the notification's tracking extras are passed on to the opened screen.
            Bundle tracking = new Bundle(extras);
            for (String key : extras.keySet()) {
                if (!EXTRA_NOTIFICATION_ID.equals(key) && !EXTRA_BUCKET_ID.equals(key)
                        && !EXTRA_NOTIFICATION_STATE_ID.equals(key)) {
                    tracking.remove(key);
                }
            }
            // For example, extras holding a notification id and some unrelated key reach the
            // target with the notification id alone.
            target.putExtras(tracking);
        }
        // A tap on a push notification: the opened screen's presenter reports the click.
        if (intent.hasExtra(EXTRA_NOTIFICATION_ID) && intent.hasExtra(EXTRA_BUCKET_ID)) {
            org.json.JSONObject source = new org.json.JSONObject();
            try {
                // Ids are read as ints and stored as strings. An extra that is present but isn't
                // an int reads as -1.
                source.put("notification_id", String.valueOf(intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)));
                source.put("bucket_id", String.valueOf(intent.getIntExtra(EXTRA_BUCKET_ID, -1)));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            target.putExtra("ExtraSourceNotification", new NotificationInfo(source));
        }
        startActivity(target);
        // Called after the target is started, with the link that was finally used, whether routed
        // or not.
        DeepLinkRouter.handleIntentLinkResult(deepLink, intent);
        finish();
    }
}
