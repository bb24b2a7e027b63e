package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.shipping.StandaloneManageAddressesActivity;
import com.dorrenia.wish.activity.cart.shipping.StandaloneShippingInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.concurrent.CountDownLatch;

/**
 * Checking out a cart with no address asks for one; the address form flags a missing
 * field, saves the address and the cart ships to it; the address book changes the one in use.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShippingAddressJobTest extends ShopServerJob {
    @Test
    public void addTheAddressAtCheckout() throws Exception {
        AppDriver app = CartJobTest.signedIn();
        server.store.updateCart("u-demo", "p-lamp", "v-lamp-white", 1, server.host());
        server.store.updateCart("u-demo", "p-mug", "v-mug", 1, server.host());
        CartJobTest.openCart(app);
        app.waitFor("the cart's items", () -> app.showsText("Desk Lamp") && app.showsText("Enamel Mug"));

        AppDriver.click(app.shown().getWindow().getDecorView(), "Checkout");
        app.waitFor("the address book", () -> app.showsText("Add a new address"));
        AppDriver.click(app.shown().getWindow().getDecorView(), "Add a new address");
        app.waitFor("the address form", () -> app.shown() instanceof StandaloneShippingInfoActivity);

        fillAddress(app.shown().getWindow().getDecorView(), null);
        // The city is left out: the form flags it and sends nothing
        app.shown().findViewById(R.id.standalone_shipping_info_fragment_done_button).performClick();
        app.settle();
        View city = app.shown().findViewById(R.id.shipping_address_form_city);
        assertTrue(AppDriver.findText(city, "Required field") != null);
        assertEquals(0, server.callCount("shipping-address/add-or-update"));
        app.screenshot(new File("target/shipping-address-form.png"));

        type(app.shown().getWindow().getDecorView(), R.id.shipping_address_form_city, "Springfield");
        // Now the state is left out: the US form's state text field (the field shown) is flagged and nothing is sent
        type(app.shown().getWindow().getDecorView(), R.id.shipping_address_form_state_text, "");
        app.shown().findViewById(R.id.standalone_shipping_info_fragment_done_button).performClick();
        app.settle();
        View state = app.shown().findViewById(R.id.shipping_address_form_state_text);
        assertTrue(AppDriver.findText(state, "Required field") != null);
        assertEquals(0, server.callCount("shipping-address/add-or-update"));
        type(app.shown().getWindow().getDecorView(), R.id.shipping_address_form_state_text, "NY");
        app.shown().findViewById(R.id.standalone_shipping_info_fragment_done_button).performClick();
        app.waitFor("the cart with the address", () -> app.returnIfFinished() | app.shown() instanceof CartActivity
                && app.showsText("Dana Demo") && app.showsText("Shipping here"));
        JsonObject saved = server.store.shippingAddress("u-demo");
        assertEquals("Springfield", saved.get("city").getAsString());
        assertEquals("US", saved.get("country_code").getAsString());
        app.screenshot(new File("target/cart-address.png"));

        // A second address saved on another device; the address book (opened as the recurring
        // order's details open it) lists both, and the one picked becomes the one in use
        server.store.saveAddress("u-demo", CheckoutJobTest.address("Sam Demo", "9 Oak Ave", "Portland", "97201"));
        server.store.saveAddress("u-demo", saved);
        app.start(new Intent().setClass(app.shown(), StandaloneManageAddressesActivity.class));
        app.waitFor("both addresses", () -> app.showsText("Dana Demo") && app.showsText("Sam Demo"));
        app.screenshot(new File("target/manage-addresses.png"));
        // The picked address is checked by the server behind the progress spinner
        CountDownLatch check = server.holdNext("shipping-address/add-or-update");
        AppDriver.click(app.shown().getWindow().getDecorView(), "Sam Demo");
        app.settle();
        assertEquals(View.VISIBLE, app.shown().findViewById(R.id.base_activity_loading).getVisibility());
        check.countDown();
        app.waitFor("the address picked", () -> app.shown().isFinishing());
        assertEquals("Sam Demo", server.store.shippingAddress("u-demo").get("name").getAsString());
    }

    /** Fills the address form under the root: Dana Demo's address, the city left out when null. */
    static void fillAddress(View form, String city) {
        type(form, R.id.shipping_address_form_first_name, "Dana");
        type(form, R.id.shipping_address_form_last_name, "Demo");
        type(form, R.id.shipping_address_form_street_address, "1 Elm St");
        if (city != null) {
            type(form, R.id.shipping_address_form_city, city);
        }
        type(form, R.id.shipping_address_form_state_text, "NY");
        type(form, R.id.shipping_address_form_zip_postal, "10001");
        type(form, R.id.shipping_address_form_phone, "5550100");
    }

    static void type(View form, int fieldId, String text) {
        ((EditText) AppDriver.find(form.findViewById(fieldId), view -> view instanceof EditText)).setText(text);
    }
}
