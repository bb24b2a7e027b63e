package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.dorrenia.wish.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Issue 17's wishlist job from the cart: items saved to a wishlist instead of removed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WishlistCartJobTest extends ShopServerJob {

    /**
     * Job 1, from the cart: an item taken out of the cart can be saved to a wishlist instead; the
     * first goes to a wishlist created for it (an empty name is not taken), the second to that
     * wishlist picked from the list.
     */
    @Test
    public void moveItemsFromTheCartToAWishlist() throws Exception {
        // the shop's full-screen removal prompt, which offers the wishlist, is on for this user
        shop.WishlistEndpoints.turnOn(server, "is_remove_from_cart_v2_enabled");
        server.store.updateCart("u-demo", "p-lamp", "v-lamp-white", 1, server.host());
        server.store.updateCart("u-demo", "p-mug", "v-mug", 1, server.host());
        AppDriver app = StoreJobsTest.signedIn();
        CartJobTest.openCart(app);
        app.waitFor("the cart's items", () -> app.showsText("Desk Lamp") && app.showsText("Enamel Mug"));

        CartJobTest.pickQuantity(app, "Desk Lamp", "0");
        app.waitFor("the removal prompt", () -> AppDriver.dialogShows("Save to wishlist"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save to wishlist");
        app.waitFor("the wishlists (none yet)", () -> AppDriver.dialogShows("You have no wishlists yet."));
        drawDialog(new File("target/select-wishlist-empty.png"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Create a wishlist");
        app.waitFor("the new wishlist's name", () -> AppDriver.dialogShows("Create"));
        Dialog create = ShadowDialog.getLatestDialog();
        AppDriver.click(create.getWindow().getDecorView(), "Create");
        app.settle();
        assertTrue("an empty name keeps the dialog", create.isShowing());
        EditText name = (EditText) AppDriver.find(create.getWindow().getDecorView(), view -> view instanceof EditText);
        name.setText("Birthday");
        AppDriver.click(create.getWindow().getDecorView(), "Create");
        app.waitFor("the lamp moved to the new wishlist", () -> !app.showsText("Desk Lamp") && app.showsText("Enamel Mug"));
        assertEquals(java.util.Collections.singletonList("p-lamp"), shop.WishlistEndpoints.wishlistProducts(server, "u-demo", "Birthday"));
        assertEquals(1, server.callCount("user/wishlist/create"));

        CartJobTest.pickQuantity(app, "Enamel Mug", "0");
        app.waitFor("the removal prompt", () -> AppDriver.dialogShows("Save to wishlist"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save to wishlist");
        app.waitFor("the user's wishlists", () -> AppDriver.dialogShows("Birthday"));
        drawDialog(new File("target/select-wishlist.png"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Birthday");
        app.waitFor("the mug moved to the wishlist", () -> !app.showsText("Enamel Mug"));
        assertEquals(java.util.Arrays.asList("p-lamp", "p-mug"), shop.WishlistEndpoints.wishlistProducts(server, "u-demo", "Birthday"));
        assertEquals(0, server.store.cart("u-demo", server.host()).get("item_count").getAsInt());
    }

    /** Draws the dialog in front (its own window) into a PNG file. */
    static void drawDialog(File file) throws Exception {
        android.view.View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(1080, Math.max(1, root.getMeasuredHeight()),
                android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.GRAY);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
