/*
 * Launches the app signed in from a saved email credential and drives it with Robolectric against
 * the ShopServerJob server. It waits for the popular tab's first page, then scrolls to the feed's
 * end until a product from a later page appears, then taps the New tab until that tab's own
 * product appears. Before each step it reads the server's feed/get count and afterwards asserts
 * exactly one more. currentTab picks the RecyclerView's page by its position tag, because a
 * ViewPager also keeps neighbouring pages as children.
 */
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Scrolling the feed loads the next page; switching a tab loads that tab's feed. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobTest extends ShopServerJob {
    @Test
    public void scrollingLoadsTheNextPageAndATabLoadsItsFeed() {
        // A returning user: what an earlier email login of this install left in the credential store
        LoginCredentialStore.saveCredential(new LoginCredential(LoginMode.EMAIL, "demo@shop.example", "demo-pass"));
        AppDriver app = new AppDriver();
        app.launch();
        ViewPager tabs = app.shown().findViewById(R.id.pager);
        app.waitFor("the popular tab's first page", () -> app.showsProductImage("p-lamp"));

        // The seed's popular tab has 36 products, the app asks for 30 a page; the new tab has
        // p-plant, which the popular tab doesn't.
        RecyclerView feed = (RecyclerView) AppDriver.find(currentTab(tabs), view -> view instanceof RecyclerView);
        // Checked before scrolling, so the wait below can only succeed once a page after the first
        // has loaded.
        assertFalse(app.showsProductImage("p-picnic-blanket"));
        int requests = server.callCount("feed/get");
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        app.waitFor("the next page at the end of the feed", () -> {
            // The scroll is repeated inside the wait because appended items lengthen the adapter,
            // and scrolling to the new last position keeps the list at its end until the blanket's
            // image shows.
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            return app.showsProductImage("p-picnic-blanket");
        });
        // Exactly one more feed/get: however many scrolls the wait made, the end of the list
        // fetched a single page.
        assertEquals(requests + 1, server.callCount("feed/get"));

        // The label is searched only within the tab strip; findText gives null when no view shows
        // it, which the assert below turns into a clear failure.
        View newTab = AppDriver.findText(app.shown().findViewById(R.id.tab_strip), "New");
        assertNotNull(newTab);
        requests = server.callCount("feed/get");
        newTab.performClick();
        app.waitFor("the new tab's feed", () -> app.showsProductImage("p-plant"));
        assertEquals(requests + 1, server.callCount("feed/get"));
    }

    /** The page of the selected tab. */
    private static View currentTab(ViewPager tabs) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View page = tabs.getChildAt(i);
            // Each page carries its adapter position as a tag under R.id.position_in_viewpager;
            // boxing getCurrentItem lets equals compare with that Object tag, and an untagged page
            // (null tag) never matches.
            if (Integer.valueOf(tabs.getCurrentItem()).equals(page.getTag(R.id.position_in_viewpager))) {
                return page;
            }
        }
        // Reached when no child carries the current position, for example before the pager has
        // laid out its pages.
        return null;
    }
}
