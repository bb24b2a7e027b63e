/*
 * Signs in as the blitz-buy player and spins the wheel three times against the test server, whose
 * rewards state decides each result. Each spin's result is waited for on screen, and the wait
 * before the next spin also requires the previous prize's text to be gone, which is how the test
 * sees that the prize's time has run out. Call counts then show how many requests each stage sent.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static com.dorrenia.wish.jobs.RewardsJobSupport.signedIn;
import static com.dorrenia.wish.jobs.RewardsJobSupport.waitFor;


import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The blitz-buy spinner on the feed's tab, which the stand-in names for a player
 * of the game (u-lee); the wheel is spun (mobile/spin-new-blitz-buy) and shows its prize: first an
 * items discount, which the app claims (mobile/start-new-blitz-buy), then a cart coupon.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlitzBuyJobTest extends ShopServerJob {

    /**
     * The player opens the blitz-buy tab and spins: the wheel stops at the items discount, whose
     * products show at their discounted prices under the countdown header. When its time is over
     * the wheel comes back; the next spin wins the cart prize, whose coupon and timer show. When
     * that prize's time is over too, a spin with none left is refused.
     */
    @Test
    public void spinTheWheel() throws Exception {
        AppDriver app = signedIn("lee@shop.example", "lee-pass");
        // The blitz-buy tab shows as its icon and name after the feed's named tabs
        waitFor(app, "the blitz-buy tab", () -> blitzTab(app) != null);
        blitzTab(app).performClick();
        String spin = app.shown().getString(R.string.blitz_buy_spin);
        // The wheel counts as ready only when the spin text shows without a "Next spin in"
        // countdown.
        waitFor(app, "the wheel", () -> app.showsText(spin) && !app.showsText("Next spin in"));
        app.screenshot(new File("target/blitz-buy-wheel.png"));

        AppDriver.click(app.shown().getWindow().getDecorView(), spin);
        String caption = app.shown().getString(R.string.blitz_buy_countdown_text);
        // The lamp ($19.00) and the socks ($4.00) at 30% off
        waitFor(app, "the discounted products", () -> app.showsText("30% off these items") && app.showsText(caption)
                && app.showsText("$13.30") && app.showsText("$2.80"));
        app.screenshot(new File("target/blitz-buy-items.png"));
        // The items discount was claimed with one start call right after the first spin.
        assertEquals(1, server.callCount("mobile/start-new-blitz-buy"));

        waitFor(app, "the wheel after the items", () -> app.showsText(spin) && !app.showsText("Next spin in")
                && !app.showsText("$13.30"));
        AppDriver.click(app.shown().getWindow().getDecorView(), spin);
        waitFor(app, "the prize", () -> app.showsText("10% off your cart") && app.showsText("SAVE10"));
        app.screenshot(new File("target/blitz-buy-prize.png"));
        // The count includes the first spin, so two spin calls by now.
        assertEquals(2, server.callCount("mobile/spin-new-blitz-buy"));
        // The server stores the prize as the whole percent, 10, matching the 10% shown.
        assertEquals(10, server.rewards.blitzWin("u-lee").get("prize").getAsInt());

        waitFor(app, "the wheel after the prize", () -> app.showsText(spin) && !app.showsText("SAVE10"));
        AppDriver.click(app.shown().getWindow().getDecorView(), spin);
        waitFor(app, "the refused spin", () -> app.showsText("You have no spins left today."));
        app.screenshot(new File("target/blitz-buy-refused.png"));
        // The refused spin still reaches the server, as the third spin call shows.
        assertEquals(3, server.callCount("mobile/spin-new-blitz-buy"));
    }

    private static View blitzTab(AppDriver app) {
        // The tab is found only among the tab strip's views, so the same text elsewhere on the
        // feed does not match.
        return AppDriver.findText(app.shown().findViewById(R.id.tab_strip), "Blitz buy");
    }
}
