/*
 * Robolectric tests that drive the signed-in app through wishlists and saved collections, checking
 * each step both on screen and in the shared server from ShopServerJob: its stored wishlists,
 * followers and saved collections, and how often each endpoint was called. Each test waits for the
 * screen or dialog it needs before clicking, and reads dialogs through dialogRoot, which always
 * looks at the latest one. The follow helper opens a wishlist row on a profile and presses its
 * follow button, and clickFrameOf presses the product page's frame around an image. The flag set
 * in the class setup runs before any test.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.feed.collections.CollectionFeedActivity;
import com.dorrenia.wish.activity.feed.collections.savedcollections.SavedCollectionsFeedActivity;
import com.dorrenia.wish.activity.profile.ProfileActivity;
import com.dorrenia.wish.activity.profile.wishlist.WishlistActivity;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.Wishlist;
import com.dorrenia.wish.ui.button.ToggleLoadingButton;
import com.dorrenia.wish.ui.button.ToggleLoadingButton.ButtonMode;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Wishlists (following another user's, name suggestions), saved collections. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WishlistJobsTest extends ShopServerJob {

    /** A cart item taken out asks to save it to a wishlist (read with the first user status of the JVM). */
    @BeforeClass
    public static void removalOffersAWishlist() {
        // Set once before every test in the class; the removal prompt that
        // aNewWishlistTakesASuggestedName waits for ("Save to wishlist") depends on it.
        shop.WishlistEndpoints.turnOn(server, "is_remove_from_cart_v2_enabled");
    }

    /**
     * From the product page: its wishlist button saves the socks to a wishlist created
     * for them (an empty name is not taken), then the lamp to that wishlist picked from the list.
     */
    @Test
    public void addProductsToAWishlistFromTheProductPage() throws Exception {
        AppDriver socks = ProductJobsTest.openProduct("p-socks");
        // The click helper below looks for a shown view with this id, so the test waits until the
        // button is actually shown, not only inflated.
        socks.waitFor("the socks' buttons", () -> socks.showsText("Wool Socks")
                && socks.shown().findViewById(R.id.wishlist_button_image).isShown());
        clickFrameOf(socks, R.id.wishlist_button_image);
        socks.waitFor("the wishlists (none yet)", () -> AppDriver.dialogShows("Create a wishlist"));
        AppDriver.click(dialogRoot(), "Create a wishlist");
        socks.waitFor("the new wishlist's name", () -> AppDriver.dialogShows("Create"));
        // The dialog is kept before the click, so the check after it is about this dialog and not
        // one opened later.
        android.app.Dialog create = ShadowDialog.getLatestDialog();
        AppDriver.click(dialogRoot(), "Create");
        socks.settle();
        assertTrue("an empty name keeps the dialog", create.isShowing());
        ((android.widget.EditText) AppDriver.find(dialogRoot(), view -> view instanceof android.widget.EditText)).setText("Gifts");
        AppDriver.click(dialogRoot(), "Create");
        // The server's list must equal exactly ["p-socks"], so a duplicate or a stray product
        // fails the wait as well.
        socks.waitFor("the socks in the new wishlist", () -> java.util.Collections.singletonList("p-socks")
                .equals(shop.WishlistEndpoints.wishlistProducts(server, "u-demo", "Gifts")));
        socks.waitFor("the button shows it wished", () -> socks.shown().findViewById(R.id.wishlist_button_image).isShown());

        AppDriver lamp = ProductJobsTest.openProduct("p-lamp");
        lamp.waitFor("the lamp's buttons", () -> lamp.showsText("Desk Lamp")
                && lamp.shown().findViewById(R.id.wishlist_button_image).isShown());
        clickFrameOf(lamp, R.id.wishlist_button_image);
        // Gifts now exists, so the picker lists it in place of only the create row.
        lamp.waitFor("the user's wishlists", () -> AppDriver.dialogShows("Gifts"));
        WishlistCartJobTest.drawDialog(new File("target/product-select-wishlist.png"));
        AppDriver.click(dialogRoot(), "Gifts");
        // The order counts: the lamp must come after the socks.
        lamp.waitFor("the lamp in the wishlist", () -> java.util.Arrays.asList("p-socks", "p-lamp")
                .equals(shop.WishlistEndpoints.wishlistProducts(server, "u-demo", "Gifts")));
        assertEquals(1, server.callCount("user/wishlist/add-products"));
    }

    /**
     * Names on other users' profiles and following another user's wishlist: a rating's author
     * among the lamp's ratings opens her profile, with her name and her two wishlists; a wishlist's
     * row opens it, whose header follows it; the other one is followed
     * too, then unfollowed after its question ("No" first keeps it followed, as it shows when
     * opened again).
     */
    @Test
    public void followAnotherUsersWishlists() throws Exception {
        AppDriver app = ProductJobsTest.openProduct("p-lamp");
        // "(2)" is the ratings count in the summary; clicking it opens the list of ratings.
        app.waitFor("the ratings summary", () -> app.showsText("(2)"));
        AppDriver.click(app.shown().getWindow().getDecorView(), "(2)");
        app.waitFor("the lamp's ratings", () -> app.showsText("Mara K."));
        AppDriver.click(app.shown().getWindow().getDecorView(), "Mara K.");
        app.waitFor("her profile", () -> app.shown() instanceof ProfileActivity
                && app.showsText("Reading nook") && app.showsText("Kitchen") && app.showsText("Mara K."));
        app.screenshot(new File("target/other-user-profile.png"));

        // p-mug is the product image that proves the Reading nook wishlist has loaded before its
        // follow button is pressed.
        follow(app, "Reading nook", "p-mug");
        app.waitFor("the first wishlist followed", () -> shop.WishlistEndpoints.followersOf(server, "u-rev-1", "Reading nook")
                .contains("u-demo"));
        app.screenshot(new File("target/other-user-wishlist.png"));
        // Closing the wishlist screen and returning brings the profile back, which follow needs in
        // order to find the next row.
        app.shown().finish();
        app.returnIfFinished();
        follow(app, "Kitchen", "p-chef-knife");
        app.waitFor("the second wishlist followed", () -> shop.WishlistEndpoints.followersOf(server, "u-rev-1", "Kitchen")
                .contains("u-demo"));

        // The button must already show the followed state, so that the next click is an unfollow,
        // which asks first.
        app.waitFor("the button showing it followed", () -> followButton(app).getButtonMode() == ButtonMode.Selected);
        followButton(app).performClick();
        // The dialog is matched by the app's own "No" string, so the test follows whatever text
        // the resources hold.
        RewardsJobSupport.waitFor(app, "the unfollow question", () -> AppDriver.dialogShows(app.shown().getString(R.string.no)));
        AppDriver.click(dialogRoot(), app.shown().getString(R.string.no));
        app.settle();
        // Declining the question sends nothing to the server.
        assertEquals(0, server.callCount("user/wishlist/unfollow-wishlist"));
        // opened again, the wishlist shows it still followed; unfollowed after the question
        app.shown().finish();
        app.returnIfFinished();
        app.waitFor("the profile's wishlists", () -> app.shown() instanceof ProfileActivity && app.showsText("Kitchen"));
        AppDriver.click(app.shown().getWindow().getDecorView(), "Kitchen");
        // The button state comes from a freshly opened screen, so Selected here shows that
        // declining left the follow in place.
        app.waitFor("the wishlist shown followed", () -> app.shown() instanceof WishlistActivity && followButton(app) != null
                && followButton(app).isShown() && followButton(app).getButtonMode() == ButtonMode.Selected);
        followButton(app).performClick();
        app.waitFor("the unfollow question", () -> AppDriver.dialogShows(app.shown().getString(R.string.yes)));
        AppDriver.click(dialogRoot(), app.shown().getString(R.string.yes));
        // Empty, because u-demo was this wishlist's only follower.
        app.waitFor("the second wishlist unfollowed", () -> shop.WishlistEndpoints.followersOf(server, "u-rev-1", "Kitchen").isEmpty());
        // Unfollowing one wishlist leaves the other one followed.
        assertTrue(shop.WishlistEndpoints.followersOf(server, "u-rev-1", "Reading nook").contains("u-demo"));
    }

    /**
     * findViewById gives null when the current screen has no such button, which is why the wait at
     * 345 checks for null first.
     */
    private static ToggleLoadingButton followButton(AppDriver app) {
        return app.shown().findViewById(R.id.wishlist_follow_button);
    }

    /** Opens the profile's wishlist row and clicks its follow button. */
    private static void follow(AppDriver app, String wishlist, String productId) {
        app.waitFor("the profile's wishlists", () -> app.shown() instanceof ProfileActivity && app.showsText(wishlist));
        AppDriver.click(app.shown().getWindow().getDecorView(), wishlist);
        // The product image shows that the wishlist's contents have loaded, not only its screen.
        app.waitFor("the wishlist and its follow button", () -> app.shown() instanceof WishlistActivity
                && app.showsProductImage(productId) && app.shown().findViewById(R.id.wishlist_follow_button) != null
                && app.shown().findViewById(R.id.wishlist_follow_button).isShown());
        // settle runs the pending work after the click, so callers can then check the server or
        // the button.
        app.shown().findViewById(R.id.wishlist_follow_button).performClick();
        app.settle();
    }

    /**
     * Name suggestions: on the wishlist screen, an item moved to a new wishlist
     * gets names suggested for it (user/wishlist/name-suggestion); the one picked names it.
     */
    @Test
    public void aNewWishlistTakesASuggestedName() throws Exception {
        // The socks are in the cart with quantity 1, in variation v-socks-m.
        server.store.updateCart("u-demo", "p-socks", "v-socks-m", 1, server.host());
        AppDriver app = StoreJobsTest.signedIn();
        CartJobTest.openCart(app);
        app.waitFor("the cart's item", () -> app.showsText("Wool Socks"));
        // Picking quantity 0 takes the item out, which brings up the removal prompt.
        CartJobTest.pickQuantity(app, "Wool Socks", "0");
        app.waitFor("the removal prompt", () -> AppDriver.dialogShows("Save to wishlist"));
        AppDriver.click(dialogRoot(), "Save to wishlist");
        app.waitFor("the wishlists", () -> AppDriver.dialogShows("Create a wishlist"));
        AppDriver.click(dialogRoot(), "Create a wishlist");
        app.waitFor("the new wishlist's name", () -> AppDriver.dialogShows("Create"));
        ((android.widget.EditText) AppDriver.find(dialogRoot(), view -> view instanceof android.widget.EditText)).setText("Winter");
        AppDriver.click(dialogRoot(), "Create");
        // The move confirmation offers to open the wishlist.
        app.waitFor("the move told", () -> AppDriver.dialogShows("View wishlist"));
        // Seven more products are added directly on the server, so Winter holds eight when its
        // screen opens.
        shop.WishlistEndpoints.addProducts(server, "u-demo", "Winter", "p-lamp", "p-mug", "p-plant", "p-tea-kettle", "p-salad-bowl", "p-chef-knife", "p-glass-jar");
        AppDriver.click(dialogRoot(), "View wishlist");
        app.waitFor("the wishlist's screen", () -> app.shown() instanceof WishlistActivity && app.showsProductImage("p-socks"));

        WishlistCartJobTest.menuItem(app, "Edit");
        // Tiles are told apart by the URL they last fetched; String.valueOf turns a null URL into
        // "null" instead of throwing.
        View tile = AppDriver.find(app.shown().getWindow().getDecorView(), view -> view instanceof com.dorrenia.wish.feed.tile.LastFetchedUrlSource
                && view.isShown() && String.valueOf(((com.dorrenia.wish.feed.tile.LastFetchedUrlSource) view).getLastFetchedURL()).endsWith("/p-socks.png"));
        // The view holding the image is not the one that takes clicks, so the loop climbs to the
        // nearest ancestor that has a click listener.
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        // In edit mode this click selects the socks, which brings up the Move and Delete buttons.
        tile.performClick();
        app.settle();
        View move = app.shown().findViewById(R.id.base_product_feed_fragment_edit_move_button);
        // The product list is found under the move button's grandparent.
        View products = ((View) move.getParent().getParent()).findViewById(R.id.recycler);
        int[] moveAt = new int[2];
        int[] productsAt = new int[2];
        move.getLocationInWindow(moveAt);
        products.getLocationInWindow(productsAt);
        // Index 1 holds the window y. For example, a list at y 100 that is 500 tall ends at 600,
        // so Move must start at 600 or lower.
        assertTrue("Move and Delete below the products, not over them", move.isShown() && productsAt[1] + products.getHeight() <= moveAt[1]);
        app.screenshot(new File("target/wishlist-edit.png"));
        // the user has 32 wishlists (the picker pages them 30 at a time) and follows another's
        for (int i = 1; i <= 30; i++) {
            // Thirty more wishlists are stored before the picker opens, so it needs a second page.
            shop.WishlistEndpoints.wishlist(server, "u-demo", "Trip " + i);
        }
        // The user also follows another user's wishlist, set up before the picker asks for its
        // rows.
        shop.WishlistEndpoints.follow(server, "u-demo", "u-sam", "Desk");
        move.performClick();
        app.waitFor("the wishlists to move to", () -> AppDriver.dialogShows("Create a wishlist") && AppDriver.dialogShows("Winter"));
        ListView lists = (ListView) AppDriver.find(dialogRoot(), view -> view instanceof ListView);
        // Each selection scrolls one row further, and settle lets a page load run. The loop stops
        // early once more than 30 rows have arrived, and it runs at most 30 times.
        for (int i = 0; i < 30 && lists.getCount() <= 30; i++) {
            lists.setSelection(i);
            app.settle();
        }
        // If the second page has not arrived by the end of the loop, this wait gives it more time.
        app.waitFor("the second page of wishlists", () -> lists.getCount() > 30);
        assertEquals(32, lists.getCount());
        // Index 31 is the last of the 32 rows, so the second page was added after the first.
        assertEquals("Trip 30", ((Wishlist) lists.getItemAtPosition(31)).getName());
        AppDriver.click(dialogRoot(), "Create a wishlist");
        // The name dialog shows suggestions drawn from the selected socks.
        app.waitFor("the names suggested for the socks", () -> AppDriver.dialogShows("Wool Socks ideas")
                && AppDriver.dialogShows("Harbor Outfitters favorites"));
        WishlistCartJobTest.drawDialog(new File("target/wishlist-name-suggestions.png"));
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        AppDriver.click(dialogRoot(), "Create");
        app.settle();
        assertTrue("an empty name keeps the dialog", name.isShowing());
        // Clicking a suggestion puts its text in the name, so Create now goes through.
        AppDriver.click(dialogRoot(), "Wool Socks ideas");
        AppDriver.click(dialogRoot(), "Create");
        app.waitFor("the socks in the wishlist named by the suggestion", () -> java.util.Collections.singletonList("p-socks")
                .equals(shop.WishlistEndpoints.wishlistProducts(server, "u-demo", "Wool Socks ideas")));
        // One request for suggestions in the whole test, even though two name dialogs were opened.
        assertEquals(1, server.callCount("user/wishlist/name-suggestion"));
    }

    /** Clicks the frame that holds the product page's button of the image. */
    static void clickFrameOf(AppDriver app, int imageId) {
        // The first shown view with this id is taken; its parent frame is the one that gets the
        // click.
        View image = AppDriver.find(app.shown().getWindow().getDecorView(), view -> view.getId() == imageId && view.isShown());
        ((View) image.getParent()).performClick();
        app.settle();
    }

    static View dialogRoot() {
        // The decor view of the dialog shown last; callers use it only after waiting for their
        // dialog, or they would read an older one.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A collection's link opens its products; save it, the saved collections list it; unsave it. */
    @Test
    public void saveAndUnsaveCollections() throws Exception {
        AppDriver app = StoreJobsTest.signedIn();
        // A deep link opens the collection screen directly.
        app.start(StoreJobsTest.link("dorrenia://collection/c-kitchen"));
        app.waitFor("the collection's products", () -> app.shown() instanceof CollectionFeedActivity && app.showsProductImage("p-chef-knife"));
        assertTrue(app.showsProductImage("p-mug"));
        assertTrue(app.showsProductImage("p-tea-kettle"));
        // A product from another collection must not appear.
        assertFalse(app.showsProductImage("p-tent"));
        app.screenshot(new File("target/collection-feed.png"));
        BaseActivity collection = (BaseActivity) app.shown();
        app.waitFor("the save button", () -> collection.getActionBarManager().getSaveItem() != null
                && collection.getActionBarManager().getSaveItem().getActionView() != null);
        collection.getActionBarManager().getSaveItem().getActionView().performClick();
        // The count checked is absolute: one save so far on this server.
        app.waitFor("the collection saved", () -> server.callCount("user/saved-collections/add-collection") == 1);

        app.start(StoreJobsTest.link("dorrenia://collection/c-outdoor"));
        // Checking against the first screen makes sure the new collection screen is the one being
        // read, not the previous one.
        app.waitFor("the second collection", () -> app.shown() != collection && app.showsProductImage("p-camp-stove"));
        BaseActivity outdoor = (BaseActivity) app.shown();
        app.waitFor("the save button", () -> outdoor.getActionBarManager().getSaveItem() != null
                && outdoor.getActionBarManager().getSaveItem().getActionView() != null);
        outdoor.getActionBarManager().getSaveItem().getActionView().performClick();
        app.waitFor("the second collection saved", () -> server.callCount("user/saved-collections/add-collection") == 2);

        // The count is read before opening the list, so the check after scrolling measures only
        // what this screen requested.
        int pages = server.callCount("user/saved-collections/get-collections");
        app.start(SavedCollectionsFeedActivity.Companion.createIntent(app.shown(), "Saved collections"));
        app.waitFor("the saved collections", () -> app.showsText("Kitchen Picks") && app.showsText("Outdoor Gear"));
        app.screenshot(new File("target/saved-collections.png"));
        // Scrolled to its end, the list asks for no page past the one the server said was its last
        RecyclerView list = app.shown().findViewById(R.id.recycler);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle();
        // Exactly one request, the list's first load: scrolling to the end asked for no further
        // page.
        assertEquals(pages + 1, server.callCount("user/saved-collections/get-collections"));

        // A saved collection's tile opens it; unsaving it (its button shows it saved) takes it off the list
        AppDriver.click(app.shown().getWindow().getDecorView(), "Kitchen Picks");
        app.waitFor("the saved collection opened", () -> app.shown() instanceof CollectionFeedActivity && app.showsProductImage("p-tea-kettle"));
        BaseActivity kitchen = (BaseActivity) app.shown();
        app.waitFor("the save button", () -> kitchen.getActionBarManager().getSaveItem() != null
                && kitchen.getActionBarManager().getSaveItem().getActionView() != null);
        // The same action view now unsaves, because this collection is already saved.
        kitchen.getActionBarManager().getSaveItem().getActionView().performClick();
        app.waitFor("the collection unsaved", () -> server.callCount("user/saved-collections/remove-collection") == 1);
        // The server's saved list keeps only the outdoor collection.
        assertEquals(java.util.Collections.singletonList("c-outdoor"), shop.WishlistEndpoints.savedOf("u-demo"));
        // Starting the screen again reloads the list from the server rather than reusing the one
        // shown before.
        app.start(SavedCollectionsFeedActivity.Companion.createIntent(app.shown(), "Saved collections"));
        app.waitFor("the saved collections without it", () -> app.showsText("Outdoor Gear"));
        assertFalse(app.showsText("Kitchen Picks"));

        // A link to a collection that is gone: the server's refusal shows
        app.start(StoreJobsTest.link("dorrenia://collection/c-gone"));
        // The refusal text comes from the server for a collection id it does not know.
        app.waitFor("the refusal", () -> AppDriver.dialogShows("This collection is no longer available."));
    }
}
