/*
 * Exercises the cart's remove-to-wishlist flow and the wishlist screens against the test server,
 * with the server's remove-from-cart flag turned on before the app starts. Each test seeds the
 * server's cart or wishlists, signs in, drives dialogs by their visible text through
 * ShadowDialog.getLatestDialog, and checks results both on screen and in the server's stores.
 * moveToNewWishlist and menuItem wrap repeated dialog and options-menu steps, and drawDialog
 * renders the front dialog to a PNG, since a dialog has its own window outside the activity's
 * screenshot. Tests run in name order.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.profile.wishlist.WishlistActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The wishlist job from the cart: items saved to a wishlist instead of removed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WishlistCartJobTest extends ShopServerJob {

    /**
     * From the cart: an item taken out of the cart can be saved to a wishlist instead; the
     * first goes to a wishlist created for it (an empty name is not taken), the second to that
     * wishlist picked from the list.
     */
    @Test
    public void moveItemsFromTheCartToAWishlist() throws Exception {
        // the shop's full-screen removal prompt, which offers the wishlist, is on for this user
        shop.WishlistEndpoints.turnOn(server, "is_remove_from_cart_v2_enabled");
        // The cart starts with one lamp and one mug, so the mug staying visible shows only one
        // item moved.
        server.store.updateCart("u-demo", "p-lamp", "v-lamp-white", 1, server.host());
        server.store.updateCart("u-demo", "p-mug", "v-mug", 1, server.host());
        AppDriver app = StoreJobsTest.signedIn();
        CartJobTest.openCart(app);
        app.waitFor("the cart's items", () -> app.showsText("Desk Lamp") && app.showsText("Enamel Mug"));

        // Setting the quantity to 0 is what raises the removal prompt offering the wishlist.
        CartJobTest.pickQuantity(app, "Desk Lamp", "0");
        app.waitFor("the removal prompt", () -> AppDriver.dialogShows("Save to wishlist"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save to wishlist");
        app.waitFor("the wishlists (none yet)", () -> AppDriver.dialogShows("You have no wishlists yet."));
        drawDialog(new File("target/select-wishlist-empty.png"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Create a wishlist");
        app.waitFor("the new wishlist's name", () -> AppDriver.dialogShows("Create"));
        Dialog create = ShadowDialog.getLatestDialog();
        // Create is pressed with the name still empty; after settling, the same dialog must still
        // be showing.
        AppDriver.click(create.getWindow().getDecorView(), "Create");
        app.settle();
        assertTrue("an empty name keeps the dialog", create.isShowing());
        EditText name = (EditText) AppDriver.find(create.getWindow().getDecorView(), view -> view instanceof EditText);
        name.setText("Birthday");
        AppDriver.click(create.getWindow().getDecorView(), "Create");
        app.waitFor("the lamp moved to the new wishlist", () -> !app.showsText("Desk Lamp") && app.showsText("Enamel Mug"));
        // Exactly the lamp is in the new Birthday wishlist, and the list was created with a single
        // call.
        assertEquals(java.util.Collections.singletonList("p-lamp"), shop.WishlistEndpoints.wishlistProducts(server, "u-demo", "Birthday"));
        assertEquals(1, server.callCount("user/wishlist/create"));
        app.waitFor("the move told", () -> AppDriver.dialogShows("Item has been moved to Birthday"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continue shopping");
        app.settle();

        CartJobTest.pickQuantity(app, "Enamel Mug", "0");
        app.waitFor("the removal prompt", () -> AppDriver.dialogShows("Save to wishlist"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save to wishlist");
        // This time the existing wishlist is listed, so it is picked by name instead of creating
        // another.
        app.waitFor("the user's wishlists", () -> AppDriver.dialogShows("Birthday"));
        drawDialog(new File("target/select-wishlist.png"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Birthday");
        app.waitFor("the mug moved to the wishlist", () -> !app.showsText("Enamel Mug"));
        // Products are listed in the order they were added, lamp then mug, and the server's cart
        // is empty.
        assertEquals(java.util.Arrays.asList("p-lamp", "p-mug"), shop.WishlistEndpoints.wishlistProducts(server, "u-demo", "Birthday"));
        assertEquals(0, server.store.cart("u-demo", server.host()).get("item_count").getAsInt());
    }

    /**
     * The wishlist's own screen: the prompt after a cart item's move to a new wishlist
     * opens it; it is renamed, refused deletion while it holds a product, the product is
     * removed, and then it is deleted.
     */
    @Test
    public void theWishlistScreenRenamesRemovesAndDeletes() throws Exception {
        shop.WishlistEndpoints.turnOn(server, "is_remove_from_cart_v2_enabled");
        // Two items so that two wishlists are made, the second prompt's View wishlist leading to
        // the screen under test.
        server.store.updateCart("u-demo", "p-socks", "v-socks-m", 1, server.host());
        server.store.updateCart("u-demo", "p-tent", "v-tent", 1, server.host());
        AppDriver app = StoreJobsTest.signedIn();
        CartJobTest.openCart(app);
        app.waitFor("the cart's items", () -> app.showsText("Wool Socks") && app.showsText("Two-Person Tent"));
        moveToNewWishlist(app, "Wool Socks", "Winter");
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continue shopping");
        app.waitFor("the socks moved", () -> !app.showsText("Wool Socks") && app.showsText("Two-Person Tent"));
        moveToNewWishlist(app, "Two-Person Tent", "Camping");
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "View wishlist");
        app.waitFor("the wishlist's screen", () -> app.shown() instanceof WishlistActivity && app.showsProductImage("p-tent"));
        app.screenshot(new File("target/wishlist.png"));
        // The first wishlist still holds only the socks, and both items are gone from the cart.
        assertEquals(java.util.Collections.singletonList("p-socks"), shop.WishlistEndpoints.wishlistProducts(server, "u-demo", "Winter"));
        assertEquals(0, server.store.cart("u-demo", server.host()).get("item_count").getAsInt());

        menuItem(app, "Rename");
        app.waitFor("the new name", () -> AppDriver.dialogShows("Rename wishlist"));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) AppDriver.find(rename.getWindow().getDecorView(), view -> view instanceof EditText)).setText("Camping trip");
        AppDriver.click(rename.getWindow().getDecorView(), "Rename");
        // wishlistProducts returns null for a name the user has no wishlist under, so a non-null
        // result means the rename reached the server.
        app.waitFor("the wishlist renamed", () -> shop.WishlistEndpoints.wishlistProducts(server, "u-demo", "Camping trip") != null);
        app.waitFor("the new title", () -> app.showsText("Camping trip"));

        menuItem(app, "Delete");
        // Deleting while the tent is in it shows a dialog with no Yes button; it is dismissed and
        // the wishlist must still exist.
        app.waitFor("the refusal: it still holds the tent", () -> ShadowDialog.getLatestDialog().isShowing()
                && !AppDriver.dialogShows("Yes"));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(shop.WishlistEndpoints.wishlistProducts(server, "u-demo", "Camping trip") != null);

        // Edit mode makes the tiles selectable and shows the delete button used below.
        menuItem(app, "Edit");
        app.settle();
        // The tent's tile is found by the image URL it last fetched; String.valueOf turns a null
        // URL into text so endsWith does not throw.
        View tile = AppDriver.find(app.shown().getWindow().getDecorView(), view -> view instanceof com.dorrenia.wish.feed.tile.LastFetchedUrlSource
                && view.isShown() && String.valueOf(((com.dorrenia.wish.feed.tile.LastFetchedUrlSource) view).getLastFetchedURL()).endsWith("/p-tent.png"));
        // The matching view sits inside the tile; the loop climbs to the first ancestor that takes
        // clicks, and clicking it selects the tile.
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        app.shown().findViewById(com.dorrenia.home.R.id.base_product_feed_fragment_edit_delete_button).performClick();
        app.waitFor("the question", () -> AppDriver.dialogShows("Yes"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        // An empty, non-null list means the wishlist still exists but holds nothing.
        app.waitFor("the tent removed", () -> shop.WishlistEndpoints.wishlistProducts(server, "u-demo", "Camping trip").isEmpty());

        menuItem(app, "Delete");
        app.waitFor("the question", () -> AppDriver.dialogShows("Yes"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        // Now empty, the wishlist is deleted after the confirmation, and the other wishlist is
        // left untouched.
        app.waitFor("the wishlist deleted", () -> shop.WishlistEndpoints.wishlistProducts(server, "u-demo", "Camping trip") == null);
        assertTrue(shop.WishlistEndpoints.wishlistProducts(server, "u-demo", "Winter") != null);
    }

    /**
     * The empty cart's strip shows the products last wishlisted; its "View
     * all" opens them in their own feed.
     */
    @Test
    public void recentlyWishlistedProductsFromTheEmptyCart() throws Exception {
        // Every item in the server's cart is set to quantity 0, so the empty-cart screen has
        // nothing to list.
        for (com.google.gson.JsonElement item : server.store.cart("u-demo", server.host()).getAsJsonArray("items")) {
            server.store.updateCart("u-demo", item.getAsJsonObject().get("product_id").getAsString(),
                    item.getAsJsonObject().get("variation_id").getAsString(), 0, server.host());
        }
        // Gives the user a Garden wishlist with two products for the strip to show.
        shop.WishlistEndpoints.wishlist(server, "u-demo", "Garden", "p-plant", "p-watch");
        AppDriver app = StoreJobsTest.signedIn();
        // no code of the app opens the empty cart's screen: it is started as CheckoutJobTest does
        android.content.Intent intent = new android.content.Intent(app.shown(), com.dorrenia.wish.activity.cart.emptycartfeed.EmptyCartActivity.class);
        // The screen receives the current, now empty, server cart converted to the app's Cart
        // model under the WishCart extra.
        intent.putExtra("WishCart", new com.dorrenia.wish.model.Cart(new org.json.JSONObject(server.store.cart("u-demo", server.host()).toString())));
        app.start(intent);
        app.waitFor("the strip of wishlisted products", () -> app.showsText("Recent wishlist items"));
        app.screenshot(new File("target/empty-cart-recent-wishlist.png"));
        View strip = AppDriver.findText(app.shown().getWindow().getDecorView(), "Recent wishlist items");
        // The label found sits inside the strip; climbing parents reaches the
        // EmptyCartRecentProductsView, so View all is clicked within that strip only.
        while (!(strip instanceof com.dorrenia.wish.activity.cart.emptycartfeed.EmptyCartRecentProductsView)) {
            strip = (View) strip.getParent();
        }
        AppDriver.click(strip, "View all");
        app.waitFor("the recently wishlisted products", () -> app.shown() instanceof com.dorrenia.wish.activity.recentwishlistproducts.RecentWishlistProductsActivity
                && app.showsProductImage("p-plant") && app.showsProductImage("p-watch"));
        app.screenshot(new File("target/recent-wishlist-products.png"));
    }

    /** Takes the item out of the cart into a wishlist created for it, up to the prompt that tells of the move. */
    private static void moveToNewWishlist(AppDriver app, String itemName, String wishlistName) {
        // Leaves the move's confirmation dialog open for the caller to close with one of its
        // buttons.
        CartJobTest.pickQuantity(app, itemName, "0");
        app.waitFor("the removal prompt", () -> AppDriver.dialogShows("Save to wishlist"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save to wishlist");
        app.waitFor("the wishlists", () -> AppDriver.dialogShows("Create a wishlist"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Create a wishlist");
        app.waitFor("the new wishlist's name", () -> AppDriver.dialogShows("Create"));
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) AppDriver.find(create.getWindow().getDecorView(), view -> view instanceof EditText)).setText(wishlistName);
        AppDriver.click(create.getWindow().getDecorView(), "Create");
        app.waitFor("the move told", () -> AppDriver.dialogShows("Item has been moved to " + wishlistName));
    }

    /** Picks the entry of the shown screen's options menu by its title. */
    static void menuItem(AppDriver app, String title) {
        android.app.Activity activity = app.shown();
        android.view.Menu menu = org.robolectric.Shadows.shadowOf(activity).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Titles are CharSequences, so contentEquals compares their text; the first match goes
            // straight to the activity's onOptionsItemSelected.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                activity.onOptionsItemSelected(menu.getItem(i));
                app.settle();
                return;
            }
        }
        // Thrown when no menu entry has the title.
        throw new AssertionError("no " + title + " in the menu");
    }

    /** Draws the dialog in front (its own window) into a PNG file. */
    static void drawDialog(File file) throws Exception {
        android.view.View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Measured at exactly 1080 wide and at most 1920 high, then laid out at its measured
        // height.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        // At least one pixel high, since a bitmap cannot be created with zero height; the gray
        // fill shows behind transparent parts of the dialog.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(1080, Math.max(1, root.getMeasuredHeight()),
                android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.GRAY);
        root.draw(new android.graphics.Canvas(bitmap));
        // Creates the target directory if needed before writing.
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
