/*
 * Drives the search tab end to end against the test server. It covers popular searches and their
 * refresh, autocomplete suggestions, a query that opens the results feed, a query that matches
 * nothing, and the recent-search list with a deletion. Each stage starts a fresh signed-in launch
 * through openSearch, which waits for the bottom navigation's search button and opens the search
 * screen. Suggestions are fetched by calling the adapter's background query on a separate thread
 * and handing its cursor back on the test thread. Server call counts confirm which requests were
 * made.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.feed.search.SearchFeedActivity;
import com.dorrenia.wish.activity.search.SearchActivity;
import com.dorrenia.wish.activity.search.SearchSuggestionAdapter;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.authentication.LoginMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The search tab shows popular searches (and the next ones on refresh); typing
 * shows suggestions; a query opens the results feed with the products that match, and is kept
 * among the recent searches, where it can be deleted; a query that matches nothing shows the
 * feed's empty state.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest extends ShopServerJob {

    @Test
    public void searchFromTheSearchTab() throws Exception {
        AppDriver first = openSearch();
        // Polls for up to 20 s without failing; if the heading never shows, a second launch is
        // used instead.
        long end = System.currentTimeMillis() + 20_000;
        while (!first.showsText("Popular searches") && System.currentTimeMillis() < end) {
            first.settle();
        }
        // a first start whose screen missed its answer (seen under load) is opened again
        AppDriver app = first.showsText("Popular searches") ? first : openSearch();
        // The message carries the get-search-pills call count at the moment the wait starts, to
        // tell a missing request from a screen that never drew it.
        app.waitFor("the popular searches (search/get-search-pills " + server.callCount("search/get-search-pills") + ")",
                () -> app.showsText("Popular searches") && app.showsText("tent"));
        assertTrue(app.showsText("socks"));
        // kettle belongs only to the next page, so it must be absent before the refresh.
        assertFalse("the next page of popular searches", app.showsText("kettle"));
        AppDriver.click(root(app), "Refresh");
        app.waitFor("the next popular searches", () -> app.showsText("kettle"));
        assertTrue(server.callCount("search/refresh-popular-searches") >= 1);

        AutoCompleteTextView box = searchBox(app);
        // Passing false sets the text without starting the box's own filtering, so the query runs
        // only on the thread below.
        box.setText("wo", false);
        // Typing has the box's filter ask the suggestion adapter on the filter's own thread (the
        // host's filter would run it on this thread, where the adapter's wait for the answer
        // would block the answer itself); its rows go to the box's list.
        SearchSuggestionAdapter suggestions = (SearchSuggestionAdapter) box.getAdapter();
        // A one-element array carries the cursor out of the lambda, since a local it captures must
        // be effectively final.
        Cursor[] rows = new Cursor[1];
        Thread filter = new Thread(() -> rows[0] = suggestions.runQueryOnBackgroundThread(box.getText()));
        filter.start();
        // The wait ends when the query thread has returned, after which its write to rows[0] is
        // visible here.
        app.waitFor("the suggestions", () -> !filter.isAlive());
        // changeCursor on the test thread hands the rows to the adapter.
        suggestions.changeCursor(rows[0]);
        assertTrue(suggestions.getCount() >= 1);
        // For "wo" the first suggestion row reads "wool socks".
        assertEquals("wool socks", suggestions.convertToString((Cursor) suggestions.getItem(0)).toString());
        assertTrue(server.callCount("search/autcomplete") >= 1);
        app.screenshot(new File("target/search-screen.png"));

        box.setText("socks", false);
        // The keyboard's search action submits the query typed in the box.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.waitFor("the results", () -> app.shown() instanceof SearchFeedActivity && app.showsProductImage("p-socks"));
        // Only matching products are shown, so the lamp from the feed is absent.
        assertFalse(app.showsProductImage("p-lamp"));
        app.screenshot(new File("target/search-results.png"));

        // no match: the empty state
        AppDriver again = openSearch();
        AutoCompleteTextView box2 = searchBox(again);
        box2.setText("zebra", false);
        box2.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        again.waitFor("the empty results", () -> again.shown() instanceof SearchFeedActivity
                && again.showsText("No products found"));

        // the recent searches, the latest first; one is deleted
        AppDriver third = openSearch();
        third.waitFor("the recent searches", () -> third.showsText("Recent searches") && third.showsText("zebra")
                && third.showsText("socks"));
        // The search screen's container holds the recent-search rows.
        View recent = third.shown().findViewById(R.id.fragment_search_container);
        View zebra = AppDriver.findText(recent, "zebra");
        // The text's parent is its row, which holds that row's own delete button.
        View row = (View) zebra.getParent();
        row.findViewById(R.id.delete_button).performClick();
        // The container found before the click is searched again: only the deleted term may be
        // gone.
        third.waitFor("the deleted search gone, the other kept", () -> AppDriver.findText(recent, "zebra") == null
                && AppDriver.findText(recent, "socks") != null);
        assertEquals(1, server.callCount("search/delete-term"));
    }

    /**
     * Saves the credential, launches and polls up to 90 s for the search button without failing;
     * the waitFor after the loop is what fails the test if the button is still missing, and then
     * the tab is opened.
     */
    private static AppDriver openSearch() {
        LoginCredentialStore.saveCredential(new LoginCredential(LoginMode.EMAIL, "demo@shop.example", "demo-pass"));
        AppDriver app = new AppDriver();
        app.launch();
        // the first start of the app in this JVM can take long on a busy machine
        long end = System.currentTimeMillis() + 90_000;
        while ((app.shown().findViewById(R.id.bottom_nav_search) == null
                || !app.shown().findViewById(R.id.bottom_nav_search).isShown()) && System.currentTimeMillis() < end) {
            app.settle();
        }
        app.waitFor("the bottom navigation", () -> app.shown().findViewById(R.id.bottom_nav_search) != null
                && app.shown().findViewById(R.id.bottom_nav_search).isShown());
        app.shown().findViewById(R.id.bottom_nav_search).performClick();
        app.waitFor("the search screen", () -> app.shown() instanceof SearchActivity);
        return app;
    }

    private static AutoCompleteTextView searchBox(AppDriver app) {
        // The first AutoCompleteTextView under the window is the search box.
        return (AutoCompleteTextView) AppDriver.find(root(app), view -> view instanceof AutoCompleteTextView);
    }

    private static View root(AppDriver app) {
        return app.shown().getWindow().getDecorView();
    }
}
