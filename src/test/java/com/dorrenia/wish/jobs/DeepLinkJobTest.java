/*
 * Opens each link in turn on one signed-in app; check opens a link, polls until the expected
 * activity is shown and its predicate holds, and records any failure instead of stopping. A single
 * assertion at the end then reports every failed link together. checkRoute works differently: it
 * resolves the VIEW intent through the package manager, builds DeepLinkActivity itself and checks
 * only which activity it starts next, without waiting for that screen to load. Links are checked
 * in sequence on the same app, so each one starts from whatever screen the previous link left.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.commercecash.CommerceCashActivity;
import com.dorrenia.wish.activity.feed.collections.CollectionFeedActivity;
import com.dorrenia.wish.activity.link.DeepLinkActivity;
import com.dorrenia.wish.activity.more.MoreActivity;
import com.dorrenia.wish.activity.notifications.NotificationsActivity;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.activity.profile.update.UpdateProfileActivity;
import com.dorrenia.wish.activity.settings.changeemail.ChangeEmailActivity;
import com.dorrenia.wish.activity.settings.changepassword.ChangePasswordActivity;
import com.dorrenia.wish.activity.settings.changephonenumber.ChangePhoneNumberActivity;
import com.dorrenia.wish.activity.settings.changeuseridentityfield.ChangeUserIdentityFieldActivity;
import com.dorrenia.wish.activity.subscription.billing.SubscriptionBillingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * A VIEW intent with the app's scheme, as the system delivers it to
 * DeepLinkActivity, opens the screen of each link type that deeplink.DeepLink routes; an unknown
 * link opens the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest extends ShopServerJob {
    /**
     * Collects failures across the check calls; JUnit creates a new instance per test method, so
     * the list starts empty in each test.
     */
    private final List<String> failures = new ArrayList<>();

    @Test
    public void eachLinkTypeOpensItsScreen() {
        AppDriver app = RewardsJobSupport.signedIn();

        check(app, "dorrenia://home?category_id=new", BrowseActivity.class,
                shown -> app.showsProductImage("p-plant"));
        check(app, "dorrenia://notifications", NotificationsActivity.class,
                shown -> app.showsText("Welcome to the shop!"));
        // The cast is reached only once screen.isInstance has held, both in the wait loop and
        // after the class assertion.
        check(app, "dorrenia://product/p-mug", ProductDetailsActivity.class,
                shown -> "p-mug".equals(((ProductDetailsActivity) shown).getProductIdExtra()));
        check(app, "dorrenia://cart", CartActivity.class, shown -> true);
        check(app, "dorrenia://more", MoreActivity.class, shown -> true);
        // The collection id comes from the link's path; the title comes from its query.
        check(app, "dorrenia://collection/summer?title=Summer", CollectionFeedActivity.class,
                shown -> "summer".equals(((CollectionFeedActivity) shown).getCollectionId()));
        check(app, "dorrenia://update-profile", UpdateProfileActivity.class, shown -> true);
        check(app, "dorrenia://change-email", ChangeEmailActivity.class, shown -> true);
        check(app, "dorrenia://change-password", ChangePasswordActivity.class, shown -> true);
        check(app, "dorrenia://change-phone-number", ChangePhoneNumberActivity.class, shown -> true);
        check(app, "dorrenia://change-id-number?type=pccc", ChangeUserIdentityFieldActivity.class, shown -> true);
        // The membership billing screen is the membership part's: here, the link's route to it.
        checkRoute("dorrenia://subscription-billing", SubscriptionBillingActivity.class);
        check(app, "dorrenia://wallet", CommerceCashActivity.class, shown -> true);
        // A link this app has no screen for opens the feed.
        check(app, "dorrenia://no-such-screen", BrowseActivity.class, shown -> app.showsProductImage("p-lamp"));

        // The message lists each failed link with its error, one per line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** The screen that DeepLinkActivity starts for the link, as the system delivers it. */
    private void checkRoute(String link, Class<? extends Activity> screen) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // BROWSABLE is added so the resolve must find a handler for the link as a tapped link
        // delivers it.
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(DeepLinkActivity.class.getName(), handler.activityInfo.name);
        // setup runs the activity through create, start and resume, so it has already handled the
        // link; the next started intent shows where it routed.
        Activity linkActivity = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        // The link is the failure message, so a wrong route names the link that caused it.
        assertEquals(link, screen.getName(), shadowOf(linkActivity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the link and waits until its screen shows what it should; a failure is noted. */
    private void check(AppDriver app, String link, Class<? extends Activity> screen, Predicate<Activity> shows) {
        try {
            NotificationsJobTest.openLink(app, link);
            // A 10-second wall-clock deadline; settle lets the app's pending work run between
            // polls.
            long end = System.currentTimeMillis() + 10_000;
            while (System.currentTimeMillis() < end && !(screen.isInstance(app.shown()) && shows.test(app.shown()))) {
                app.settle();
            }
            // Reached either when both conditions hold or when the time runs out; these assertions
            // state which part failed.
            assertEquals(link, screen, app.shown().getClass());
            assertTrue(link + " shows its content", shows.test(app.shown()));
        } catch (Throwable e) {
            failures.add(link + ": " + e);
        }
    }
}
