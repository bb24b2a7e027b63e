/*
 * Drives the signed-in app through its bottom navigation bar and the More screen's rows, checking
 * which screen each tap brings up. The first test starts on the feed and taps each tab in turn.
 * After every move, assertSelected walks the shared TABS list to check that only that screen's
 * label has the selected colour. It also checks that tapping the current tab starts nothing. The
 * second test opens each More row, waits for the exact activity class, then finishes it to return.
 * For two rows it only inspects the started intent. Both tests tap through tab(), which refuses a
 * button that is not shown.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.more.MoreActivity;
import com.dorrenia.wish.activity.crosspromo.CrossPromoActivity;
import com.dorrenia.wish.activity.giftcard.SendGiftCardActivity;
import com.dorrenia.wish.activity.invite.InviteCouponActivity;
import com.dorrenia.wish.activity.notifications.NotificationsActivity;
import com.dorrenia.wish.activity.referralprogram.ReferralProgramActivity;
import com.dorrenia.wish.activity.search.SearchActivity;
import com.dorrenia.wish.activity.settings.accountsettings.AccountSettingsActivity;
import com.dorrenia.wish.activity.subscription.dashboard.SubscriptionDashboardActivity;
import com.dorrenia.wish.activity.wishsaver.dashboard.WishSaverActivity;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.authentication.LoginMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * From the feed the bottom navigation reaches search, cart and more, and back to
 * the feed; the screen's own tab shows as selected. Each row of the More screen opens its
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavigationJobTest extends ShopServerJob {
    /**
     * The four label views, in bar order. assertSelected checks every entry on every screen, so a
     * label missing here would never have its colour checked.
     */
    private static final int[] TABS = {R.id.bottom_nav_browse_label, R.id.bottom_nav_search_label,
            R.id.bottom_nav_cart_label, R.id.bottom_nav_more_label};

    @Test
    public void bottomNavigationMovesBetweenTheFourTabs() throws Exception {
        AppDriver app = RewardsJobSupport.signedIn();
        // The bar comes with the client configuration of the user status, after the login.
        app.waitFor("the bottom navigation", () -> app.shown().findViewById(R.id.bottom_nav_search) != null
                && app.shown().findViewById(R.id.bottom_nav_search).isShown());
        // The feed is the first screen after sign-in, so its label alone must be drawn in the
        // selected colour.
        assertSelected(app.shown(), R.id.bottom_nav_browse_label);
        app.screenshot(new File("target/nav-feed.png"));

        // The tab of the screen shown does nothing.
        Activity feed = app.shown();
        // Tapping the feed's own tab while on the feed is expected to be a no-op, which the next
        // two assertions check.
        tab(app, R.id.bottom_nav_browse);
        // peekNextStartedActivity reads the intent queue without removing anything, and null means
        // the tap started no activity.
        assertNull(shadowOf(feed).peekNextStartedActivity());
        // The same Activity instance must still be shown. This rules out the feed being recreated
        // or finished by the tap.
        assertEquals(feed, app.shown());

        tab(app, R.id.bottom_nav_search);
        app.waitFor("the search screen", () -> app.shown() instanceof SearchActivity);
        assertSelected(app.shown(), R.id.bottom_nav_search_label);

        tab(app, R.id.bottom_nav_cart);
        app.waitFor("the cart screen", () -> app.shown() instanceof CartActivity);
        assertSelected(app.shown(), R.id.bottom_nav_cart_label);

        tab(app, R.id.bottom_nav_more);
        app.waitFor("the more screen", () -> app.shown() instanceof MoreActivity);
        assertSelected(app.shown(), R.id.bottom_nav_more_label);
        app.screenshot(new File("target/nav-more.png"));

        tab(app, R.id.bottom_nav_browse);
        // Matching the class alone could succeed before the feed has content. Requiring the p-lamp
        // product image means the feed has loaded its products again.
        app.waitFor("the feed again", () -> app.shown() instanceof BrowseActivity && app.showsProductImage("p-lamp"));
        assertSelected(app.shown(), R.id.bottom_nav_browse_label);
    }

    @Test
    public void eachRowOfTheMoreScreenOpensItsScreen() {
        // A stored credential makes the launched app start from a login. This test does not use
        // RewardsJobSupport.
        LoginCredentialStore.saveCredential(new LoginCredential(LoginMode.EMAIL, "demo@shop.example", "demo-pass"));
        AppDriver app = new AppDriver();
        app.launch();
        app.waitFor("the bottom navigation", () -> app.shown().findViewById(R.id.bottom_nav_more) != null
                && app.shown().findViewById(R.id.bottom_nav_more).isShown());
        tab(app, R.id.bottom_nav_more);
        app.waitFor("the more screen", () -> app.shown() instanceof MoreActivity);
        // Every row's click and label lookup goes through this reference. It stays valid because
        // each opened screen is finished before the next row is tried.
        Activity more = app.shown();

        // Each entry pairs a label string resource with the activity its tap must show. The
        // resolved label text is what AppDriver.click looks for inside menu_items.
        Object[][] rows = {
                {R.string.notifications, NotificationsActivity.class},
                {R.string.cart, CartActivity.class},
                {R.string.menu_referral_program, ReferralProgramActivity.class},
                {R.string.send_gift_cards, SendGiftCardActivity.class},
                {R.string.menu_invite_coupon, InviteCouponActivity.class},
                {R.string.more_apps, CrossPromoActivity.class},
                {R.string.account_settings, AccountSettingsActivity.class},
        };
        for (Object[] row : rows) {
            AppDriver.click(more.findViewById(R.id.menu_items), more.getString((Integer) row[0]));
            // The == comparison on getClass() demands exactly this activity class; a subclass
            // would not match.
            app.waitFor("the screen of the row " + more.getString((Integer) row[0]),
                    () -> app.shown().getClass() == row[1]);
            // Back to the More screen
            app.shown().finish();
            // Settling lets the finish complete, so the next row is clicked on the More screen
            // rather than on the closing one.
            app.settle();
        }

        // The membership dashboard and the recurring orders are opened in MembershipJobsTest: here
        // the rows start them.
        Object[][] started = {
                {R.string.menu_subscription, SubscriptionDashboardActivity.class},
                {R.string.menu_wish_saver, WishSaverActivity.class},
        };
        // For these rows the started activity is never waited for; only the recorded intent is
        // checked. getNextStartedActivity removes the intent it returns, so each pass sees the
        // intent from its own click.
        for (Object[] row : started) {
            AppDriver.click(more.findViewById(R.id.menu_items), more.getString((Integer) row[0]));
            Intent intent = shadowOf(more).getNextStartedActivity();
            // The intent must carry an explicit component, and its class name must equal the
            // expected activity's fully qualified name.
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
        }
    }

    /** Taps a button of the shown screen's bottom navigation. */
    private static void tab(AppDriver app, int button) {
        View view = app.shown().findViewById(button);
        // Checking isShown, not just non-null, makes a hidden bar fail here rather than clicking a
        // view the user could not reach.
        assertTrue("the bottom navigation's button shows", view != null && view.isShown());
        view.performClick();
        // Settling after the click lets the caller's wait or assertions observe the screen the tap
        // produced.
        app.settle();
    }

    /** Only the screen's own tab is drawn in the selected colour. */
    private static void assertSelected(Activity activity, int selected) {
        // The selected colour is resolved once and compared against each label's current text
        // colour.
        int blue = activity.getResources().getColor(R.color.wish_blue);
        for (int label : TABS) {
            TextView view = activity.findViewById(label);
            assertTrue(view.isShown());
            // The message is the label's resource entry name, so a failure names the tab. For
            // example, on the cart screen, bottom_nav_cart_label must be the selected colour and
            // the other three must not.
            assertEquals(activity.getResources().getResourceEntryName(label), label == selected,
                    view.getCurrentTextColor() == blue);
        }
    }
}
