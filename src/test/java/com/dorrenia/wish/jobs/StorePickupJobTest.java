package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.items.CartItemView;
import com.dorrenia.wish.activity.cart.items.ShippingOptionView;
import com.dorrenia.wish.activity.cart.shipping.WishBluePickupLocationDetailsActivity;
import com.dorrenia.wish.activity.cart.shipping.WishBluePickupLocationMapActivity;
import com.dorrenia.wish.activity.cart.shipping.bulkshipping.BulkChangeShippingOptionActivity;
import com.dorrenia.wish.activity.cart.shipping.bulkshipping.BulkChangeShippingOptionAdapter;
import com.dorrenia.wish.activity.cart.shipping.bulkshipping.BulkChangeShippingOptionViewModel;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.model.WishBluePickupLocation;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.Map;

/** Store pickup on a cart line, its map and a store's details; one shipping option (store pickup) for every item of the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapStandIn.class)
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

    /** Standard shipping for every item at once (no store to pick): the confirm button sends both items back to shipping. */
    @Test
    public void changeEveryItemBackToStandardShipping() throws Exception {
        kettlePickedUpAtCornerMarket();
        int updates = server.callCount("cart/update-shipping-option");
        AppDriver app = cartWithTwoItems();
        app.start(BulkChangeShippingOptionActivity.Companion.createIntent(app.shown(), "standard", "Standard shipping"));
        app.waitFor("the items", () -> shows(app, "Tea Kettle") && shows(app, "Salad Bowl"));
        // A new list of items (the first one alone) replaces the rows shown
        List<CartItem> items = new ViewModelProvider((FragmentActivity) app.shown())
                .get(BulkChangeShippingOptionViewModel.class).getState().getValue().getCartItems();
        RecyclerView list = app.shown().findViewById(R.id.recycler);
        ((BulkChangeShippingOptionAdapter) list.getAdapter()).setItems(items.subList(0, 1));
        app.settle();
        assertEquals(1, list.getChildCount());
        assertEquals(false, shows(app, items.get(1).getName()));
        AppDriver.click(app.shown().getWindow().getDecorView(), "Choose Standard shipping");
        app.waitFor("the screen closing", () -> app.shown().isFinishing());
        assertEquals(updates + 1, server.callCount("cart/update-shipping-option"));
        for (String variation : new String[]{"v-tea-kettle", "v-salad-bowl"}) {
            assertEquals("standard", choices().get(variation).get("option_id").getAsString());
        }
    }

    /** A free gift's row, where the configuration shows zero prices with the free string, reads "Free", not $0.00. */
    @Test
    public void aFreeGiftReadsFree() throws Exception {
        shop.WishlistEndpoints.turnOn(server, "should_show_zero_price");
        shop.WishlistEndpoints.turnOn(server, "should_show_free_string");
        server.store.addGift("u-demo", "p-oak-coaster", "v-oak-coaster", "brand_free_gift", server.host());
        AppDriver app = cartWithTwoItems();
        app.start(BulkChangeShippingOptionActivity.Companion.createIntent(app.shown(), "standard", "Standard shipping"));
        app.waitFor("the gift", () -> shows(app, "Oak Coaster") && shows(app, "Salad Bowl"));
        View gift = (View) AppDriver.findText(app.shown().getWindow().getDecorView(), "Oak Coaster").getParent();
        assertEquals("Free", ((TextView) gift.findViewById(R.id.themed_text_view2)).getText().toString());
        server.store.updateCart("u-demo", "p-oak-coaster", "v-oak-coaster", 0, server.host());
    }

    /** Store pickup chosen on one cart line reaches the stand-in; the line then shows its store and the map link. */
    @Test
    public void chooseStorePickupOnACartLine() throws Exception {
        server.store.saveAddress("u-demo", CheckoutJobTest.address("Dana Demo", "1 Elm St", "Springfield", "10001"));
        choices().clear();
        int updates = server.callCount("cart/update-shipping-option");
        AppDriver app = cartWithTwoItems();
        app.waitFor("the shipping options", () -> option(app, "Tea Kettle", "Store pickup") != null);
        option(app, "Tea Kettle", "Store pickup").performClick();
        app.waitFor("the kettle picked up at the store", () -> server.callCount("cart/update-shipping-option") == updates + 1
                && option(app, "Tea Kettle", "See location on map") != null);
        assertEquals("wish_blue", choices().get("v-tea-kettle").get("option_id").getAsString());
        assertEquals("s-corner", choices().get("v-tea-kettle").get("store_id").getAsString());
        // the bowl still ships
        assertEquals(null, choices().get("v-salad-bowl"));
        assertEquals(null, option(app, "Salad Bowl", "See location on map"));
        assertEquals(true, shows(app, "Only at Corner Market"));
        app.screenshot(new File("target/cart-store-pickup.png"));

        // Choosing the option already chosen sends nothing
        option(app, "Tea Kettle", "Store pickup").performClick();
        app.settle();
        assertEquals(updates + 1, server.callCount("cart/update-shipping-option"));
    }

    /**
     * The kettle's map link opens the pickup map (its renderer played by MapStandIn); the user
     * refuses the location, so the map starts at the shipping address's place (blue/map/get) and
     * lists the stores near it (blue/nearby-locations/get); an area without stores is refused.
     * The second store's details (blue/store/get) pick it up there, and the cart line sends that store.
     */
    @Test
    public void chooseAStoreFromThePickupMap() throws Exception {
        kettlePickedUpAtCornerMarket();
        AppDriver app = cartWithTwoItems();
        app.waitFor("the map link", () -> option(app, "Tea Kettle", "See location on map") != null);
        TextView link = (TextView) AppDriver.find(option(app, "Tea Kettle", "See location on map"),
                view -> view instanceof TextView && ((TextView) view).getText().toString().equals("See location on map"));
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.getText().length(), ClickableSpan.class);
        spans[0].onClick(link);
        app.waitFor("the pickup map", () -> app.shown() instanceof WishBluePickupLocationMapActivity);
        WishBluePickupLocationMapActivity map = (WishBluePickupLocationMapActivity) app.shown();
        app.settle();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(map).getLastRequestedPermission();
        map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        app.waitFor("the stores near the address", () -> shows(app, "Corner Market") && shows(app, "Harbor Books"));
        app.screenshot(new File("target/pickup-map.png"));
        assertEquals(1, server.callCount("blue/map/get"));
        assertEquals(1, server.callCount("blue/nearby-locations/get"));
        assertEquals(true, shows(app, "0.0 km") && shows(app, "4.8 km"));
        assertEquals(2, MapStandIn.markers.size());

        // Searching an area with no store in it shows the server's refusal; the list stays
        MapStandIn.pan(new LatLng(40.3, -73.0));
        map.findViewById(R.id.wish_blue_pickup_location_search_area_button).performClick();
        app.waitFor("the refusal", () -> AppDriver.dialogShows("There are no pickup locations in this area."));
        assertEquals(2, server.callCount("blue/nearby-locations/get"));
        ShadowDialog.getLatestDialog().dismiss();

        // The second card's details open the store's page
        ViewPager pager = map.findViewById(R.id.wish_blue_pickup_location_location_view_pager);
        pager.setCurrentItem(1);
        app.settle();
        View card = AppDriver.find(pager, view -> view.getTag() instanceof WishBluePickupLocation
                && AppDriver.findText(view, "Harbor Books") != null);
        card.findViewById(R.id.details_button).performClick();
        app.waitFor("the store's details", () -> app.shown() instanceof WishBluePickupLocationDetailsActivity && shows(app, "40 Dock Rd"));
        assertEquals(1, server.callCount("blue/store/get"));
        app.screenshot(new File("target/pickup-details.png"));

        app.shown().findViewById(R.id.pickup_button).performClick();
        // The details hand the store back to the map, which hands it to the cart line
        app.waitFor("the cart again", () -> {
            app.returnIfFinished();
            return app.shown() instanceof CartActivity;
        });
        app.waitFor("the kettle picked up at the harbor", () -> shows(app, "Only at Harbor Books"));
        assertEquals("s-harbor", choices().get("v-tea-kettle").get("store_id").getAsString());
    }

    /** The shipping option row of the cart line that shows the text, or null. */
    private static View option(AppDriver app, String itemName, String text) {
        View row = AppDriver.find(app.shown().getWindow().getDecorView(), view -> view instanceof CartItemView
                && AppDriver.findText(view, itemName) != null);
        return row == null ? null : AppDriver.find(row, view -> view instanceof ShippingOptionView && AppDriver.find(view,
                child -> child instanceof TextView && child.isShown() && ((TextView) child).getText().toString().contains(text)) != null);
    }

    /** A saved address, and the kettle already picked up at Corner Market. */
    private static void kettlePickedUpAtCornerMarket() {
        server.store.saveAddress("u-demo", CheckoutJobTest.address("Dana Demo", "1 Elm St", "Springfield", "10001"));
        JsonObject pickup = new JsonObject();
        pickup.addProperty("option_id", "wish_blue");
        pickup.addProperty("store_id", "s-corner");
        choices().put("v-tea-kettle", pickup);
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
