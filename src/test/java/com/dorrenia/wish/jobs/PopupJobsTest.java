package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dorrenia.wish.jobs.RewardsJobSupport.signedIn;
import static com.dorrenia.wish.jobs.RewardsJobSupport.waitFor;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.dialog.address.RequestShippingAddressSplashActivity;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The pop-ups: the queue that the feed asks the server for (mobile/get-popup), each
 * pop-up shown in turn as the one before it closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopupJobsTest extends ShopServerJob {
    private AppDriver app;

    /** The user leaves the app after each test: its screens stop, as the system stops them. */
    @After
    public void leaveApp() {
        if (app != null) {
            app.stopCovered();
            app.leaveApp();
        }
    }

    private static View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** Draws the pop-up or sheet shown into target/NAME.png. */
    static void picture(String name) throws Exception {
        View root = window();
        // A full-screen dialog takes the whole screen's height
        boolean full = ShadowDialog.getLatestDialog().getWindow().getAttributes().height == android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, full ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(1080, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The daily login bonus card, a copied coupon (a code the server refuses) and
     * power hour's splash, whose button opens a product that earns; on the next visit a good
     * copied code is claimed into the cart.
     */
    @Test
    public void popupQueue() throws Exception {
        double earnings = server.rewards.earnings("u-demo");
        server.rewards.queuePopups("u-demo", "daily_login_bonus", "clipboard:SPRING5", "power_hour");
        app = signedIn();
        waitFor(app, "the daily bonus pop-up", () -> AppDriver.dialogShows("Day 3 of 7"));
        assertEquals(1, server.callCount("mobile/get-popup"));
        picture("popup-daily-bonus");
        AppDriver.click(window(), app.shown().getString(R.string.ok));

        waitFor(app, "the copied coupon", () -> AppDriver.dialogShows("Claim SPRING5 for your cart"));
        picture("popup-clipboard");
        AppDriver.click(window(), "Claim SPRING5");
        waitFor(app, "the refusal", () -> AppDriver.dialogShows("The code SPRING5 can't be claimed."));
        AppDriver.click(window(), app.shown().getString(R.string.ok));

        waitFor(app, "power hour", () -> AppDriver.dialogShows("Power hour is on"));
        picture("popup-power-hour");
        AppDriver.click(window(), "Start earning");
        // The product's page places power hour's timer: when it ends the view is paid
        // (power-hour/er) and the timer shows the amount; a tap on it opens power hour's learn-more
        // (power-hour/learn-more) with what was earned
        waitFor(app, "the product's timer paid", () -> app.shown() instanceof ProductDetailsActivity
                && app.showsText(" +$0.10 "));
        assertEquals(1, server.callCount("power-hour/er"));
        assertEquals(earnings + 0.10, server.rewards.earnings("u-demo"), 1e-9);
        app.screenshot(new java.io.File("target/power-hour-product.png"));
        AppDriver.find(app.shown().getWindow().getDecorView(),
                view -> view instanceof com.dorrenia.wish.engagementreward.earn.EngagementRewardTimerView).performClick();
        waitFor(app, "the learn-more", () -> AppDriver.dialogShows("How to earn")
                && AppDriver.dialogShows("You earned $0.10 for 1 products this power hour"));
        picture("power-hour-learn-more");
        assertEquals(1, server.callCount("power-hour/learn-more"));
        AppDriver.click(window(), "Got it");

        // The next visit of the feed: a good copied code goes to the cart
        server.rewards.queuePopups("u-demo", "clipboard:SAVE10");
        app.launch();
        waitFor(app, "the copied coupon", () -> app.shown() instanceof BrowseActivity
                && AppDriver.dialogShows("Claim SAVE10 for your cart"));
        AppDriver.click(window(), "Claim SAVE10");
        waitFor(app, "the claim", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("SAVE10", server.rewards.appliedCode("u-demo"));
        assertEquals(2, server.callCount("mobile/claim-clipboard-coupon"));
        assertTrue(server.callCount("mobile/get-popup") >= 2);
    }

    /**
     * A promotion's splash (closed with its X) hands on to the rate-app sheet, whose low
     * rating shows the apology; on the next visit the promotion's button opens the cart.
     */
    @Test
    public void promotionAndRateApp() throws Exception {
        server.rewards.queuePopups("u-demo", "promotion:SAVE10", "rate_app");
        app = signedIn();
        waitFor(app, "the promotion", () -> AppDriver.dialogShows("10% off your cart") && AppDriver.dialogShows("SAVE10"));
        picture("popup-promotion");
        window().findViewById(R.id.promotion_dialog_coupon_fragment_x).performClick();

        waitFor(app, "the rate-app sheet", () -> AppDriver.dialogShows("How do you like shopping with us?")
                && AppDriver.dialogShows("Love it"));
        picture("popup-rate-app");
        AppDriver.click(window(), "Not great");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppDriver.dialogShows("We're sorry to hear that"));
        assertTrue(AppDriver.dialogShows("Thanks for telling us. We'll do better."));

        server.rewards.queuePopups("u-demo", "promotion:SAVE10");
        app.launch();
        waitFor(app, "the promotion again", () -> app.shown() instanceof BrowseActivity && AppDriver.dialogShows("SAVE10"));
        AppDriver.click(window(), "Shop now");
        waitFor(app, "the cart", () -> app.shown() instanceof CartActivity);
    }

    /**
     * The postal-code splash keeps the code the user types, and the server's answer (a
     * pickup location at that code) shows next; on the next visit the shipping-address request
     * refuses an empty form, then saves the address.
     */
    @Test
    public void postalCodeAndShippingAddress() throws Exception {
        server.rewards.queuePopups("u-demo", "postal_code");
        app = signedIn();
        waitFor(app, "the postal-code splash", () -> AppDriver.dialogShows("What's your postal code?"));
        EditText input = (EditText) AppDriver.find(window(), view -> view instanceof EditText);
        input.setText("10001");
        picture("popup-postal-code");
        AppDriver.click(window(), app.shown().getString(R.string.save));
        waitFor(app, "the pickup location near it", () -> AppDriver.dialogShows("Store pickup near you")
                && AppDriver.dialogShows("Corner Market, 12 Main St holds your orders for pickup"));
        assertEquals("10001", server.rewards.postalCode("u-demo"));
        AppDriver.click(window(), "Good to know");

        server.rewards.queuePopups("u-demo", "shipping_address");
        app.launch();
        waitFor(app, "the shipping-address request", () -> app.shown() instanceof RequestShippingAddressSplashActivity
                && app.showsText("Where should we ship your orders?"));
        app.shown().findViewById(R.id.done_button).performClick();
        waitFor(app, "the missing fields", () -> AppDriver.dialogShows(
                app.shown().getString(R.string.please_provide_information_in_all_required_fields)));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(0, server.callCount("shipping-address/add-or-update"));
        ShippingAddressJobTest.fillAddress(app.shown().getWindow().getDecorView(), "Springfield");
        app.screenshot(new java.io.File("target/popup-shipping-address.png"));
        app.shown().findViewById(R.id.done_button).performClick();
        waitFor(app, "the address saved", () -> app.showsText(app.shown().getString(R.string.rewards_address_saved))
                || app.shown().isFinishing());
        assertEquals("1 Elm St", server.store.shippingAddress("u-demo").get("street_address1").getAsString());
    }

    /**
     * A friend's shopping party waits in the feed's queue until the feed is scrolled to
     * its 30th row; accepting it puts its product in the cart. A second party is declined.
     */
    @Test
    public void shoppingParty() throws Exception {
        server.rewards.queuePopups("u-demo", "shopping_party:p-tent");
        app = signedIn();
        scrollFeedDown(app);
        waitFor(app, "the shopping party", () -> AppDriver.dialogShows("Take 20% off"));
        picture("popup-shopping-party");
        AppDriver.click(window(), "Take 20% off");
        waitFor(app, "the cart with the party's product", () -> app.shown() instanceof CartActivity
                && app.showsText("Two-Person Tent"));
        assertEquals("accepted p-tent", server.rewards.shoppingPartyAnswer("u-demo"));
        assertEquals(1, server.callCount("shopping-party/accept"));

        server.rewards.queuePopups("u-demo", "shopping_party:p-mug");
        app.launch();
        waitFor(app, "the feed", () -> app.shown() instanceof BrowseActivity);
        scrollFeedDown(app);
        waitFor(app, "the second party", () -> AppDriver.dialogShows(app.shown().getString(R.string.no_thanks)));
        AppDriver.click(window(), app.shown().getString(R.string.no_thanks));
        waitFor(app, "the party declined", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("declined p-mug", server.rewards.shoppingPartyAnswer("u-demo"));
    }

    /**
     * The sweepstakes V1 sheet opens its details, whose button closes them on the feed; on
     * the next visit the V2 splash claims its extra discount (sweepstakes/claim-extra-discount puts
     * its code on the cart) and picks one of its two prizes; on the visit after, the mystery box
     * opens its screen.
     */
    @Test
    public void sweepstakesAndMysteryBox() throws Exception {
        server.rewards.queuePopups("u-demo", "sweepstakes_v1");
        app = signedIn();
        waitFor(app, "the sweepstakes sheet", () -> AppDriver.dialogShows("Spring sweepstakes") && AppDriver.dialogShows("$500"));
        picture("popup-sweepstakes-half");
        AppDriver.click(window(), "Learn more");
        waitFor(app, "the sweepstakes' details", () -> AppDriver.dialogShows("Shopping spree")
                && AppDriver.dialogShows("You have 0 entries: each order is one more."));
        picture("popup-sweepstakes-full");
        AppDriver.click(window(), "Shop now");
        waitFor(app, "the details closed", () -> !ShadowDialog.getLatestDialog().isShowing());

        server.rewards.queuePopups("u-demo", "sweepstakes_v2");
        app.launch();
        waitFor(app, "the sweepstakes' prizes", () -> app.shown() instanceof BrowseActivity
                && AppDriver.dialogShows("Two-Person Tent") && AppDriver.dialogShows("Wall Clock"));
        Dialog splash = ShadowDialog.getLatestDialog();
        picture("popup-sweepstakes-v2");
        AppDriver.click(window(), "Claim SAVE10 for an extra discount");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppDriver.dialogShows("SAVE10 claimed"));
        waitFor(app, "the extra discount claimed", () -> server.callCount("sweepstakes/claim-extra-discount") == 1);
        assertEquals("SAVE10", server.rewards.appliedCode("u-demo"));
        View clock = AppDriver.findText(splash.getWindow().getDecorView(), "Wall Clock");
        while (!(clock instanceof com.dorrenia.wish.dialog.promotion.sweepstakes2.PrizeView)) {
            clock = (View) clock.getParent();
        }
        clock.findViewById(R.id.button).performClick();
        waitFor(app, "the prize picked", () -> AppDriver.dialogShows("You picked the Wall Clock"));
        assertEquals("p-wall-clock", server.rewards.sweepstakesPrize("u-demo"));
        AppDriver.click(window(), "Shop now");
        waitFor(app, "the feed again", () -> !splash.isShowing() && app.shown() instanceof BrowseActivity);

        // The user leaves the app and comes back from the launcher
        leaveApp();
        server.rewards.queuePopups("u-demo", "mystery_box");
        app.launch();
        waitFor(app, "the mystery box", () -> app.shown() instanceof com.dorrenia.wish.activity.signup.mysterybox.MysteryBoxActivity);
        assertEquals(1, server.callCount("mystery-box/get"));
        // its header: the box's title in the title's view, its subtitle in the subtitle's
        waitFor(app, "the box's header", () -> app.showsText("Your mystery box is here"));
        assertEquals("Your mystery box is here", ((TextView) app.shown().findViewById(R.id.header_title_text)).getText().toString());
        assertEquals("Open it and pick one item for free", ((TextView) app.shown().findViewById(R.id.header_subtitle_text)).getText().toString());
    }

    /** The user scrolls the feed from its top down to its end, as far as its pages go. */
    private static void scrollFeedDown(AppDriver app) {
        waitFor(app, "the feed's products", () -> AppDriver.find(app.shown().findViewById(R.id.pager),
                view -> view instanceof RecyclerView && view.isShown()) != null);
        RecyclerView feed = (RecyclerView) AppDriver.find(app.shown().findViewById(R.id.pager),
                view -> view instanceof RecyclerView && view.isShown());
        feed.scrollToPosition(0);
        app.settle();
        waitFor(app, "the feed's second page", () -> {
            feed.smoothScrollToPosition(feed.getAdapter().getItemCount() - 1);
            return app.showsProductImage("p-picnic-blanket");
        });
    }
}
