/*
 * Robolectric test of the cart screen against the shop server, with static helpers that the other
 * cart tests share. Cart lines are seeded straight into server.store, the cart opens from the
 * bottom navigation, and quantities change through each row's picker dialog; totals are read from
 * the summary at the end of the cart's ListView, and the server's side is read back through
 * quantity and the cart's item_count.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.items.CartItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The cart shows the items with the stand-in's totals; a quantity changed and an item
 * removed in the cart (its prompt's remove choice) reach the stand-in, and the totals follow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartJobTest extends ShopServerJob {
    @Test
    public void theCartShowsItsItemsAndTakesChanges() throws Exception {
        AppDriver app = signedIn();
        // Items put in the cart on another device of the same user
        server.store.updateCart("u-demo", "p-lamp", "v-lamp-black", 2, server.host());
        server.store.updateCart("u-demo", "p-mug", "v-mug", 1, server.host());

        openCart(app);
        app.waitFor("the cart's items", () -> app.showsText("Desk Lamp") && app.showsText("Enamel Mug"));
        // 2 x 21.00 + 6.50, shipping 2.00 for each line
        assertTrue(app.showsText("Black"));
        showSummary(app);
        // Subtotal 2 x 21.00 + 6.50 = 48.50, shipping 2 x 2.00 = 4.00, total 52.50.
        assertTrue(app.showsText("$48.50"));
        assertTrue(app.showsText("$4.00"));
        assertTrue(app.showsText("$52.50"));
        // The badge counts units: 2 lamps and 1 mug.
        assertEquals(3, badge(app));
        app.screenshot(new File("target/cart.png"));

        // Three mugs
        pickQuantity(app, "Enamel Mug", "3");
        // 3 x 6.50 = 19.50, plus 42.00 of lamps and 4.00 shipping, gives 65.50.
        app.waitFor("the new total", () -> showSummary(app) && app.showsText("$65.50"));
        assertEquals(5, badge(app));
        assertEquals(3, quantity("v-mug"));

        // The lamp leaves the cart (quantity 0): the prompt offers to save it for later or remove it
        pickQuantity(app, "Desk Lamp", "0");
        app.waitFor("the save-for-later prompt", () -> AppDriver.dialogShows("Save this item for later"));
        // Remove item drops the line instead of saving it for later.
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove item");
        // Left: 19.50 of mugs and 2.00 shipping for the one line, 21.50.
        app.waitFor("the cart without the lamp", () -> showSummary(app) && !app.showsText("Desk Lamp") && app.showsText("$21.50"));
        assertEquals(0, quantity("v-lamp-black"));
        assertEquals(3, server.store.cart("u-demo", server.host()).get("item_count").getAsInt());
        // Two requests, one for each quantity picked on screen.
        assertEquals(2, server.callCount("cart/update"));
        assertEquals(3, badge(app));
    }

    /** Signed in from the launcher. */
    static AppDriver signedIn() {
        return RewardsJobSupport.signedIn();
    }

    /** The cart tab of the bottom navigation. */
    static void openCart(AppDriver app) {
        app.waitFor("the bottom navigation", () -> app.shown().findViewById(R.id.bottom_nav_cart) != null
                && app.shown().findViewById(R.id.bottom_nav_cart).isShown());
        app.shown().findViewById(R.id.bottom_nav_cart).performClick();
        app.waitFor("the cart screen", () -> app.shown() instanceof CartActivity);
    }

    /** Scrolls the cart's list down to the price summary below the items. */
    static boolean showSummary(AppDriver app) {
        ListView list = app.shown().findViewById(R.id.cart_fragment_cart_items_listview);
        // Selecting the last position brings the summary into view; returning true lets the call
        // run inside a waitFor condition on every poll.
        list.setSelection(list.getCount() - 1);
        app.settle();
        return true;
    }

    /** The cart count on the bottom navigation's badge, or 0 when the badge is hidden. */
    static int badge(AppDriver app) {
        TextView count = app.shown().findViewById(R.id.bottom_nav_cart_count);
        // A hidden badge is read as 0 without parsing; a shown one must hold a whole number.
        return count.isShown() ? Integer.parseInt(count.getText().toString()) : 0;
    }

    /** Opens the quantity picker of the item's row and picks the quantity. */
    static void pickQuantity(AppDriver app, String itemName, String pick) {
        ((ListView) app.shown().findViewById(R.id.cart_fragment_cart_items_listview)).setSelection(0);
        // Back at the top so the row is laid out before its title is looked up.
        app.settle();
        View title = AppDriver.findText(app.shown().getWindow().getDecorView(), itemName);
        View row = title;
        // Climbs from the title to its CartItemView row, whose own dropdown is the one clicked.
        while (!(row instanceof CartItemView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.cart_fragment_cart_items_item_row_quantity_dropdown).performClick();
        // The picker is ready once a dialog shows the wanted quantity.
        app.waitFor("the quantity picker", () -> AppDriver.dialogShows(pick));
        Dialog picker = ShadowDialog.getLatestDialog();
        AppDriver.click(picker.getWindow().getDecorView(), pick);
        app.settle();
        // The pick must close the picker.
        assertFalse(picker.isShowing());
    }

    /** The quantity of a variation in the stand-in's cart of the user. */
    static int quantity(String variationId) {
        // Reads the server's cart, not the screen; a variation with no line reads as 0, which is
        // how a removed line shows.
        for (com.google.gson.JsonElement item : server.store.cart("u-demo", server.host()).getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("variation_id").getAsString().equals(variationId)) {
                return item.getAsJsonObject().get("quantity").getAsInt();
            }
        }
        return 0;
    }
}
