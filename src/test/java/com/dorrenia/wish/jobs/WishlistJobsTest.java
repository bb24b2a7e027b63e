package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.feed.collections.CollectionFeedActivity;
import com.dorrenia.wish.activity.feed.collections.savedcollections.SavedCollectionsFeedActivity;
import com.dorrenia.wish.auth.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Issue 17's jobs: wishlists, saved collections, price watch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WishlistJobsTest extends ShopServerJob {

    /**
     * Job 1, from the product page: its wishlist button saves the socks to a wishlist created
     * for them (an empty name is not taken), then the lamp to that wishlist picked from the list.
     */
    @Test
    public void addProductsToAWishlistFromTheProductPage() throws Exception {
        AppDriver socks = ProductJobsTest.openProduct("p-socks");
        socks.waitFor("the socks' buttons", () -> socks.showsText("Wool Socks")
                && socks.shown().findViewById(R.id.wishlist_button_image).isShown());
        clickFrameOf(socks, R.id.wishlist_button_image);
        socks.waitFor("the wishlists (none yet)", () -> AppDriver.dialogShows("Create a wishlist"));
        AppDriver.click(dialogRoot(), "Create a wishlist");
        socks.waitFor("the new wishlist's name", () -> AppDriver.dialogShows("Create"));
        android.app.Dialog create = ShadowDialog.getLatestDialog();
        AppDriver.click(dialogRoot(), "Create");
        socks.settle();
        assertTrue("an empty name keeps the dialog", create.isShowing());
        ((android.widget.EditText) AppDriver.find(dialogRoot(), view -> view instanceof android.widget.EditText)).setText("Gifts");
        AppDriver.click(dialogRoot(), "Create");
        socks.waitFor("the socks in the new wishlist", () -> java.util.Collections.singletonList("p-socks")
                .equals(shop.WishlistEndpoints.wishlistProducts(server, "u-demo", "Gifts")));
        socks.waitFor("the button shows it wished", () -> socks.shown().findViewById(R.id.wishlist_button_image).isShown());

        AppDriver lamp = ProductJobsTest.openProduct("p-lamp");
        lamp.waitFor("the lamp's buttons", () -> lamp.showsText("Desk Lamp")
                && lamp.shown().findViewById(R.id.wishlist_button_image).isShown());
        clickFrameOf(lamp, R.id.wishlist_button_image);
        lamp.waitFor("the user's wishlists", () -> AppDriver.dialogShows("Gifts"));
        WishlistCartJobTest.drawDialog(new File("target/product-select-wishlist.png"));
        AppDriver.click(dialogRoot(), "Gifts");
        lamp.waitFor("the lamp in the wishlist", () -> java.util.Arrays.asList("p-socks", "p-lamp")
                .equals(shop.WishlistEndpoints.wishlistProducts(server, "u-demo", "Gifts")));
        assertEquals(1, server.callCount("user/wishlist/add-products"));
    }

    /** Clicks the frame that holds the product page's button of the image. */
    static void clickFrameOf(AppDriver app, int imageId) {
        View image = AppDriver.find(app.shown().getWindow().getDecorView(), view -> view.getId() == imageId && view.isShown());
        ((View) image.getParent()).performClick();
        app.settle();
    }

    static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Job 3: a collection's link opens its products; save it, the saved collections list it; unsave it. */
    @Test
    public void saveAndUnsaveCollections() throws Exception {
        AppDriver app = StoreJobsTest.signedIn();
        app.start(StoreJobsTest.link("dorrenia://collection/c-kitchen"));
        app.waitFor("the collection's products", () -> app.shown() instanceof CollectionFeedActivity && app.showsProductImage("p-chef-knife"));
        assertTrue(app.showsProductImage("p-mug"));
        assertTrue(app.showsProductImage("p-tea-kettle"));
        assertFalse(app.showsProductImage("p-tent"));
        app.screenshot(new File("target/collection-feed.png"));
        BaseActivity collection = (BaseActivity) app.shown();
        app.waitFor("the save button", () -> collection.getActionBarManager().getSaveItem() != null
                && collection.getActionBarManager().getSaveItem().getActionView() != null);
        collection.getActionBarManager().getSaveItem().getActionView().performClick();
        app.waitFor("the collection saved", () -> server.callCount("user/saved-collections/add-collection") == 1);

        app.start(StoreJobsTest.link("dorrenia://collection/c-outdoor"));
        app.waitFor("the second collection", () -> app.shown() != collection && app.showsProductImage("p-camp-stove"));
        BaseActivity outdoor = (BaseActivity) app.shown();
        app.waitFor("the save button", () -> outdoor.getActionBarManager().getSaveItem() != null
                && outdoor.getActionBarManager().getSaveItem().getActionView() != null);
        outdoor.getActionBarManager().getSaveItem().getActionView().performClick();
        app.waitFor("the second collection saved", () -> server.callCount("user/saved-collections/add-collection") == 2);

        app.start(SavedCollectionsFeedActivity.Companion.createIntent(app.shown(), "Saved collections"));
        app.waitFor("the saved collections", () -> app.showsText("Kitchen Picks") && app.showsText("Outdoor Gear"));
        app.screenshot(new File("target/saved-collections.png"));

        // A saved collection's tile opens it; unsaving it (its button shows it saved) takes it off the list
        AppDriver.click(app.shown().getWindow().getDecorView(), "Kitchen Picks");
        app.waitFor("the saved collection opened", () -> app.shown() instanceof CollectionFeedActivity && app.showsProductImage("p-tea-kettle"));
        BaseActivity kitchen = (BaseActivity) app.shown();
        app.waitFor("the save button", () -> kitchen.getActionBarManager().getSaveItem() != null
                && kitchen.getActionBarManager().getSaveItem().getActionView() != null);
        kitchen.getActionBarManager().getSaveItem().getActionView().performClick();
        app.waitFor("the collection unsaved", () -> server.callCount("user/saved-collections/remove-collection") == 1);
        assertEquals(java.util.Collections.singletonList("c-outdoor"), shop.WishlistEndpoints.savedOf("u-demo"));
        app.start(SavedCollectionsFeedActivity.Companion.createIntent(app.shown(), "Saved collections"));
        app.waitFor("the saved collections without it", () -> app.showsText("Outdoor Gear"));
        assertFalse(app.showsText("Kitchen Picks"));

        // A link to a collection that is gone: the server's refusal shows
        app.start(StoreJobsTest.link("dorrenia://collection/c-gone"));
        app.waitFor("the refusal", () -> AppDriver.dialogShows("This collection is no longer available."));
    }
}
