/*
 * Robolectric test of the pickup tab: with the tab turned on in the shop server, the signed-in app
 * first asks for a postal code, shows the server's refusal of a bad one, and after an accepted
 * code lists store tiles whose taps open BrowseByStoreFeedActivity. Besides the screens it checks
 * the server's side: the postal-code request count, the stored code, and the pickup location sent
 * in the logged feed requests.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.feed.blue.browsebystore.BrowseByStoreFeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The feed's pickup tab, its postal code splash and its store tiles, each opening the store's feed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseByStoreJobTest extends ShopServerJob {

    @Test
    public void pickupTabOpensAStoresFeed() throws Exception {
        // The tab is switched on in the server before the app signs in and loads its feed.
        shop.PickupFeedEndpoints.showPickupTab(server);
        AppDriver app = RewardsJobSupport.signedIn();
        AuctionJobsTest.openTab(app, "pickup__tab");

        // no postal code yet: the tab asks for one in place of its feed
        View postal = app.shown().findViewById(R.id.request_postal_code_view);
        // The postal view was taken from the screen shown now, and the wait polls that same view.
        RewardsJobSupport.waitFor(app, "the postal code splash", () -> postal.isShown());
        app.screenshot(new File("target/pickup-splash.png"));
        assertTrue(!app.showsText("Harbor Books"));
        View submit = postal.findViewById(R.id.rewards_postal_submit);
        // Submitting the empty input sends nothing: the postal-code request count stays 0.
        submit.performClick();
        app.settle();
        assertEquals(0, server.callCount("address/submit-postal-code"));

        // a code the server refuses: its message shows under the input, which keeps what was typed
        EditText input = postal.findViewById(R.id.rewards_postal_input);
        // 123 is a code the server refuses.
        input.setText("123");
        submit.performClick();
        RewardsJobSupport.waitFor(app, "the refusal", () -> server.callCount("address/submit-postal-code") == 1
                && AppDriver.findText(postal, "Please enter a valid postal code.") != null);
        // The message must be a view of its own, not the EditText.
        assertTrue("the refusal shows apart from the input", !(AppDriver.findText(postal, "Please enter a valid postal code.") instanceof EditText));
        // The typed text is kept after the refusal.
        assertEquals("123", input.getText().toString());
        assertTrue(!app.showsText("Harbor Books"));

        ((EditText) postal.findViewById(R.id.rewards_postal_input)).setText("10002");
        submit.performClick();
        RewardsJobSupport.waitFor(app, "the pickup feed with its stores", () -> !postal.isShown()
                && app.showsText("Harbor Books") && app.showsText("Corner Market") && app.showsProductImage("p-tea-kettle"));
        // The accepted code is stored for the signed-in user u-demo.
        assertEquals("10002", server.rewards.postalCode("u-demo"));
        app.screenshot(new File("target/pickup-tab.png"));

        // Tapping the first store's tile opens its feed.
        AppDriver.click(app.shown().getWindow().getDecorView(), "Harbor Books");
        RewardsJobSupport.waitFor(app, "Harbor Books' feed", () -> app.shown() instanceof BrowseByStoreFeedActivity
                && app.showsProductImage("p-tea-kettle") && app.showsProductImage("p-salad-bowl"));
        app.screenshot(new File("target/browse-by-store.png"));
        assertTrue(app.showsText("Harbor Books") && app.showsText("In your postal code"));
        // The logged feed requests for browse_by_store__tab; the newest must name the tapped
        // store's pickup location id.
        java.util.List<String> asked = server.store.logged("feed/get browse_by_store__tab");
        assertTrue(asked.toString(), !asked.isEmpty() && asked.get(asked.size() - 1).contains("pickup_location_id=[s-harbor]"));

        // back on the pickup tab, the other store's tile opens that store's feed
        app.shown().onBackPressed();
        // After back, the wait ends once returnIfFinished answers true or the second store's tile
        // shows again.
        RewardsJobSupport.waitFor(app, "back on the pickup tab", () -> app.returnIfFinished() || app.showsText("Corner Market"));
        AppDriver.click(app.shown().getWindow().getDecorView(), "Corner Market");
        RewardsJobSupport.waitFor(app, "Corner Market's feed", () -> app.shown() instanceof BrowseByStoreFeedActivity
                && app.showsText("Corner Market") && app.showsProductImage("p-salad-bowl"));
        // Read again after the second tap, the newest request now names the second store's
        // location.
        asked = server.store.logged("feed/get browse_by_store__tab");
        assertTrue(asked.toString(), asked.get(asked.size() - 1).contains("pickup_location_id=[s-corner]"));
    }
}
