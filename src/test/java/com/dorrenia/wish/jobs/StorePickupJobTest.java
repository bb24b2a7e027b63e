package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.cart.shipping.bulkshipping.BulkChangeShippingOptionActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Map;

/** Job 4: one shipping option (store pickup) for every item of the cart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StorePickupJobTest extends ShopServerJob {
    /** Store pickup for every item at once: the screen lists both items and the store in the user's zip code. */
    @Test
    public void changeEveryItemsShippingOption() throws Exception {
        JsonObject address = new JsonObject();
        for (String[] field : new String[][]{{"name", "Dana Demo"}, {"street_address1", "3 Pier St"}, {"city", "Springfield"},
                {"zipcode", "10002"}, {"country_code", "US"}}) {
            address.addProperty(field[0], field[1]);
        }
        server.store.saveAddress("u-demo", address);
        AppDriver app = cartWithTwoItems();
        // Nothing in the app opens this screen: it starts with the intent its factory builds.
        app.start(BulkChangeShippingOptionActivity.Companion.createIntent(app.shown(), "wish_blue", "Store pickup"));
        app.waitFor("the items and the store", () -> shows(app, "Harbor Books (in your zip code)")
                && shows(app, "Tea Kettle") && shows(app, "Salad Bowl"));
        app.screenshot(new File("target/bulk-shipping.png"));
        AppDriver.click(app.shown().getWindow().getDecorView(), "Choose Store pickup");
        app.waitFor("the screen closing", () -> app.shown().isFinishing());
        for (String variation : new String[]{"v-tea-kettle", "v-salad-bowl"}) {
            assertEquals("wish_blue", choices().get(variation).get("option_id").getAsString());
            assertEquals("s-harbor", choices().get(variation).get("store_id").getAsString());
        }
        assertEquals(1, server.callCount("cart/bulk-change-shipping-option"));
    }

    private static AppDriver cartWithTwoItems() {
        AppDriver app = CartJobTest.signedIn();
        server.store.updateCart("u-demo", "p-tea-kettle", "v-tea-kettle", 1, server.host());
        server.store.updateCart("u-demo", "p-salad-bowl", "v-salad-bowl", 2, server.host());
        CartJobTest.openCart(app);
        app.waitFor("the cart's first item", () -> app.showsText("Tea Kettle"));
        return app;
    }

    private static Map<String, JsonObject> choices() {
        return shop.CartEndpoints.shippingChoices(server.store, "u-demo");
    }

    /** Whether a shown text view holds the text. */
    private static boolean shows(AppDriver app, String text) {
        return AppDriver.find(app.shown().getWindow().getDecorView(), view -> view instanceof TextView && view.isShown()
                && ((TextView) view).getText().toString().contains(text)) != null;
    }
}
