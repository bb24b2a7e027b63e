package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.pricewatch.PriceWatchActivity;
import com.dorrenia.wish.activity.pricewatch.PriceWatchItemView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

import shop.WishlistEndpoints;

/**
 * Price watch, on a screen of the pictures' size (1080x1920), so that the list's
 * picture shows the rows laid out on the screen, each with its product's picture loaded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1080dp-h1920dp")
public class PriceWatchJobTest extends ShopServerJob {

    /** Before the app starts: price watch is on for the user, who already watches three products. */
    @BeforeClass
    public static void priceWatchOn() {
        WishlistEndpoints.turnOn(server, "is_price_watch_enabled");
        WishlistEndpoints.setWatched(server, "u-demo", "p-tent", "p-plant", "p-watch");
    }

    /**
     * The socks and the lamp are watched from their pages (five, the stand-in's most); the mug is
     * refused, and the limit dialog opens the list, which shows both; the socks are removed, and
     * the tent (in stock, no option to choose) goes into the cart from its row's buy button.
     */
    @Test
    public void watchProductsListThemAndRemoveOne() throws Exception {
        watchFromPage("p-socks", "Wool Socks");
        watchFromPage("p-lamp", "Desk Lamp");
        assertEquals(Arrays.asList("p-tent", "p-plant", "p-watch", "p-socks", "p-lamp"), WishlistEndpoints.watchedProducts("u-demo"));

        AppDriver mug = pressPriceWatch("p-mug", "Enamel Mug");
        mug.waitFor("the limit dialog", () -> AppDriver.dialogShows("You are watching 5 products, the most you can watch."));
        assertEquals(5, WishlistEndpoints.watchedProducts("u-demo").size());
        AppDriver.click(WishlistJobsTest.dialogRoot(), "Go to price watch");
        mug.waitFor("the price watch screen", () -> mug.shown() instanceof PriceWatchActivity);
        mug.waitFor("its list", () -> server.callCount("price-watch/summary") >= 1);
        mug.settle();
        mug.screenshot(new File("target/price-watch.png"));
        assertTrue(listShows(mug, "You are watching 5 of 5 products."));
        assertTrue(listShows(mug, "Desk Lamp"));
        assertTrue(listShows(mug, "Wool Socks"));

        View socks = AppDriver.findText(mug.shown().getWindow().getDecorView(), "Wool Socks");
        while (!(socks instanceof PriceWatchItemView)) {
            socks = (View) socks.getParent();
        }
        int lists = server.callCount("price-watch/summary");
        socks.findViewById(R.id.price_watch_remove_button).performClick();
        mug.waitFor("the confirmation", () -> AppDriver.dialogShows("Yes"));
        AppDriver.click(WishlistJobsTest.dialogRoot(), "Yes");
        mug.waitFor("the list again", () -> server.callCount("price-watch/remove") == 1
                && server.callCount("price-watch/summary") > lists);
        assertEquals(Arrays.asList("p-tent", "p-plant", "p-watch", "p-lamp"), WishlistEndpoints.watchedProducts("u-demo"));
        assertTrue(listShows(mug, "You are watching 4 of 5 products."));
        assertFalse(listShows(mug, "Wool Socks"));
        assertTrue(listShows(mug, "Desk Lamp"));

        assertTrue(listShows(mug, "Two-Person Tent"));
        View tent = AppDriver.findText(mug.shown().getWindow().getDecorView(), "Two-Person Tent");
        while (!(tent instanceof PriceWatchItemView)) {
            tent = (View) tent.getParent();
        }
        tent.findViewById(R.id.price_watch_buy_button).performClick();
        mug.waitFor("the tent in the cart", () -> server.store.cart("u-demo", server.host()).get("item_count").getAsInt() == 1);
        assertEquals("p-tent", server.store.cart("u-demo", server.host()).getAsJsonArray("items").get(0).getAsJsonObject().get("product_id").getAsString());
    }

    /** Opens the product from the feed and presses its price watch button. */
    private static AppDriver pressPriceWatch(String productId, String name) {
        AppDriver app = ProductJobsTest.openProduct(productId);
        app.waitFor("the price watch button", () -> app.showsText(name)
                && app.shown().findViewById(R.id.price_watch_button_image).isShown());
        WishlistJobsTest.clickFrameOf(app, R.id.price_watch_button_image);
        return app;
    }

    private static void watchFromPage(String productId, String name) {
        int adds = server.callCount("price-watch/add");
        AppDriver app = pressPriceWatch(productId, name);
        // the first time, a popup tells what price watch does (and the stand-in's limit); its button adds the product
        if (AppDriver.dialogShows("Add to price watch")) {
            assertTrue(AppDriver.dialogShows(app.shown().getString(R.string.price_watch_instructions_text, "5")));
            AppDriver.click(WishlistJobsTest.dialogRoot(), "Add to price watch");
        }
        app.waitFor(name + " watched", () -> server.callCount("price-watch/add") == adds + 1
                && AppDriver.dialogShows("We'll let you know when its price drops."));
    }

    /** Whether a row of the price watch list shows the text, scrolling the list to each row. */
    private static boolean listShows(AppDriver app, String text) {
        ListView list = app.shown().findViewById(R.id.price_watch_listview);
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            app.settle();
            if (app.showsText(text)) {
                return true;
            }
        }
        return false;
    }
}
