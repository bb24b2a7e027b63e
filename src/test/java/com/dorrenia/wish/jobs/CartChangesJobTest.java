/*
 * Robolectric tests of the cart's save-for-later list and its promo code, run against the shop
 * server's store and rewards data. Each test signs in, clears the user's cart in the server, seeds
 * lines directly through server.store, opens the cart from the bottom navigation and then acts
 * through the screen, checking the badge, the texts shown and the server's records and endpoint
 * counts. Helpers from CartJobTest do the quantity picks, the badge read and the scroll to the
 * summary.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.cart.items.CartItemView;
import com.dorrenia.wish.activity.cart.items.SaveForLaterItem;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Saving for later (the saved items listed below the cart, one moved back) and the promo code, in the cart from the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartChangesJobTest extends ShopServerJob {
    /** An item taken out of the cart is saved for later and listed below the cart; one moves back; the badge follows. */
    @Test
    public void saveAnItemForLater() throws Exception {
        AppDriver app = CartJobTest.signedIn();
        // server is static, so its store may keep cart lines from an earlier test; emptying first
        // makes the seeded lines the whole cart.
        emptyCart();
        // One lamp and two mugs, so the badge starts at 3.
        server.store.updateCart("u-demo", "p-lamp", "v-lamp-black", 1, server.host());
        server.store.updateCart("u-demo", "p-mug", "v-mug", 2, server.host());
        CartJobTest.openCart(app);
        app.waitFor("the cart's items", () -> app.showsText("Desk Lamp") && app.showsText("Enamel Mug"));

        // Quantity 0 on the lamp brings up the save-for-later prompt rather than dropping the line
        // at once.
        CartJobTest.pickQuantity(app, "Desk Lamp", "0");
        app.waitFor("the save-for-later prompt", () -> AppDriver.dialogShows("Save this item for later"));
        WishlistCartJobTest.drawDialog(new File("target/save-for-later.png"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save for later");
        // Saved: the badge drops from 3 to 2, the two mugs, and a saved row for the lamp appears.
        app.waitFor("the lamp saved", () -> CartJobTest.badge(app) == 2 && savedRow(app, "Desk Lamp") != null);
        assertEquals(0, CartJobTest.quantity("v-lamp-black"));
        // The server's saved list keeps the variation and the quantity, 1, that the lamp had.
        JsonObject saved = shop.CartEndpoints.savedItems(server.store, "u-demo").get(0).getAsJsonObject();
        assertEquals("v-lamp-black", saved.get("variation_id").getAsString());
        assertEquals(1, saved.get("quantity").getAsInt());

        CartJobTest.pickQuantity(app, "Enamel Mug", "0");
        // The second prompt is matched by its button text.
        app.waitFor("the save-for-later prompt", () -> AppDriver.dialogShows("Save for later"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save for later");
        // With the mugs saved too nothing is left, and the hidden badge reads as 0.
        app.waitFor("the empty cart", () -> CartJobTest.badge(app) == 0);
        assertEquals(2, shop.CartEndpoints.savedItems(server.store, "u-demo").size());
        assertEquals(0, server.store.cart("u-demo", server.host()).get("item_count").getAsInt());
        // Each save is one request to cart/save-for-later.
        assertEquals(2, server.callCount("cart/save-for-later"));

        // Both are listed below the cart, under their section's title, with their price
        app.waitFor("the saved items", () -> app.showsText("Saved for later") && app.showsText("Desk Lamp")
                && app.showsText("Enamel Mug") && app.showsText("Black"));
        // (a saved item's whole price shows without cents)
        assertTrue(app.showsText("$21"));
        // The mug's price keeps its cents, unlike the lamp's whole 21.
        assertTrue(app.showsText("$6.50"));
        app.screenshot(new File("target/saved-for-later.png"));

        // The lamp moves back to the cart; the mug stays saved
        AppDriver.click(savedRow(app, "Desk Lamp"), "Move to cart");
        // Move to cart puts the one saved lamp back, so the badge shows 1.
        app.waitFor("the lamp in the cart", () -> CartJobTest.badge(app) == 1);
        assertEquals(1, CartJobTest.quantity("v-lamp-black"));
        assertEquals(1, shop.CartEndpoints.savedItems(server.store, "u-demo").size());
        // Only the mug stays saved.
        assertEquals("v-mug", shop.CartEndpoints.savedItems(server.store, "u-demo").get(0).getAsJsonObject().get("variation_id").getAsString());
        assertEquals(1, server.callCount("cart/saved-items/move-to-cart"));
        // The lamp shows again as a CartItemView row, while the mug keeps its saved row.
        app.waitFor("the lamp's cart row", () -> AppDriver.find(app.shown().getWindow().getDecorView(), view -> view instanceof CartItemView
                && AppDriver.findText(view, "Desk Lamp") != null) != null);
        assertTrue(savedRow(app, "Enamel Mug") != null);
    }

    /** The saved-for-later row that shows the item's name. */
    private static View savedRow(AppDriver app, String name) {
        // Searches the whole window for a SaveForLaterItem holding the name; null when there is
        // none, which the waits read as not yet.
        return AppDriver.find(app.shown().getWindow().getDecorView(), view -> view instanceof SaveForLaterItem
                && AppDriver.findText(view, name) != null);
    }

    /** A wrong code shows the server's message; a valid one lowers the total. */
    @Test
    public void applyAPromoCode() throws Exception {
        AppDriver app = CartJobTest.signedIn();
        emptyCart();
        server.store.updateCart("u-demo", "p-lamp", "v-lamp-black", 1, server.host());
        server.store.updateCart("u-demo", "p-mug", "v-mug", 1, server.host());
        CartJobTest.openCart(app);
        app.waitFor("the cart's items", () -> app.showsText("Desk Lamp") && app.showsText("Enamel Mug"));
        // 21.00 + 6.50 and 2.00 shipping for each line
        app.waitFor("the total", () -> CartJobTest.showSummary(app) && app.showsText("$31.50"));

        // A code the server rejects; its message shows in a dialog.
        applyCode(app, "NOPE");
        app.waitFor("the server's message", () -> AppDriver.dialogShows("The code NOPE is not valid."));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        // The total is unchanged once the dialog is dismissed.
        assertTrue(app.showsText("$31.50"));

        // Typed in lower case; the screen and the server's record then show SAVE10.
        applyCode(app, "save10");
        // 10% of the 27.50 subtotal
        app.waitFor("the lowered total", () -> CartJobTest.showSummary(app) && app.showsText("$28.75"));
        assertTrue(app.showsText("Promo code SAVE10"));
        // The discount line: 27.50 x 0.10 = 2.75, and 31.50 - 2.75 = 28.75.
        assertTrue(app.showsText("-$2.75"));
        assertEquals("SAVE10", server.rewards.appliedCode("u-demo"));
        // Both tries count as apply requests, the rejected one too.
        assertEquals(2, server.callCount("promo-code/apply"));
        app.screenshot(new File("target/cart-promo-code.png"));
    }

    private static void applyCode(AppDriver app, String code) {
        // The input sits in the summary at the list's end, so the list is scrolled there first.
        CartJobTest.showSummary(app);
        EditText input = app.shown().findViewById(R.id.promo_code_input);
        input.setText(code);
        app.shown().findViewById(R.id.promo_code_apply_button).performClick();
        app.settle();
    }

    private static void emptyCart() {
        // Every line of the user's cart is set to quantity 0 in the server's store.
        for (com.google.gson.JsonElement item : server.store.cart("u-demo", server.host()).getAsJsonArray("items")) {
            JsonObject line = item.getAsJsonObject();
            server.store.updateCart("u-demo", line.get("product_id").getAsString(), line.get("variation_id").getAsString(), 0, server.host());
        }
    }
}
