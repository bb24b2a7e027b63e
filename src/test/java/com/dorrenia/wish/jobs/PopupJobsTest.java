package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dorrenia.wish.jobs.RewardsJobSupport.signedIn;
import static com.dorrenia.wish.jobs.RewardsJobSupport.waitFor;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * Issue 18's pop-ups: the queue that the feed asks the server for (mobile/get-popup), each
 * pop-up shown in turn as the one before it closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopupJobsTest extends ShopServerJob {

    private static View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** Draws the pop-up shown into target/NAME.png. */
    private static void picture(String name) throws Exception {
        View root = window();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(1080, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Jobs 3, 4 and 6: the daily login bonus card, a copied coupon (a code the server refuses) and
     * power hour's splash, whose button opens a product; on the next visit a good copied code is
     * claimed into the cart.
     */
    @Test
    public void popupQueue() throws Exception {
        server.rewards.queuePopups("u-demo", "daily_login_bonus", "clipboard:SPRING5", "power_hour");
        AppDriver app = signedIn();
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
        waitFor(app, "the product", () -> app.shown() instanceof ProductDetailsActivity);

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
}
