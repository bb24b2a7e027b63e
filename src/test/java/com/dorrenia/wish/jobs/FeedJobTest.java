package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.authentication.LoginMode;
import com.dorrenia.wish.feed.tile.LastFetchedUrlSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import shop.BrandEndpoints;


/**
 * Scrolling the feed loads the next page, which shows a product that the page before showed only
 * once; switching a tab loads that tab's feed.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedJobTest extends ShopServerJob {
    @Test
    public void scrollingLoadsTheNextPageAndATabLoadsItsFeed() {
        // A returning user: what an earlier email login of this install left in the credential store
        LoginCredentialStore.saveCredential(new LoginCredential(LoginMode.EMAIL, "demo@shop.example", "demo-pass"));
        BrandEndpoints.dedupeFeeds(server);
        AppDriver app = new AppDriver();
        app.launch();
        ViewPager tabs = app.shown().findViewById(R.id.pager);
        app.waitFor("the popular tab's first page", () -> app.showsProductImage("p-lamp"));

        // The seed's popular tab has 36 products, the app asks for 30 a page; the new tab has
        // p-plant, which the popular tab doesn't show.
        RecyclerView feed = (RecyclerView) AppDriver.find(currentTab(tabs), view -> view instanceof RecyclerView);
        assertFalse(app.showsProductImage("p-picnic-blanket"));
        // p-plant joins the tab before the first page's end, so the next page starts with that
        // page's last product, p-spice-rack, which the feed shows once
        BrandEndpoints.joinTab(server, "p-plant", "popular");
        int requests = server.callCount("feed/get");
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        app.waitFor("the next page at the end of the feed", () -> {
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            return app.showsProductImage("p-picnic-blanket");
        });
        assertEquals(requests + 1, server.callCount("feed/get"));
        assertEquals(1, tilesShowing(app, feed, "p-spice-rack"));

        View newTab = AppDriver.findText(app.shown().findViewById(R.id.tab_strip), "New");
        assertNotNull(newTab);
        requests = server.callCount("feed/get");
        newTab.performClick();
        app.waitFor("the new tab's feed", () -> app.showsProductImage("p-plant"));
        assertEquals(requests + 1, server.callCount("feed/get"));
    }

    /** How many of the feed's tiles show the product's picture, the feed scrolled down from its top. */
    private static int tilesShowing(AppDriver app, RecyclerView feed, String productId) {
        Set<Integer> tiles = new HashSet<>();
        feed.scrollToPosition(0);
        for (boolean more = true; more; feed.scrollBy(0, 300)) {
            app.settle();
            for (int i = 0; i < feed.getChildCount(); i++) {
                View tile = feed.getChildAt(i);
                if (AppDriver.find(tile, view -> view instanceof LastFetchedUrlSource && view.isShown() && String.valueOf(
                        ((LastFetchedUrlSource) view).getLastFetchedURL()).endsWith("/" + productId + ".png")) != null) {
                    tiles.add(feed.getChildAdapterPosition(tile));
                }
            }
            more = feed.canScrollVertically(1);
        }
        return tiles.size();
    }

    /** The page of the selected tab. */
    private static View currentTab(ViewPager tabs) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View page = tabs.getChildAt(i);
            if (Integer.valueOf(tabs.getCurrentItem()).equals(page.getTag(R.id.position_in_viewpager))) {
                return page;
            }
        }
        return null;
    }
}
