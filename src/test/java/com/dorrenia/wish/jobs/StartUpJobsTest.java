/*
 * Starts the app as ReferredRestoredInstall, which sets up the Play referrer and the restored
 * preferences before WishApplication's own start, and then follows one signed-in session. The test
 * checks the pings the server logs. It runs the search-index job the start enqueued, reads the
 * index through indexed() and opens a product from it. It then moves the main looper's clock on
 * with the app in the background: 10 minutes keep the product page and 21 minutes bring back the
 * feed. returnToFeedOn turns the server's should_return_to_feed switch on once for the class.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.api.service.AppIndexingUpdateService;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.authentication.LoginMode;
import com.dorrenia.wish.data.model.AppIndexingItem;
import com.google.firebase.appindexing.FirebaseAppIndex;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import play.InstallReferrerServiceStandIn;
import shop.WishlistEndpoints;

/**
 * The start-up pieces, on a device where the app was installed through Play from a
 * shared link and then restored from a backup: the referrer and restore pings at the app's start,
 * the device search index's update job that the start enqueues, and the return to the feed after more than 20 minutes away (a shorter absence keeps the screen).
 */
@RunWith(RobolectricTestRunner.class)
// The start-up pieces are instrumented so that their clock is Robolectric's, which the test moves on.
@Config(application = StartUpJobsTest.ReferredRestoredInstall.class, instrumentedPackages = "com.dorrenia.wish.application")
public class StartUpJobsTest extends ShopServerJob {
    private static final String REFERRER = "utm_source=friend&utm_campaign=invite-42";
    private static final long CLICKED = 1_765_600_000L;
    /**
     * 90 after the click, in the same units. Both values must appear unchanged in the ping.
     */
    private static final long INSTALL_BEGAN = CLICKED + 90;

    /** The device: Play knows the link the app came from; the backup brought the preferences back, not the no-backup files. */
    public static class ReferredRestoredInstall extends WishApplication {
        /**
         * Static, so the test can ask for its request count once Robolectric has created the
         * application.
         */
        static InstallReferrerServiceStandIn play;

        @Override
        public void onCreate() {
            // Set up before super.onCreate(), so the app's start already finds the referrer and
            // both times.
            play = InstallReferrerServiceStandIn.installFromLink(this, REFERRER, CLICKED, INSTALL_BEGAN);
            // commit() writes at once, so the installed version is in the preferences before
            // super.onCreate() runs.
            getSharedPreferences("dorrenia_prefs", Context.MODE_PRIVATE).edit()
                    .putString("InstalledAppVersion", "1.0").commit();
            super.onCreate();
        }
    }

    @BeforeClass
    public static void returnToFeedOn() {
        // JUnit runs ShopServerJob's @BeforeClass first, so server is already started when this
        // switch is turned on.
        WishlistEndpoints.turnOn(server, "should_return_to_feed");
    }

    @Test
    public void pingsAtStartThenReturnToFeedAfterTwentyMinutes() throws Exception {
        // Saved before launch, for the app's start to use.
        LoginCredentialStore.saveCredential(new LoginCredential(LoginMode.EMAIL, "demo@shop.example", "demo-pass"));
        AppDriver app = new AppDriver();
        app.launch();

        // The install's pings: the referrer that Play gives, and the restore.
        app.waitFor("the referrer ping", () -> server.store.logged("mobile/app/ping").stream()
                .anyMatch(ping -> ping.contains("referrer=[" + REFERRER + "]")));
        // The wait above ends on any ping carrying the referrer, with values logged as
        // key=[value]. The first logged ping is then checked for the click and install times and a
        // device_id entry, and the ping itself is the failure message.
        String ping = server.store.logged("mobile/app/ping").get(0);
        assertTrue(ping, ping.contains("click_timestamp=[" + CLICKED + "]")
                && ping.contains("install_timestamp=[" + INSTALL_BEGAN + "]") && ping.contains("device_id=["));
        // Play's referrer service is asked exactly once.
        assertEquals(1, ReferredRestoredInstall.play.requests());
        app.waitFor("the restore ping", () -> server.store.logged("mobile/app/ping-restore").size() == 1);
        assertTrue(server.store.logged("mobile/app/ping-restore").get(0).contains("restored_from_backup=[true]"));

        // The device's search index: the system runs the update job that the app enqueued at its
        // start, which puts the shop's products in the index with their links into the app.
        app.waitFor("the feed", () -> app.shown() instanceof BrowseActivity && app.showsProductImage("p-lamp"));
        // The job is run only after the feed shows, and the call must report 1 for
        // AppIndexingUpdateService.
        assertEquals(1, EnqueuedWork.runJob(app, AppIndexingUpdateService.class));
        app.waitFor("the products indexed", () -> indexed().containsKey("Desk Lamp") && indexed().containsKey("Enamel Mug"));
        assertEquals(1, server.callCount("mobile/get-app-indexing-products"));
        assertEquals("dorrenia://product/p-lamp", indexed().get("Desk Lamp"));

        // The user picks the mug in the device's search, which opens its indexed link, and leaves the app.
        NotificationsJobTest.openLink(app, indexed().get("Enamel Mug"));
        app.waitFor("the product page", () -> app.shown() instanceof ProductDetailsActivity);
        app.stopCovered();

        // Back after 10 minutes: the product page stays.
        app.leaveApp();
        // Moves Robolectric's main-looper clock, which the instrumented start-up code reads, so 10
        // minutes pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        app.returnToApp();
        assertTrue(app.shown() instanceof ProductDetailsActivity);

        // Back after 21 minutes: the feed opens again and loads its products.
        int feedLoads = server.callCount("feed/get");
        // feedLoads is taken before leaving, so only a feed/get made after the return can raise
        // the count. A BrowseActivity that was merely kept would not pass.
        app.leaveApp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21));
        app.returnToApp();
        // When the wait fails, a screenshot is saved and the error is thrown again with the shown
        // activity and the counts, such as "feed/get 3 -> 3" when no reload happened.
        try {
            app.waitFor("the feed again", () -> app.shown() instanceof BrowseActivity && app.showsProductImage("p-lamp")
                    && server.callCount("feed/get") > feedLoads);
        } catch (AssertionError e) {
            app.screenshot(new java.io.File("target/return-to-feed-failed.png"));
            throw new AssertionError(e.getMessage() + " (" + app.shown().getClass().getSimpleName() + ", feed/get "
                    + feedLoads + " -> " + server.callCount("feed/get") + ")");
        }
    }

    /** The device's search index, name to link (the firebase-appindexing stand-in keeps it in memory). */
    private static Map<String, String> indexed() {
        // Reads the private indexables list of FirebaseAppIndex by reflection and maps each
        // AppIndexingItem's name to its URL. A repeated name keeps the last URL, and the map is
        // rebuilt on each call.
        Map<String, String> links = new HashMap<>();
        for (Object item : ReflectionHelpers.<List<?>>getField(FirebaseAppIndex.getInstance(), "indexables")) {
            links.put(((AppIndexingItem) item).getName(), ((AppIndexingItem) item).getUrl());
        }
        return links;
    }
}
