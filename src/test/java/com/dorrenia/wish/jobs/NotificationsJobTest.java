/*
 * Runs one signed-in session through the app's notification paths against the shop server,
 * checking its recorded calls after each step. The order matters: the token issued before launch
 * is the one login registers, and the push arrives only after the app is sent to the background.
 * The push's saved content intent then brings the app back, a second token follows, and logout
 * removes it last. messagingService builds the service the manifest declares, setProcessImportance
 * sets what ActivityManager reports for the process, and openLink delivers a VIEW intent the way
 * the system resolves one. Server counts and logs accumulate across steps, which is why later
 * checks expect totals of 2 and read index 1.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.work.ListenableWorker;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.settings.accountsettings.AccountSettingsActivity;
import com.dorrenia.wish.application.AppStateDispatcher;
import com.dorrenia.wish.notifications.push.NotificationReceiptWorker;
import com.dorrenia.wish.notifications.push.PushMessagingService;
import com.dorrenia.wish.notifications.worker.GetNotificationStatusWorker;
import com.dorrenia.wish.notifications.worker.UpdateNotificationStatusWorker;
import com.dorrenia.wish.util2.PreferenceStore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.dorrenia.wish.activity.notifications.NotificationsActivity;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.authentication.LoginMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;

/**
 * The notification jobs in one sequence: the notifications list (reached through its
 * deep link, as a link from outside the app opens it), a push message and its tap, the push
 * token with login and logout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsJobTest extends ShopServerJob {
    @Test
    public void notificationsListPushMessageAndToken() throws Exception {
        // The push service gave this device a token before; the login hands it to the user.
        FirebaseInstanceId.getInstance().issueToken("device-token-1");
        LoginCredentialStore.saveCredential(new LoginCredential(LoginMode.EMAIL, "demo@shop.example", "demo-pass"));
        AppDriver app = new AppDriver();
        app.launch();
        app.waitFor("the feed", () -> app.shown() instanceof BrowseActivity);
        // Login must register the token issued above, so the wait ends only when the server maps
        // device-token-1 to u-demo.
        app.waitFor("the token saved", () -> "u-demo".equals(server.store.pushTokenUser("device-token-1")));

        // The notifications list: both notifications of the seed, each reported viewed once shown.
        openLink(app, "dorrenia://notifications");
        app.waitFor("the notifications", () -> app.shown() instanceof NotificationsActivity
                && app.showsText("Welcome to the shop!") && app.showsText("New arrivals are in."));
        // An exact count of 2 means one viewed report per seeded notification. A duplicate report
        // would push the count past 2, and this wait would time out.
        app.waitFor("both reported viewed", () -> server.callCount("notification/viewed") == 2);
        assertTrue(server.store.notificationSeen(1, 1));
        assertTrue(server.store.notificationSeen(1, 2));
        app.screenshot(new File("target/notifications.png"));

        // A tap reports the click and opens the notification's link: the feed's new tab.
        AppDriver.click(app.shown().getWindow().getDecorView(), "New arrivals are in.");
        // Requiring the p-plant product image, not just BrowseActivity, shows that the tap's link
        // reached the new tab's products.
        app.waitFor("the new tab's products", () -> app.shown() instanceof BrowseActivity && app.showsProductImage("p-plant"));
        app.waitFor("the click reported", () -> server.callCount("notification/clicked") == 1);
        // The first argument is the logged request itself, so a failure prints exactly what was
        // sent.
        assertTrue(server.store.logged("notification/clicked").get(0),
                server.store.logged("notification/clicked").get(0).contains("notification_num=[2]"));
        assertTrue(server.store.logged("notification/clicked").get(0).contains("bucket_num=[1]"));

        // A push message while the app is in the background: its receipt goes to the server and
        // the app's system notification shows its text.
        long foregrounds = AppStateDispatcher.getInstance().getForegroundCount();
        // The foreground count taken just before this is compared at the end, once the tap on the
        // notification has brought the app back.
        app.leaveApp();
        assertFalse(AppStateDispatcher.getInstance().isInForeground());
        // Makes ActivityManager report the process as cached, matching the dispatcher's background
        // state before the message is delivered.
        setProcessImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        // The service is looked up through the manifest. If the declaration changes, the test
        // fails instead of building a class the messaging library would not start.
        PushMessagingService messaging = messagingService();
        // A data-only message. Its alert is the text the notification should show, its url is the
        // link a tap should open, and its two ids are what the receipt and click reports must
        // carry.
        messaging.onMessageReceived(new RemoteMessage.Builder("shop@push")
                .addData("alert", "Your order has shipped.")
                .addData("url", "dorrenia://notifications")
                .addData("notification_id", "1")
                .addData("bucket_id", "1")
                .build());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // No system notification was posted before this point, so exactly one means this message
        // posted once.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Your order has shipped.", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // The receipt, once WorkManager runs the enqueued work, reaches the server.
        assertEquals(Collections.singletonList(ListenableWorker.Result.success()),
                EnqueuedWork.run(app, NotificationReceiptWorker.class));
        // The receipt is sent only when the enqueued NotificationReceiptWorker runs. The
        // single-success list asserted just above shows that exactly one such worker ran.
        assertEquals(1, server.callCount("notification/receipt"));
        assertTrue(server.store.logged("notification/receipt").get(0).contains("user_id=[u-demo]"));
        assertTrue(server.store.logged("notification/receipt").get(0).contains("notification_id=[1]"));

        // Its tap opens DeepLinkActivity, which opens the notifications; the click is reported.
        setProcessImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // The intent saved in the notification's PendingIntent is started directly, which is what
        // a tap would do. The process is marked foreground first, so the app is treated as in
        // front again.
        app.start(shadowOf(shown.contentIntent).getSavedIntent());
        app.waitFor("the notifications", () -> app.shown() instanceof NotificationsActivity
                && app.showsText("Welcome to the shop!"));
        // Totals are cumulative: this second click report follows the one for the tap in the list,
        // and the mark-read call is the first.
        app.waitFor("the click reported", () -> server.callCount("notification/clicked") == 2
                && server.callCount("notification/mark-read") == 1);
        assertTrue(server.store.logged("notification/clicked").get(1).contains("notification_num=[1]"));
        assertTrue(AppStateDispatcher.getInstance().isInForeground());
        // Returning through the notification must count as exactly one new entry to the foreground
        // since the count taken before leaving.
        assertEquals(foregrounds + 1, AppStateDispatcher.getInstance().getForegroundCount());

        // The push service gives the device a new token: the messaging service saves it for the user.
        FirebaseInstanceId.getInstance().issueToken("device-token-2");
        // The library's callback is invoked by hand with the new token. The server must then map
        // device-token-2 to the same user.
        messaging.onNewToken("device-token-2");
        app.waitFor("the new token saved", () -> "u-demo".equals(server.store.pushTokenUser("device-token-2")));

        // The daily notification-status cycle, as the next start of the app with this user
        // enqueues it: its run enqueues the status update, whose run reports the device's status
        // and, with the server's answer kept, enqueues the next day's run.
        GetNotificationStatusWorker.Scheduler.enqueue(RuntimeEnvironment.getApplication());
        // The result of this first run is not checked. What matters is the
        // UpdateNotificationStatusWorker it enqueues, which runs next.
        EnqueuedWork.run(app, GetNotificationStatusWorker.class);
        assertEquals(Collections.singletonList(ListenableWorker.Result.success()),
                EnqueuedWork.run(app, UpdateNotificationStatusWorker.class));
        assertEquals(1, server.callCount("notification/update-status"));
        assertTrue(server.store.logged("notification/update-status").get(0).contains("user_id=[u-demo]"));
        // The server's answer is kept in PreferenceStore. The default of 0 makes a missing value
        // fail this check.
        assertEquals(21600, PreferenceStore.getInt("notiStatusUpdateRangeSeconds", 0));
        // Completing the cycle must leave the next GetNotificationStatusWorker run enqueued.
        assertTrue(EnqueuedWork.isEnqueued(GetNotificationStatusWorker.class));

        // Logout removes the device's token from the user.
        app.start(new Intent(app.shown(), AccountSettingsActivity.class));
        // SignInJobTest.logOut works from the account settings screen, which is why that activity
        // is started first.
        SignInJobTest.logOut(app);
        app.waitFor("the token removed", () -> server.callCount("mobile/push/remove-token") == 1);
        // Null means the server no longer maps device-token-2 to any user.
        assertNull(server.store.pushTokenUser("device-token-2"));
    }

    /** The service the manifest names for the messaging library's events, as the library starts it. */
    private static PushMessagingService messagingService() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The action is the messaging library's event action, and setPackage limits the search to
        // this app. Flags of 0 ask for no extra matching options.
        ResolveInfo handler = context.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        assertTrue("no messaging service in the manifest", handler != null);
        // asSubclass fails if the declared name is not a Service, and the cast fails if it is some
        // other service. create() runs the service's onCreate before it is returned.
        return (PushMessagingService) Robolectric.buildService(
                Class.forName(handler.serviceInfo.name).asSubclass(android.app.Service.class)).create().get();
    }

    /** What the system knows of the app's process: in front or in the background. */
    private static void setProcessImportance(int importance) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = RuntimeEnvironment.getApplication().getPackageName();
        process.pkgList = new String[]{RuntimeEnvironment.getApplication().getPackageName()};
        process.importance = importance;
        ActivityManager activities = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // setProcesses replaces the whole list, so this single entry is all that ActivityManager
        // reports.
        shadowOf(activities).setProcesses(Collections.singletonList(process));
    }

    /** Delivers a VIEW intent as the system does: to the activity of the app that handles it. */
    static void openLink(AppDriver app, String link) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // BROWSABLE restricts resolution to activities that accept links opened from outside the
        // app, such as from a browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = context.getPackageManager().resolveActivity(intent, 0);
        assertTrue("no activity handles " + link, handler != null);
        // Naming the resolved activity makes the intent explicit, so app.start launches exactly
        // the handler the system would pick.
        intent.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
        // NEW_TASK matches a link arriving from outside any of the app's activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.start(intent);
    }
}
