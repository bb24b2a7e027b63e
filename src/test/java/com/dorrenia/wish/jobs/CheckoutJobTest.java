/*
 * Drives a signed-in app through checkout against the shared test server, checking both what the
 * screens show and what the server's store holds. placeTheOrder seeds an address and a cart
 * directly in the store, checks out, follows the confirmation's store offer into the upsell feed,
 * and then relaunches to see the emptied cart. theEmptyCartScreenOpens and oneClickBuy start their
 * screens directly, with intent extras built from the store's own JSON. The private helpers read
 * the latest dialog's review view, format the one-click total, synthesize a slide gesture and
 * build the address JSON that saveAddress takes.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorrenia.home.R;

import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.cart.emptycartfeed.EmptyCartActivity;
import com.dorrenia.wish.activity.cart.emptycartfeed.EmptyCartFeedView;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.oneclickbuy.OneClickBuyActivity;
import com.dorrenia.wish.activity.cart.oneclickbuy.OneClickBuyReviewOrderView;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.activity.feed.storeupsell.StoreUpsellFeedActivity;
import com.dorrenia.wish.activity.orderconfirmed.OrderConfirmedActivity;
import com.dorrenia.wish.model.Cart;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The order is placed from the cart with the card the shop keeps for the user; the
 * confirmation shows what was ordered and offers the store-upsell feed of a store ordered from, and
 * the cart is empty after it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutJobTest extends ShopServerJob {
    @Test
    public void placeTheOrder() throws Exception {
        // The app is already signed in as u-demo; the seeding below goes straight into the
        // server's store, so the app sees it only when it loads the cart.
        AppDriver app = CartJobTest.signedIn();
        // An address and items the user saved on another device
        server.store.saveAddress("u-demo", address("Dana Demo", "1 Elm St", "Springfield", "10001"));
        // Quantities 1 and 2 are what reappear as the "1 x" and "2 x" lines on the confirmation.
        server.store.updateCart("u-demo", "p-lamp", "v-lamp-white", 1, server.host());
        server.store.updateCart("u-demo", "p-socks", "v-socks-m", 2, server.host());

        // Counted before checkout so the later check asserts exactly one new order, whatever the
        // shared store already held.
        int ordersBefore = server.store.orders("u-demo").size();
        CartJobTest.openCart(app);
        app.waitFor("the cart's items", () -> app.showsText("Desk Lamp") && app.showsText("Wool Socks"));
        // click searches the whole decor view for a view carrying the "Checkout" text.
        AppDriver.click(app.shown().getWindow().getDecorView(), "Checkout");
        app.waitFor("the order's confirmation", () -> app.shown() instanceof OrderConfirmedActivity
                && app.showsText("2 x Wool Socks") && app.showsText("1 x Desk Lamp"));
        // The last stored order is the one just placed; its id is what both the confirmation line
        // and the upsell header must name.
        com.google.gson.JsonArray orders = server.store.orders("u-demo");
        String orderId = orders.get(orders.size() - 1).getAsJsonObject().get("order_id").getAsString();
        // The order id shown here must match the id in the store, which ties the confirmation
        // screen to the stored order; the total covers one lamp and two pairs of socks.
        assertTrue(app.showsText("Order " + orderId + ": $31.00"));
        assertEquals(1, orders.size() - ordersBefore);
        // The server's own item_count, checked independently of what the app's cart view shows.
        assertEquals(0, server.store.cart("u-demo", server.host()).get("item_count").getAsInt());
        app.screenshot(new File("target/order-confirmed.png"));

        // The store of the lamp offers its other products: the store-upsell feed without the lamp
        app.waitFor("the store's offer", () -> app.showsText("More from Lumen Goods: see the store's other products"));
        // Clicks the same text that was just waited for, so the click lands on the offer row.
        AppDriver.click(app.shown().getWindow().getDecorView(), "More from Lumen Goods: see the store's other products");
        app.waitFor("the store-upsell feed", () -> app.shown() instanceof StoreUpsellFeedActivity);
        app.waitFor("the store's products and the feed's header", () -> app.showsProductImage("p-mug") && app.showsProductImage("p-plant")
                && app.showsText("More from Lumen Goods") && app.showsText("They ship together with your order " + orderId + "."));
        // The feed leaves out what was just ordered, so neither ordered product may appear in it.
        assertTrue(!app.showsProductImage("p-lamp") && !app.showsProductImage("p-socks"));
        // One feed request only, so the products and header above came from a single load.
        assertEquals(1, server.callCount("store-upsell-product-feed/get"));
        app.screenshot(new File("target/store-upsell-feed.png"));

        // The cart is empty after the order: the app opened again, its cart tab
        app.launch();
        app.waitFor("the feed's products", () -> app.showsProductImage("p-lamp"));
        // Snapshot of the cart request count; waiting for a higher count proves the shown cart
        // comes from a new request.
        int loads = server.callCount("cart/get");
        CartJobTest.openCart(app);
        // No Checkout button means the cart rendered with no items.
        app.waitFor("the cart loaded again", () -> server.callCount("cart/get") > loads && !app.showsText("Checkout"));
        assertTrue(!app.showsText("Desk Lamp"));
        // The tab badge must agree with the server's item_count of 0.
        assertEquals(0, CartJobTest.badge(app));
    }

    /**
     * The empty cart's screen with its recommendations (it failed in BaseProductTab.refresh,
     * which its loading page calls before the tab's adapter exists). No code of the app opens it.
     */
    @Test
    public void theEmptyCartScreenOpens() throws Exception {
        AppDriver app = CartJobTest.signedIn();
        // The screen takes the cart it shows, as the cart's answer holds it
        Intent intent = new Intent(app.shown(), EmptyCartActivity.class);
        // The Cart is built from the server's cart JSON, converted from Gson's JsonObject through
        // its string into the org.json JSONObject that Cart's constructor takes.
        intent.putExtra("WishCart", new Cart(new JSONObject(server.store.cart("u-demo", server.host()).toString())));
        app.start(intent);
        // The feed view is checked apart from the activity, because the screen's loading path is
        // where it failed.
        app.waitFor("the empty cart's feed", () -> app.shown() instanceof EmptyCartActivity
                && AppDriver.find(app.shown().getWindow().getDecorView(), view -> view instanceof EmptyCartFeedView) != null);
        // The recommendations: the stand-in's latest products
        app.waitFor("the recommended products", () -> app.showsProductImage("p-tent") && app.showsProductImage("p-plant"));
        app.screenshot(new File("target/empty-cart.png"));
    }

    /**
     * One-click buy: no code of the app opens OneClickBuyActivity; it is started
     * with the product its review dialog shows. The review's selection goes to the one-click cart
     * (one-time-cart/update), kept apart from the user's cart; the review shows the quantity and the
     * shipping option, two lamps are chosen in its quantity list and paid with the user's
     * card, and the user's own cart keeps its socks.
     */
    @Test
    public void oneClickBuy() throws Exception {
        AppDriver app = CartJobTest.signedIn();
        // The review shows the address name and needs a saved address to pay.
        server.store.saveAddress("u-demo", address("Dana Demo", "1 Elm St", "Springfield", "10001"));
        // One pair of socks in the regular cart, so the end of the test can show that the
        // one-click purchase leaves it alone.
        server.store.updateCart("u-demo", "p-socks", "v-socks-m", 1, server.host());
        Intent intent = new Intent(app.shown(), OneClickBuyActivity.class);
        // The extra is built from the lamp's product JSON as the server's cart endpoints produce
        // it, converted the same way as the Cart above.
        intent.putExtra("OneClickBuyProduct", new Product(new JSONObject(shop.CartEndpoints.product(server.store, "p-lamp", server.host()).toString())));
        app.start(intent);
        // The total is read from the server's one-time cart rather than hard-coded, so the check
        // follows whatever the server computes; fee_text holds the quantity.
        RewardsJobSupport.waitFor(app, "the review of one lamp", () -> AppDriver.dialogShows(app.shown().getString(R.string.review_your_order))
                && AppDriver.dialogShows("Dana Demo") && AppDriver.dialogShows(oneClickTotal()) && reviewShows(R.id.fee_text, "1"));
        assertTrue(reviewShows(R.id.title_text, "Standard shipping"));
        // Opening the review has already put one lamp into the cart kept under u-demo/one-time,
        // which is separate from u-demo.
        assertEquals(1, server.store.cart("u-demo/one-time", server.host()).get("item_count").getAsInt());
        PopupJobsTest.picture("one-click-buy-review");

        // Two lamps: the quantity row opens the quantity list, the pick goes to the one-click cart
        View review = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // summary_layout is the quantity row; clicking it opens the quantity list.
        review.findViewById(R.id.summary_layout).performClick();
        // Seeing "5" shows that the list offers several quantities, not just the current one.
        RewardsJobSupport.waitFor(app, "the quantity list", () -> AppDriver.dialogShows(app.shown().getString(R.string.select_quantity)) && AppDriver.dialogShows("5"));
        AppDriver.click(review, "2");
        // All three must hold together: the view's quantity, the server's one-time cart at 2, and
        // the total recomputed for two lamps.
        RewardsJobSupport.waitFor(app, "the review of two lamps", () -> reviewShows(R.id.fee_text, "2")
                && server.store.cart("u-demo/one-time", server.host()).get("item_count").getAsInt() == 2 && AppDriver.dialogShows(oneClickTotal()));

        // Payment is triggered by a slide gesture on the slider, which slide synthesizes.
        slide(review.findViewById(R.id.slider_button));
        RewardsJobSupport.waitFor(app, "the order's confirmation", () -> app.shown() instanceof OrderConfirmedActivity && app.showsText("2 x Desk Lamp"));
        com.google.gson.JsonArray orders = server.store.orders("u-demo");
        // A single line in the order: the two lamps, without the socks from the regular cart.
        assertEquals(1, orders.get(orders.size() - 1).getAsJsonObject().getAsJsonArray("items").size());
        // the user's own cart keeps its socks
        assertEquals(1, server.store.cart("u-demo", server.host()).get("item_count").getAsInt());
        app.screenshot(new File("target/one-click-buy-confirmed.png"));
    }

    /** Whether the one-click review's view shows the text (its quantity, its shipping option's name). */
    private static boolean reviewShows(int id, String text) {
        // Finds the review view inside the latest dialog; when it isn't there yet, the method
        // returns false rather than throwing, so the polling waits simply keep trying.
        View review = AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), view -> view instanceof OneClickBuyReviewOrderView);
        android.widget.TextView view = review == null ? null : review.findViewById(id);
        // contentEquals compares directly against the CharSequence that getText returns.
        return view != null && text.contentEquals(view.getText());
    }

    /** The one-click cart's total as the stand-in computes it. */
    private static String oneClickTotal() {
        // Locale.US fixes the decimal point and two decimal places, so a stored total of 31.0
        // becomes "$31.00" for matching against the dialog text.
        return String.format(java.util.Locale.US, "$%.2f", server.store.cart("u-demo/one-time", server.host()).get("total").getAsDouble());
    }

    /** Drags the slider's thumb from its start to its end, as a finger does. */
    static void slide(View slider) {
        // All three events share one down time, with event times 0, 50 and 100 ms after it.
        long time = android.os.SystemClock.uptimeMillis();
        // The vertical center stays the same for every event, so the drag is purely horizontal.
        int y = slider.getHeight() / 2;
        // Down at x=1, just inside the left edge where the thumb starts; the move and the up at
        // the full width finish the drag at the far end.
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 1, y, 0));
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 100, android.view.MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
    }

    /**
     * Field names are the ones the store's saveAddress reads; state and country are always NY and
     * US.
     */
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
