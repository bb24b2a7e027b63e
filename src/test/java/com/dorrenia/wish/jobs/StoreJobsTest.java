/*
 * Independent tests over store-related screens, each starting from a signed-in app that signedIn()
 * gets from RewardsJobSupport. Screens are reached either by clicks found through text or view
 * type, or directly. link() builds the VIEW intent of a tapped app link, and the feed screens that
 * no app code opens are started with the extras they read. openProduct and root are shared helpers
 * for finding and clicking in the shown window. Checks rely on product images by id, shown text
 * and the server's call counts.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.crosspromo.CrossPromoActivity;
import com.dorrenia.wish.activity.feed.brand.BrandFeedActivity;
import com.dorrenia.wish.activity.feed.merchant.MerchantFeedActivity;
import com.dorrenia.wish.activity.feed.tag.TagFeedActivity;
import com.dorrenia.wish.activity.feed.stories.storyviewer.StoryViewerActivity;
import com.dorrenia.wish.activity.link.DeepLinkActivity;
import com.dorrenia.wish.activity.merchantprofile.MerchantProfileActivity;
import com.dorrenia.wish.activity.merchantprofile.merchanttopcategory.MerchantTopCategoryActivity;
import com.dorrenia.wish.activity.more.MoreActivity;
import com.dorrenia.wish.activity.productdetails.MerchantInfoView;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.feed.tile.LastFetchedUrlSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.concurrent.CountDownLatch;

/** Stores, brand and other feeds, stories, auctions, free gifts, other apps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreJobsTest extends ShopServerJob {

    /** What a tap on an app link does: the system hands the VIEW intent to DeepLinkActivity. */
    static Intent link(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Setting the component makes the intent explicit, so no intent-filter lookup decides
        // which activity gets the URL.
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), DeepLinkActivity.class));
        return intent;
    }

    static AppDriver signedIn() {
        return RewardsJobSupport.signedIn();
    }

    /** The bottom navigation's More screen's "More apps" row lists the other apps; a tap is reported and follows the app's link. */
    @Test
    public void otherAppsFromTheMoreScreen() throws Exception {
        AppDriver app = signedIn();
        // The null check comes first because findViewById gives null on a screen without the bar.
        app.waitFor("the bottom navigation", () -> app.shown().findViewById(R.id.bottom_nav_more) != null
                && app.shown().findViewById(R.id.bottom_nav_more).isShown());
        app.shown().findViewById(R.id.bottom_nav_more).performClick();
        app.waitFor("the More screen", () -> app.shown() instanceof MoreActivity);
        AppDriver.click(app.shown().getWindow().getDecorView(), "More apps");
        // Waiting for the first app's name means the list has arrived, so the second app and the
        // description need no wait.
        app.waitFor("the other apps", () -> app.shown() instanceof CrossPromoActivity && app.showsText("Dorrenia Kids"));
        assertTrue(app.showsText("Dorrenia Home"));
        assertTrue(app.showsText("Furniture and decor for every room"));
        assertEquals(1, server.callCount("mobile/app-list"));
        app.screenshot(new File("target/cross-promo.png"));

        // The row is clicked by its description text. Its link must lead to BrowseActivity and add
        // one mobile/app-list/click report.
        AppDriver.click(app.shown().getWindow().getDecorView(), "Toys and clothes for children");
        app.waitFor("the app's link followed", () -> app.shown() instanceof BrowseActivity);
        assertEquals(1, server.callCount("mobile/app-list/click"));
    }

    /** A brand's link opens the brand's feed (BrandFeedActivity); a brand link naming no brand opens the feed. */
    @Test
    public void aBrandLinkOpensItsFeed() throws Exception {
        AppDriver app = signedIn();
        // The brand link without a brand parameter comes first, so this link cannot meet the later
        // BrandFeedActivity wait.
        app.start(link("dorrenia://brand"));
        app.waitFor("the feed in place of a brand", () -> app.shown() instanceof BrowseActivity);
        // With brand=Harbor, the brand feed must show p-tent and p-rain-jacket and must not show
        // p-lamp.
        app.start(link("dorrenia://brand?brand=Harbor"));
        app.waitFor("the brand's feed", () -> app.shown() instanceof BrandFeedActivity
                && app.showsProductImage("p-tent") && app.showsProductImage("p-rain-jacket"));
        assertFalse(app.showsProductImage("p-lamp"));
        app.screenshot(new File("target/brand-feed.png"));
    }

    /** A product page's store link opens the store: its products, its reviews, its categories. */
    @Test
    public void aProductPageOpensItsStore() throws Exception {
        AppDriver app = signedIn();
        openProduct(app, "p-lamp");
        app.waitFor("the lamp's store", () -> app.showsText("Lumen Goods"));
        View storeRow = AppDriver.find(root(app), view -> view instanceof MerchantInfoView);
        // The store row is found by its type, MerchantInfoView. The scroll target adds the row's
        // top within its parent to the parent's own top, bringing the row into view for the
        // screenshot.
        app.shown().findViewById(R.id.product_details_scroll_view).scrollTo(0, ((View) storeRow.getParent()).getTop() + storeRow.getTop());
        app.screenshot(new File("target/product-store-row.png"));
        AppDriver.click(root(app), "Lumen Goods");
        app.waitFor("the store page", () -> app.shown() instanceof MerchantProfileActivity
                && app.showsProductImage("p-mug") && app.showsText("Seller since March 2019"));
        // A general_error text over the products would still pass the image checks, so its absence
        // is checked separately.
        assertFalse("no error over its products", app.showsText(app.shown().getString(R.string.general_error)));
        // A one-element list: the store page was opened for m-lumen and no other store.
        assertEquals(java.util.Arrays.asList("m-lumen"), shop.StoreEndpoints.storesOpened);
        assertFalse("only the store's products", app.showsProductImage("p-socks"));
        app.screenshot(new File("target/store-page.png"));

        // Pages are chosen by index: 2 shows the reviews and 1 the categories. The reviews must be
        // this store's, without the other store's text.
        ViewPager pager = app.shown().findViewById(R.id.merchant_profile_fragment_pager);
        pager.setCurrentItem(2);
        app.waitFor("its reviews", () -> app.showsText("Bright and sturdy, just what my desk needed."));
        assertFalse("not another store's", app.showsText("Warm and comfortable."));
        app.screenshot(new File("target/store-reviews.png"));

        pager.setCurrentItem(1);
        app.waitFor("its categories", () -> app.showsText("Popular"));
        // The Popular category opens MerchantTopCategoryActivity with p-lamp and without p-socks.
        AppDriver.click(root(app), "Popular");
        app.waitFor("the category's products", () -> app.shown() instanceof MerchantTopCategoryActivity
                && app.showsProductImage("p-lamp"));
        assertFalse(app.showsProductImage("p-socks"));
    }

    static void openProduct(AppDriver app, String productId) {
        app.waitFor("the product in the feed", () -> app.showsProductImage(productId));
        // Finds the shown view whose last fetched URL ends with /<productId>.png. String.valueOf
        // turns a null URL into text that never matches.
        View tile = AppDriver.find(root(app), view -> view instanceof LastFetchedUrlSource && view.isShown()
                && String.valueOf(((LastFetchedUrlSource) view).getLastFetchedURL()).endsWith("/" + productId + ".png"));
        // Climbs from the image to the first ancestor with a click listener, since the listener
        // can sit on a parent. The climb stops at the top view when no ancestor has one.
        while (!tile.hasOnClickListeners() && tile.getParent() instanceof View) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        app.waitFor("the product page", () -> app.shown() instanceof ProductDetailsActivity);
    }

    static View root(AppDriver app) {
        return app.shown().getWindow().getDecorView();
    }

    /** The feed's stories row opens the story viewer at the set tapped; the story shown is reported seen. */
    @Test
    public void theStoriesRowOpensTheStoryViewer() throws Exception {
        // The stories come after the feed's products (a slow answer): the products stay, from the first, below the row
        CountDownLatch stories = server.holdNext("stories/get-stories");
        // The stories answer is held until countDown(), so the feed's products come first and the
        // row arrives after them.
        AppDriver app = signedIn();
        stories.countDown();
        app.waitFor("the stories row", () -> app.showsText("Stories") && app.showsText("Camping season"));
        // The products stay below the row once it arrives, so p-lamp is still shown.
        assertTrue("the first product under the stories row", app.showsProductImage("p-lamp"));
        assertTrue(app.showsText("Desk lights"));
        app.screenshot(new File("target/feed-stories-row.png"));

        AppDriver.click(root(app), "Camping season");
        app.waitFor("the story viewer", () -> app.shown() instanceof StoryViewerActivity && app.showsText("Camping season"));
        assertTrue(app.showsText("Outdoors"));
        app.screenshot(new File("target/story-viewer.png"));
        // The opened set's story st-tent is reported seen for u-demo, while st-lamp is not.
        app.waitFor("the story reported seen", () -> shop.StoreEndpoints.seenStories("u-demo").contains("st-tent"));
        assertFalse(shop.StoreEndpoints.seenStories("u-demo").contains("st-lamp"));
    }

    /** A store's feed and a tag's feed: no code of the app opens them, so they start from the extras they read. */
    @Test
    public void aStoreFeedAndATagFeed() throws Exception {
        AppDriver app = signedIn();
        // MerchantFeedActivity reads the store id from extraMerchant, and TagFeedActivity reads
        // the literal ExtraTagId. Each feed must leave out a product shown elsewhere.
        Intent store = new Intent(app.shown(), MerchantFeedActivity.class).putExtra(MerchantFeedActivity.extraMerchant, "m-harbor");
        app.start(store);
        app.waitFor("the store's feed", () -> app.shown() instanceof MerchantFeedActivity && app.showsProductImage("p-socks"));
        assertFalse(app.showsProductImage("p-lamp"));

        app.start(new Intent(app.shown(), TagFeedActivity.class).putExtra("ExtraTagId", "new"));
        app.waitFor("the tag's feed", () -> app.shown() instanceof TagFeedActivity && app.showsProductImage("p-plant"));
        assertFalse(app.showsProductImage("p-socks"));
    }
}
