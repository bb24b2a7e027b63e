package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.feed.brand.BrandFeedActivity;
import com.dorrenia.wish.activity.feed.collections.CollectionFeedActivity;
import com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandsFeedActivity;
import com.dorrenia.wish.activity.feed.outlet.BrandedCategoryListActivity;
import com.dorrenia.wish.activity.feed.outlet.BrandedFeedActivity;
import com.dorrenia.wish.data.model.FeedTarget;
import com.dorrenia.wish.model.CategoryItem;
import com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandProductsActivity;
import com.dorrenia.wish.activity.feed.stories.storyviewer.StoryPageView;
import com.dorrenia.wish.activity.feed.stories.storyviewer.StoryViewerActivity;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.DrawerActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;

/** Brand feeds and the other feeds that their links, tiles and headers open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrandJobsTest extends ShopServerJob {

    static View root(AppDriver app) {
        return app.shown().getWindow().getDecorView();
    }

    /** Draws the screen's frame, as the display does: the drawer slides open as its frames are drawn. */
    static boolean drawn(AppDriver app) {
        View root = root(app);
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        return true;
    }

    /** Scrolls the screen's list down as a user does; the items (by the test given) seen on the way. */
    static Set<String> scrollThrough(AppDriver app, Predicate<String> shows, String... items) {
        Set<String> seen = new LinkedHashSet<>();
        for (int i = 0; i < 60; i++) {
            for (String item : items) {
                if (shows.test(item)) {
                    seen.add(item);
                }
            }
            View list = AppDriver.find(root(app), view -> (view instanceof RecyclerView || view instanceof AbsListView)
                    && view.isShown() && view.canScrollVertically(1));
            if (list == null || seen.size() == items.length) {
                break;
            }
            if (list instanceof AbsListView) {
                ((AbsListView) list).scrollListBy(120);
            } else {
                list.scrollBy(0, 120);
            }
            app.settle();
        }
        return seen;
    }

    /** A brand's story: its chevron opens the brand's products (brand/get-authorized-products from the start). */
    @Test
    public void aBrandStoryOpensTheBrandsProducts() throws Exception {
        AppDriver app = StoreJobsTest.signedIn();
        RewardsJobSupport.waitFor(app, "the stories row", () -> app.showsText("Lumen"));
        AppDriver.click(root(app), "Lumen");
        RewardsJobSupport.waitFor(app, "the brand's story", () -> app.shown() instanceof StoryViewerActivity
                && app.showsText("Authorized brand"));
        // a swipe up the story opens its details
        View page = AppDriver.find(root(app), view -> view instanceof StoryPageView && view.isShown());
        long now = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 500, 500, 0));
        RewardsJobSupport.waitFor(app, "the brand's products", () -> app.shown() instanceof AuthorizedBrandProductsActivity
                && app.showsProductImage("p-wall-clock") && app.showsProductImage("p-tea-kettle"));
        assertTrue(app.showsProductImage("p-lamp"));
        assertFalse("only the brand's", app.showsProductImage("p-tent"));
        assertEquals(Arrays.asList("Lumen@0"), shop.BrandEndpoints.brandPages);
        app.screenshot(new File("target/brand-products.png"));
    }

    /** A collection's link: its products and, above them, its flash sale's row (collection/get-flash-sale-products). */
    @Test
    public void aCollectionShowsItsFlashSale() throws Exception {
        AppDriver app = StoreJobsTest.signedIn();
        app.start(StoreJobsTest.link("dorrenia://collection/c-deals"));
        RewardsJobSupport.waitFor(app, "the flash sale", () -> app.shown() instanceof CollectionFeedActivity
                && app.showsText("Flash sale: two hours only") && app.showsText("$31.00"));
        // the egg timer, the pepper mill and the oven mitt, at their prices
        assertTrue(app.showsText("$32.00") && app.showsText("$33.00"));
        assertEquals(1, server.callCount("collection/get-flash-sale-products"));
        app.screenshot(new File("target/collection-flash-sale.png"));
        assertEquals(new LinkedHashSet<>(Arrays.asList("p-cutting-board", "p-bread-tin")),
                scrollThrough(app, app::showsProductImage, "p-cutting-board", "p-bread-tin", "p-tent"));

        // a collection with no flash sale shows no row
        app.start(StoreJobsTest.link("dorrenia://collection/c-outdoor"));
        RewardsJobSupport.waitFor(app, "the other collection", () -> app.shown() instanceof CollectionFeedActivity
                && app.showsText("$79.00") && app.showsText("$18.00"));
        assertFalse(app.showsText("Flash sale: two hours only"));
        assertEquals(1, server.callCount("collection/get-flash-sale-products"));
    }

    /** A collection saved with its button is unsaved by a second tap of it on the same screen. */
    @Test
    public void aCollectionSavedAndUnsavedInPlace() throws Exception {
        AppDriver app = StoreJobsTest.signedIn();
        int saves = server.callCount("user/saved-collections/add-collection");
        int unsaves = server.callCount("user/saved-collections/remove-collection");
        app.start(StoreJobsTest.link("dorrenia://collection/c-outdoor"));
        RewardsJobSupport.waitFor(app, "the save button", () -> app.shown() instanceof CollectionFeedActivity
                && ((BaseActivity) app.shown()).getActionBarManager().getSaveItem() != null
                && ((BaseActivity) app.shown()).getActionBarManager().getSaveItem().getActionView() != null);
        View save = ((BaseActivity) app.shown()).getActionBarManager().getSaveItem().getActionView();
        save.performClick();
        RewardsJobSupport.waitFor(app, "the collection saved", () -> server.callCount("user/saved-collections/add-collection") == saves + 1
                && AppDriver.dialogShows("Saved Outdoor Gear to your collections"));
        ShadowDialog.getLatestDialog().dismiss();
        save.performClick();
        RewardsJobSupport.waitFor(app, "the collection unsaved", () -> server.callCount("user/saved-collections/remove-collection") == unsaves + 1);
        assertEquals(saves + 1, server.callCount("user/saved-collections/add-collection"));
    }

    /**
     * A collection's filter pills (its products' price bands, several pickable at once) show with
     * its one page; each pill picked asks again with the pills picked.
     */
    @Test
    public void aCollectionsFilterPills() throws Exception {
        AppDriver app = StoreJobsTest.signedIn();
        int pages = server.callCount("collection/get-products");
        app.start(StoreJobsTest.link("dorrenia://collection/c-kitchen"));
        RewardsJobSupport.waitFor(app, "the pills", () -> app.shown() instanceof CollectionFeedActivity
                && app.showsText("Under $20") && app.showsText("$20 to $50") && app.showsProductImage("p-mug"));
        app.settle();
        assertEquals(pages + 1, server.callCount("collection/get-products"));
        app.screenshot(new File("target/collection-pills.png"));
        AppDriver.click(root(app), "Under $20");
        RewardsJobSupport.waitFor(app, "the mug alone", () -> server.callCount("collection/get-products") == pages + 2
                && app.showsProductImage("p-mug") && !app.showsProductImage("p-tea-kettle"));
        AppDriver.click(root(app), "$20 to $50");
        RewardsJobSupport.waitFor(app, "the mug and the kettle", () -> server.callCount("collection/get-products") == pages + 3
                && app.showsProductImage("p-mug") && app.showsProductImage("p-tea-kettle"));
    }

    /**
     * A branded category's feed: BrandedFeedActivity is opened by BrandedFeedView, which nothing
     * places, and by its own header, so it starts with its factory's intent. Its header leads to all
     * categories (BrandedCategoryListActivity, a row opens that category's feed) and to all brands
     * (AuthorizedBrandsFeedActivity, a brand opens its products).
     */
    @Test
    public void theBrandedFeedAndItsHeader() throws Exception {
        AppDriver app = StoreJobsTest.signedIn();
        app.start(BrandedFeedActivity.createIntent(app.shown(), new CategoryItem(new JSONObject("{\"id\": \"bc-home\", \"name\": \"Home\"}"))));
        RewardsJobSupport.waitFor(app, "the branded feed", () -> app.shown() instanceof BrandedFeedActivity
                && app.showsText("All brands"));
        assertTrue(app.showsText("Authorized brands"));
        app.screenshot(new File("target/branded-feed.png"));
        assertEquals("only the category's", new LinkedHashSet<>(Arrays.asList("p-lamp", "p-wall-clock", "p-tea-kettle")),
                scrollThrough(app, app::showsProductImage, "p-lamp", "p-wall-clock", "p-tea-kettle", "p-tent"));
        ((RecyclerView) AppDriver.find(root(app), view -> view instanceof RecyclerView && view.isShown()
                && view.canScrollVertically(-1))).scrollToPosition(0);
        app.settle();

        AppDriver.click(root(app), "All categories");
        RewardsJobSupport.waitFor(app, "the categories", () -> app.shown() instanceof BrandedCategoryListActivity
                && app.showsText("Home") && app.showsText("Outdoor"));
        app.screenshot(new File("target/branded-categories.png"));
        AppDriver.click(root(app), "Outdoor");
        RewardsJobSupport.waitFor(app, "the outdoor feed", () -> app.shown() instanceof BrandedFeedActivity
                && app.showsText("All brands") && ((BrandedFeedActivity) app.shown()).getCategory().getId().equals("bc-outdoor"));
        assertEquals(new LinkedHashSet<>(Arrays.asList("p-tent", "p-rain-jacket")),
                scrollThrough(app, app::showsProductImage, "p-tent", "p-rain-jacket", "p-lamp"));
        ((RecyclerView) AppDriver.find(root(app), view -> view instanceof RecyclerView && view.isShown()
                && view.canScrollVertically(-1))).scrollToPosition(0);
        app.settle();

        AppDriver.click(root(app), "All brands");
        RewardsJobSupport.waitFor(app, "the brands", () -> app.shown() instanceof AuthorizedBrandsFeedActivity
                && app.showsText("Lumen") && app.showsText("Harbor"));
        assertEquals(1, server.callCount("brand/get-authorized"));
        app.screenshot(new File("target/authorized-brands.png"));
        AppDriver.click(root(app), "Harbor");
        RewardsJobSupport.waitFor(app, "the brand's products", () -> app.shown() instanceof AuthorizedBrandProductsActivity
                && app.showsProductImage("p-tent") && app.showsProductImage("p-rain-jacket"));
        assertFalse(app.showsProductImage("p-lamp"));
    }

    /** A user's swipe from the view's right edge leftwards, which pulls out the drawer at its end. */
    static void swipeFromRightEdge(View view) {
        long start = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() - 2;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x -= view.getWidth() / 14f;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + 16 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 176, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The branded feed's filters: nothing of the screen opens its drawer, so a swipe from the
     * screen's right edge does, with the price filters that the stand-in offers for the category's
     * products; a price picked asks the feed again with it (filter_queries[bc-home]) and shows
     * only the products at that price, and Clear shows them all again.
     */
    @Test
    public void theBrandedFeedsFilters() throws Exception {
        AppDriver app = StoreJobsTest.signedIn();
        app.start(BrandedFeedActivity.createIntent(app.shown(), new CategoryItem(new JSONObject("{\"id\": \"bc-home\", \"name\": \"Home\"}"))));
        RewardsJobSupport.waitFor(app, "the branded feed", () -> app.shown() instanceof BrandedFeedActivity
                && app.showsText("$19.00") && app.showsText("$11.00"));
        DrawerLayout drawer = app.shown().findViewById(R.id.base_activity_drawer);
        View pane = app.shown().findViewById(R.id.base_activity_drawer_content);
        swipeFromRightEdge(drawer);
        RewardsJobSupport.waitFor(app, "the filter drawer", () -> drawn(app) && drawer.isDrawerOpen(Gravity.END)
                && AppDriver.findText(pane, "Price") != null);
        AppDriver.click(pane, "Price");
        RewardsJobSupport.waitFor(app, "the prices", () -> AppDriver.findText(pane, "Under $20") != null
                && AppDriver.findText(pane, "$20 to $50") != null);
        assertTrue("no product of the category costs more", AppDriver.findText(pane, "$50 and over") == null);
        app.screenshot(new File("target/branded-filter-drawer.png"));

        int requests = server.callCount("feed/get");
        AppDriver.click(pane, "Under $20");
        RewardsJobSupport.waitFor(app, "the products under $20", () -> server.callCount("feed/get") == requests + 1
                && app.showsText("$19.00") && app.showsText("$11.00"));
        assertEquals("bc-home:price-under-20", shop.BrandEndpoints.brandedFilters.get(shop.BrandEndpoints.brandedFilters.size() - 1));
        closeDrawerByTap(app, drawer);
        assertEquals(new LinkedHashSet<>(Arrays.asList("$19.00", "$11.00")),
                scrollThrough(app, app::showsText, "$19.00", "$11.00", "$25.00"));
        app.screenshot(new File("target/branded-feed-filtered.png"));

        swipeFromRightEdge(drawer);
        RewardsJobSupport.waitFor(app, "the filter drawer again", () -> drawn(app) && drawer.isDrawerOpen(Gravity.END));
        AppDriver.click(pane, "Clear");
        RewardsJobSupport.waitFor(app, "the feed again", () -> server.callCount("feed/get") == requests + 2
                && app.showsText("$19.00") && app.showsText("$11.00"));
        assertEquals("bc-home:", shop.BrandEndpoints.brandedFilters.get(shop.BrandEndpoints.brandedFilters.size() - 1));
        closeDrawerByTap(app, drawer);
        assertEquals(new LinkedHashSet<>(Arrays.asList("$19.00", "$11.00", "$25.00")),
                scrollThrough(app, app::showsText, "$19.00", "$11.00", "$25.00"));
    }

    /** A tap on the feed beside the open drawer, which closes it. */
    static void closeDrawerByTap(AppDriver app, DrawerLayout drawer) {
        long now = android.os.SystemClock.uptimeMillis();
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, drawer.getHeight() / 2f, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, drawer.getHeight() / 2f, 0));
        RewardsJobSupport.waitFor(app, "the drawer closed", () -> drawn(app) && !drawer.isDrawerVisible(Gravity.END));
    }

    /**
     * The main feed's filter drawer: the filter action (its menu item shows only for a tab that
     * the server sends products with, which the stand-in does not, so the action is selected as
     * its item would be) opens the drawer with the tab's filters; a store picked asks the feed
     * again with it (feed/get with filter_ids[]) and shows only its products, and Clear shows the
     * whole feed again; so does the store's chip above the feed. The stand-in offers the popular
     * tab's store filters only while this test turns them on.
     */
    @Test
    public void theFeedsFilterDrawer() throws Exception {
        shop.BrandEndpoints.feedFilters = true;
        try {
            feedsFilterDrawer();
        } finally {
            shop.BrandEndpoints.feedFilters = false;
        }
    }

    private void feedsFilterDrawer() throws Exception {
        AppDriver app = StoreJobsTest.signedIn();
        RewardsJobSupport.waitFor(app, "the feed", () -> app.showsProductImage("p-lamp"));
        DrawerLayout drawer = app.shown().findViewById(R.id.base_activity_drawer);
        View pane = app.shown().findViewById(R.id.base_activity_drawer_content);
        assertFalse(app.showsText("Store"));
        app.shown().onOptionsItemSelected(new RoboMenuItem(R.id.action_id_show_filter));
        RewardsJobSupport.waitFor(app, "the filter drawer", () -> drawn(app) && drawer.isDrawerOpen(Gravity.END)
                && app.showsText("Store"));
        AppDriver.click(pane, "Store");
        RewardsJobSupport.waitFor(app, "the stores", () -> AppDriver.findText(pane, "Lumen Goods") != null
                && AppDriver.findText(pane, "Harbor Outfitters") != null);

        int requests = server.callCount("feed/get");
        AppDriver.click(pane, "Harbor Outfitters");
        RewardsJobSupport.waitFor(app, "only the store's products", () -> server.callCount("feed/get") == requests + 1
                && app.showsProductImage("p-socks") && !app.showsProductImage("p-lamp"));
        app.screenshot(new File("target/filter-drawer.png"));
        AppDriver.click(pane, "Clear");
        RewardsJobSupport.waitFor(app, "the whole feed again", () -> server.callCount("feed/get") == requests + 2
                && app.showsProductImage("p-lamp"));

        // the store chips above the feed: "Harbor Outfitters" asks for that store alone
        ((DrawerActivity) app.shown()).closeDrawer();
        RewardsJobSupport.waitFor(app, "the drawer closed", () -> drawn(app) && !drawer.isDrawerVisible(Gravity.END));
        View feed = AppDriver.find(root(app), view -> view instanceof RecyclerView && view.isShown()
                && AppDriver.findText(view, "Harbor Outfitters") != null);
        app.screenshot(new File("target/feed-filter-chips.png"));
        AppDriver.click(feed, "Harbor Outfitters");
        RewardsJobSupport.waitFor(app, "the chip's store alone", () -> server.callCount("feed/get") == requests + 3
                && app.showsProductImage("p-socks") && !app.showsProductImage("p-lamp"));
    }

    /** A brand's feed (BrandFeedActivity): no code opens it, so it starts from the extra it reads. */
    @Test
    public void aBrandsFeed() throws Exception {
        AppDriver app = StoreJobsTest.signedIn();
        app.start(new Intent(app.shown(), BrandFeedActivity.class).putExtra(BrandFeedActivity.extraBrandFilter, new FeedTarget("Harbor")));
        RewardsJobSupport.waitFor(app, "the brand's feed", () -> app.shown() instanceof BrandFeedActivity
                && app.showsProductImage("p-tent") && app.showsProductImage("p-rain-jacket"));
        assertFalse(app.showsProductImage("p-lamp"));
    }
}
