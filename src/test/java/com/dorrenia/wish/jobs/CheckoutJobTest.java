package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.orderconfirmed.OrderConfirmedActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Job 5: the order is placed from the cart with the card the shop keeps for the user; the
 * confirmation shows what was ordered, and the cart is empty after it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutJobTest extends ShopServerJob {
    @Test
    public void placeTheOrder() throws Exception {
        AppDriver app = CartJobTest.signedIn();
        // An address and items the user saved on another device
        server.store.saveAddress("u-demo", address("Dana Demo", "1 Elm St", "Springfield", "10001"));
        server.store.updateCart("u-demo", "p-lamp", "v-lamp-white", 1, server.host());
        server.store.updateCart("u-demo", "p-socks", "v-socks-m", 2, server.host());

        CartJobTest.openCart(app);
        app.waitFor("the cart's items", () -> app.showsText("Desk Lamp") && app.showsText("Wool Socks"));
        AppDriver.click(app.shown().getWindow().getDecorView(), "Checkout");
        try {
        app.waitFor("the order's confirmation", () -> app.shown() instanceof OrderConfirmedActivity
                && app.showsText("2 x Wool Socks") && app.showsText("1 x Desk Lamp"));
        } catch (AssertionError e) {
            System.out.println("DEBUG shown " + app.shown() + " place " + server.callCount("order/place") + " items " + server.callCount("order-confirmed-items"));
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (d != null) CartJobTest.dump(d.getWindow().getDecorView(), "D ");
            CartJobTest.dump(app.shown().getWindow().getDecorView(), "");
            throw e;
        }
        String orderId = server.store.orders("u-demo").get(0).getAsJsonObject().get("order_id").getAsString();
        assertTrue(app.showsText("Order " + orderId + ": $31.00"));
        assertEquals(1, server.callCount("order/place"));
        assertEquals(0, server.store.cart("u-demo", server.host()).get("item_count").getAsInt());
        app.screenshot(new File("target/order-confirmed.png"));

        // The cart is empty after the order
        CartJobTest.openCart(app);
        app.waitFor("the cart loaded again", () -> server.callCount("cart/get") >= 2 && app.shown() instanceof CartActivity
                && !app.showsText("Checkout"));
        assertTrue(!app.showsText("Desk Lamp"));
    }

    static JsonObject address(String name, String street, String city, String zipcode) {
        JsonObject address = new JsonObject();
        address.addProperty("name", name);
        address.addProperty("street_address1", street);
        address.addProperty("city", city);
        address.addProperty("state", "NY");
        address.addProperty("zipcode", zipcode);
        address.addProperty("country_code", "US");
        return address;
    }
}
