/*
 * Drives the feed's auctions tab against the test server and its brand endpoints: bids, the
 * shipping sheet, the tutorial and a won auction. The static helpers are shared: openTab swipes
 * the feed's ViewPager to a tab by filter id, bidButton scrolls the visible list until an
 * auction's card is laid out, and confirmTooltip taps the confirm text in a pop-up window outside
 * the activity's view tree. The steps build on each other: the address saved at the first bid is
 * the one the won auction's dialog shows at the end, and the submit-bid counts add up across bids.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.browse.BrowseTabsAdapter;
import com.dorrenia.wish.model.FeedFilter;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.feed.auction.AuctionCardView;
import com.dorrenia.wish.activity.feed.auction.AuctionShippingBillingActivity;
import com.dorrenia.wish.auctiontutorial.AuctionTutorialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;

/** The auctions tab, a bid (one refused as too low), the tutorial, and where won auctions ship. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuctionJobsTest extends ShopServerJob {

    static View root(AppDriver app) {
        return app.shown().getWindow().getDecorView();
    }

    /** The feed's tab is swiped to (the auctions tab shows as an icon in the tab strip). */
    static void openTab(AppDriver app, String tabId) {
        // Waits until the pager exists and its adapter lists the tab, since either may be missing
        // when the feed first shows; tabIndex is then read again for the swipe.
        RewardsJobSupport.waitFor(app, "the tab " + tabId, () -> app.shown().findViewById(R.id.pager) != null
                && tabIndex(app, tabId) >= 0);
        ((ViewPager) app.shown().findViewById(R.id.pager)).setCurrentItem(tabIndex(app, tabId));
        app.settle();
    }

    private static int tabIndex(AppDriver app, String tabId) {
        ViewPager pager = app.shown().findViewById(R.id.pager);
        // Returns -1 while the pager has no BrowseTabsAdapter, which keeps openTab's wait polling
        // instead of failing on the cast.
        if (!(pager.getAdapter() instanceof BrowseTabsAdapter)) {
            return -1;
        }
        java.util.List<FeedFilter> tabs = ((BrowseTabsAdapter) pager.getAdapter()).getTabs();
        for (int i = 0; i < tabs.size(); i++) {
            // Matches the filter id, not a title, so an icon-only tab is still found.
            if (tabId.equals(tabs.get(i).getFilterId())) {
                return i;
            }
        }
        return -1;
    }

    /** The bid button of the auction's card, scrolled to as a user does. */
    static View bidButton(AppDriver app, String auctionId) {
        AbsListView list = (AbsListView) AppDriver.find(root(app), view -> view instanceof AbsListView && view.isShown());
        View card = null;
        // Selects each position in turn and settles, because only laid-out rows exist as views; it
        // stops at the first shown card with the auction id, so a card at position 3 means
        // positions 0 to 3 are selected.
        for (int i = 0; card == null && i < list.getCount(); i++) {
            list.setSelection(i);
            app.settle();
            card = AppDriver.find(root(app), view -> view instanceof AuctionCardView && view.isShown()
                    && auctionId.equals(((AuctionCardView) view).getAuctionId()));
        }
        assertTrue("no card of " + auctionId, card != null);
        // The button is looked up inside the found card, so another auction's button is never
        // returned.
        return card.findViewById(R.id.auction_card_bid_button);
    }

    /** The bid's confirmation tooltip (a pop-up window) is tapped. */
    static void confirmTooltip(AppDriver app) {
        // Pop-up windows are added to the window manager, not the activity's decor view, so the
        // shadow's list of views is searched.
        ShadowWindowManagerImpl windows = Shadow.extract(app.shown().getWindowManager());
        View confirm = null;
        for (View window : windows.getViews()) {
            // the latest tooltip's
            View found = AppDriver.findText(window, "Tap to confirm");
            // The last match is kept, so with several windows showing the text, the one latest in
            // getViews' order is tapped.
            confirm = found != null ? found : confirm;
        }
        assertTrue("no confirmation tooltip", confirm != null);
        confirm.performClick();
    }

    @Test
    public void auctionsTab() throws Exception {
        // Turns on the auctions tab on the server before sign-in, so the feed's tabs include
        // auction__tab.
        shop.BrandEndpoints.showAuctionTab(server);
        AppDriver app = RewardsJobSupport.signedIn();
        openTab(app, "auction__tab");
        RewardsJobSupport.waitFor(app, "the auctions", () -> app.showsText("Bid $5.00"));
        app.screenshot(new File("target/auctions.png"));
        // scrollThrough collects which of the given texts appear while scrolling; both the
        // two-dollar bid and the won auction must be seen.
        assertEquals(new java.util.LinkedHashSet<>(java.util.Arrays.asList("Bid $2.00", "You won: $10.00")),
                BrandJobsTest.scrollThrough(app, app::showsText, "Bid $2.00", "You won: $10.00"));
        ((AbsListView) AppDriver.find(root(app), view -> view instanceof AbsListView && view.isShown())).setSelection(0);
        app.settle();

        // no address yet: the bid asks where won auctions ship (the card on file pays)
        bidButton(app, "auc-watch").performClick();
        RewardsJobSupport.waitFor(app, "the shipping sheet", () -> app.shown() instanceof AuctionShippingBillingActivity);
        View form = app.shown().findViewById(R.id.auction_shipping_info_view);
        // The null argument leaves the city blank, as the refusal below and the later typing of
        // the city show.
        ShippingAddressJobTest.fillAddress(form, null);
        app.screenshot(new File("target/auction-shipping.png"));
        app.shown().findViewById(R.id.auction_shipping_info_button).performClick();
        RewardsJobSupport.waitFor(app, "the missing city flagged", () -> AppDriver.dialogShows(
                app.shown().getString(R.string.please_provide_information_in_all_required_fields)));
        // The incomplete form is stopped in the app, so no address request reaches the server.
        assertEquals(0, server.callCount("shipping-address/add-or-update"));
        ShadowDialog.getLatestDialog().dismiss();
        ShippingAddressJobTest.type(form, R.id.shipping_address_form_city, "Springfield");
        app.shown().findViewById(R.id.auction_shipping_info_button).performClick();
        RewardsJobSupport.waitFor(app, "the address saved", () -> server.store.shippingAddress("u-demo") != null);
        assertEquals("Springfield", server.store.shippingAddress("u-demo").get("city").getAsString());
        // The | runs returnIfFinished on every poll before the screen's type is checked.
        RewardsJobSupport.waitFor(app, "back on the auctions", () -> app.returnIfFinished()
                | !(app.shown() instanceof AuctionShippingBillingActivity));

        // the next tab and back: the bid goes through the confirmation tooltip
        openTab(app, "new");
        // With the address now saved, this bid goes to the confirmation tooltip instead of the
        // shipping sheet.
        openTab(app, "auction__tab");
        RewardsJobSupport.waitFor(app, "the auctions again", () -> app.showsText("Bid $5.00"));
        bidButton(app, "auc-watch").performClick();
        app.settle();
        confirmTooltip(app);
        RewardsJobSupport.waitFor(app, "the bid placed", () -> server.callCount("auction/submit-bid") == 1
                && app.showsText("You bid $5.00"));
        // The server's bids for auc-watch record u-demo as the first bidder.
        assertEquals("u-demo", shop.BrandEndpoints.bids.get("auc-watch").get(0).getAsJsonObject().get("user").getAsString());

        // another bidder takes the fern first: the bid at the price shown is refused as too low
        shop.BrandEndpoints.bidNext(server, "u-sam", "auc-plant");
        bidButton(app, "auc-plant").performClick();
        app.settle();
        confirmTooltip(app);
        RewardsJobSupport.waitFor(app, "the bid sent", () -> server.callCount("auction/submit-bid") == 2);
        RewardsJobSupport.waitFor(app, "the bid refused", () -> AppDriver.dialogShows(
                "Your bid is too low: someone bid before you. The next bid is $3.00."));
        // Only u-sam's bid is kept on auc-plant: the refused bid adds nothing.
        assertEquals(1, shop.BrandEndpoints.bids.get("auc-plant").size());
        ShadowDialog.getLatestDialog().dismiss();

        // the tutorial, from the header's link
        ((AbsListView) AppDriver.find(root(app), view -> view instanceof AbsListView && view.isShown())).setSelection(0);
        app.settle();
        AppDriver.click(root(app), "How auctions work");
        // The latest dialog must be of the tutorial's own class, not just any dialog showing the
        // text.
        RewardsJobSupport.waitFor(app, "the tutorial", () -> ShadowDialog.getLatestDialog() instanceof AuctionTutorialDialog
                && AppDriver.dialogShows("Auctions start at a low price"));
        // Opening the tutorial reports to auction/tutorial exactly once.
        assertEquals(1, server.callCount("auction/tutorial"));
        ShadowDialog.getLatestDialog().dismiss();
        app.settle();

        // a later visit, now that the feed knows where won auctions ship: the notice of the auction
        // won, the kettle, shipped to the address saved
        openTab(app, "new");
        openTab(app, "auction__tab");
        RewardsJobSupport.waitFor(app, "the won auction's dialog", () -> AppDriver.dialogShows("Tea Kettle"));
        android.app.Dialog won = ShadowDialog.getLatestDialog();
        // The address is searched in the dialog's window; the city is the one typed into the
        // shipping form.
        assertTrue("shipped to the address saved", AppDriver.find(won.getWindow().getDecorView(), view -> view instanceof TextView
                && view.isShown() && ((TextView) view).getText().toString().contains("Springfield, NY, 10001")) != null);
        ShadowDialog.getLatestDialog().dismiss();
        app.settle();
    }
}
