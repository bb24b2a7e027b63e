/*
 * Robolectric tests of recurring orders against the inherited shop server: the details screen's
 * skip-or-cancel sheet, changing the card and the shipping address, and subscribing from a product
 * page through checkout. Helpers open the More screen's recurring-orders list and one order's
 * details, and find cart rows by climbing from their text. Each test checks the screens, then the
 * server's membership and store records and its call counts, which add up over every earlier click
 * in the same test. Sheets are reached through the latest dialog Robolectric recorded, so each
 * step waits for the new sheet before clicking in it.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dorrenia.wish.jobs.RewardsJobSupport.openMore;
import static com.dorrenia.wish.jobs.RewardsJobSupport.signedIn;
import static com.dorrenia.wish.jobs.RewardsJobSupport.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.cart.shipping.StandaloneManageAddressesActivity;
import com.dorrenia.wish.activity.managepayments.ManagePaymentsActivity;
import com.dorrenia.wish.activity.orderconfirmed.OrderConfirmedActivity;
import com.dorrenia.wish.activity.wishsaver.dashboard.WishSaverActivity;
import com.dorrenia.wish.activity.wishsaver.details.WishSaverSubscriptionDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * A recurring order's skip and cancel, and its billing and shipping changes; a
 * recurring order started from a product's page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecurringOrderJobsTest extends ShopServerJob {

    /** The details of one of the user's recurring orders, from the More screen's recurring-orders row. */
    private static Activity details(AppDriver app, String product) {
        // The list is opened afresh each time, so the order is looked up from its first rows.
        RecyclerView list = recurringOrders(app);
        if (!app.showsText(product)) {
            // The wanted order may lie below the visible rows; one scroll to the last position
            // brings it into view, and the wait below lets the list bind it.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        waitFor(app, "the recurring order", () -> app.showsText(product));
        AppDriver.click(app.shown().getWindow().getDecorView(), product);
        waitFor(app, "the details", () -> app.shown() instanceof WishSaverSubscriptionDetailsActivity && app.showsText(product)
                && app.showsText("Total"));
        // Returns the details activity itself, so later steps can click in it even while sheets
        // cover it.
        return app.shown();
    }

    /** The list of the user's recurring orders, from the More screen's recurring-orders row. */
    private static RecyclerView recurringOrders(AppDriver app) {
        openMore(app);
        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.menu_wish_saver));
        // The Enamel Mug row marks the list as loaded, so both helpers rely on it being among the
        // user's orders.
        waitFor(app, "the recurring orders", () -> app.shown() instanceof WishSaverActivity && app.showsText("Enamel Mug"));
        // Picks the shown RecyclerView that contains the mug's row, passing over any other list in
        // the window.
        return (RecyclerView) AppDriver.find(app.shown().getWindow().getDecorView(),
                view -> view instanceof RecyclerView && view.isShown() && AppDriver.findText(view, "Enamel Mug") != null);
    }

    private static String text(Activity activity, int id) {
        // Casts without a check: the id must name a TextView on that activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View sheet() {
        // Always the newest dialog, so callers must wait for a new sheet to show before clicking
        // in it.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * The details' cancel link offers a skip or the cancel: the skip moves the next delivery an
     * interval later (a failed skip, answered without a message, only closes the sheet); the
     * cancel asks why and ends the order with no reason picked (the sheet sends none) and, once
     * resubscribed, with one.
     */
    @Test
    public void skipAndCancel() throws Exception {
        AppDriver app = signedIn();
        Activity details = details(app, "Enamel Mug");
        // Dec 20 is the starting next delivery that the skip below moves.
        waitFor(app, "the active order", () -> app.showsText("Cancel recurring order") && app.showsText("Next delivery Dec 20"));

        AppDriver.click(details.getWindow().getDecorView(), "Cancel recurring order");
        waitFor(app, "the skip-or-cancel sheet", () -> AppDriver.dialogShows("Skip or cancel?")
                && AppDriver.dialogShows("Next delivery Dec 20") && AppDriver.dialogShows("Skip next delivery"));
        PopupJobsTest.picture("recurring-order-skip-or-cancel");
        // Kept so a later wait can tell the reopened sheet from this one.
        Dialog first = ShadowDialog.getLatestDialog();
        // One 500 answer for the next skip call; afterwards the server summary still starts with
        // Dec 20, showing nothing was changed.
        server.failNext("wish-saver/update/skip", 500, 1);
        AppDriver.click(sheet(), "Skip next delivery");
        waitFor(app, "the failed skip's sheet closed", () -> !first.isShowing());
        assertTrue(server.membership.recurringOrderSummary("u-demo", "ws-1").startsWith("Dec 20,"));

        AppDriver.click(details.getWindow().getDecorView(), "Cancel recurring order");
        // The reopened sheet must be a new dialog; comparing with first stops the wait from
        // passing on the old, closed one.
        waitFor(app, "the sheet again", () -> AppDriver.dialogShows("Skip next delivery") && ShadowDialog.getLatestDialog() != first);
        AppDriver.click(sheet(), "Skip next delivery");
        // The successful skip moves the delivery one interval, from Dec 20 to Jan 3, fourteen days
        // later, and both the sheet and the server summary then show Jan 3.
        waitFor(app, "the skipped delivery", () -> AppDriver.dialogShows("Next delivery skipped") && AppDriver.dialogShows("Next delivery Jan 3"));
        PopupJobsTest.picture("recurring-order-skipped");
        AppDriver.click(sheet(), "Done");
        waitFor(app, "the details with the next delivery", () -> app.showsText("Next delivery Jan 3") && !app.showsText("Next delivery Dec 20"));
        assertTrue(server.membership.recurringOrderSummary("u-demo", "ws-1").startsWith("Jan 3,"));

        AppDriver.click(details.getWindow().getDecorView(), "Cancel recurring order");
        waitFor(app, "the sheet's cancel", () -> AppDriver.dialogShows("Skip or cancel?") && AppDriver.dialogShows("Cancel recurring order"));
        AppDriver.click(sheet(), "Cancel recurring order");
        waitFor(app, "the reasons", () -> AppDriver.dialogShows("Why are you cancelling?")
                && AppDriver.dialogShows("It comes too often") && AppDriver.dialogShows("I no longer need it"));
        PopupJobsTest.picture("recurring-order-reasons");
        // Kept so the next opening of the sheet can be told apart from this reasons sheet.
        Dialog reasons = ShadowDialog.getLatestDialog();
        // The reasons sheet's own cancel, clicked with no reason picked.
        AppDriver.click(sheet(), "Cancel recurring order");
        waitFor(app, "the cancel without a reason", () -> AppDriver.dialogShows("Recurring order cancelled"));
        // The state both cancellations leave is 2, and the reason stays null here because none was
        // sent.
        assertEquals(2, server.membership.recurringOrderState("u-demo", "ws-1"));
        assertNull(server.membership.recurringOrderCancelReason("u-demo", "ws-1"));
        AppDriver.click(sheet(), "Done");
        waitFor(app, "the cancelled order's resubscribe", () -> app.showsText("Resubscribe"));
        // Resubscribing makes the order active again, so it can be cancelled a second time, this
        // time with a reason.
        AppDriver.click(details.getWindow().getDecorView(), "Resubscribe");
        waitFor(app, "the order active again", () -> app.showsText("Cancel recurring order") && !app.showsText("Resubscribe"));

        AppDriver.click(details.getWindow().getDecorView(), "Cancel recurring order");
        waitFor(app, "the sheet's cancel", () -> AppDriver.dialogShows("Skip or cancel?") && ShadowDialog.getLatestDialog() != reasons);
        AppDriver.click(sheet(), "Cancel recurring order");
        waitFor(app, "the reasons", () -> AppDriver.dialogShows("I no longer need it"));
        AppDriver.click(sheet(), "I no longer need it");
        AppDriver.click(sheet(), "Cancel recurring order");
        waitFor(app, "the cancelled order", () -> AppDriver.dialogShows("Recurring order cancelled"));
        PopupJobsTest.picture("recurring-order-cancelled");
        AppDriver.click(sheet(), "Done");
        waitFor(app, "the details of the cancelled order", () -> app.showsText("Resubscribe") && !app.showsText("Cancel recurring order"));
        assertEquals(2, server.membership.recurringOrderState("u-demo", "ws-1"));
        assertEquals("No longer needed", server.membership.recurringOrderCancelReason("u-demo", "ws-1"));
        // The counts cover the whole test: the skip count includes the failed attempt, and the
        // cancel count covers both cancellation flows above.
        assertEquals(2, server.callCount("wish-saver/update/skip"));
        assertEquals(4, server.callCount("wish-saver/update/cancel"));
    }

    /** The cart row of the item. */
    private static View cartRow(AppDriver app, String itemName) {
        ((android.widget.ListView) app.shown().findViewById(R.id.cart_fragment_cart_items_listview)).setSelection(0);
        // Settling after the scroll to the top lets the rows rebind before their text is searched.
        app.settle();
        View row = AppDriver.findText(app.shown().getWindow().getDecorView(), itemName);
        // Climbs from the text view to the enclosing CartItemView, which is the whole cart row.
        while (!(row instanceof com.dorrenia.wish.activity.cart.items.CartItemView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static boolean recurringInCart(AppDriver app, String itemName, String frequency) {
        View row = cartRow(app, itemName);
        // An item counts as recurring when its row's banner checkbox is ticked and its frequency
        // text equals the given one exactly.
        return ((CheckBox) row.findViewById(R.id.wish_saver_cart_banner_checkbox)).isChecked()
                && frequency.contentEquals(((TextView) row.findViewById(R.id.delivery_frequency)).getText());
    }

    /**
     * A recurring order started from a product's page: the offer tells how it works; the socks,
     * already ordered on a schedule, can't be subscribed again there and go in once; the watch
     * goes in every 2 weeks. The cart shows the watch as a recurring order, and its banner makes
     * the socks one at the default frequency.
     */
    @Test
    public void subscribeFromProductPage() throws Exception {
        // Saved before the app opens; the summary asserted at the end names Dana Demo from this
        // address.
        server.store.saveAddress("u-demo", CheckoutJobTest.address("Dana Demo", "1 Elm St", "Springfield", "10001"));
        AppDriver app = ProductJobsTest.openProduct("p-socks");
        waitFor(app, "the socks' offer", () -> app.showsText("You already have a recurring order of this item."));
        // The socks already have a recurring order, so the subscribe button must be disabled and
        // the socks go in only as a one-time purchase.
        assertFalse(app.shown().findViewById(R.id.subscription_button).isEnabled());
        AppDriver.click(page(app), "Buy");
        waitFor(app, "the size sheet", () -> AppDriver.dialogShows("Select size"));
        // Settling lets the size sheet finish laying out before its "M" option is clicked.
        app.settle();
        AppDriver.click(sheet(), "M");
        // Waits for both the server's cart quantity of the M variant and the added-item
        // confirmation.
        waitFor(app, "the socks in the cart", () -> server.store.quantityInCart("demo@shop.example", "v-socks-m") == 1
                && itemAdded());
        // Cancelling the confirmation leaves the page uncovered before the next link opens.
        ShadowDialog.getLatestDialog().cancel();

        NotificationsJobTest.openLink(app, "dorrenia://product/p-watch");
        waitFor(app, "the watch's offer", () -> app.showsText("One-time purchase") && app.showsText("Subscribe & save 10%"));
        app.screenshot(new File("target/product-recurring-order.png"));
        AppDriver.click(page(app), "How it works");
        waitFor(app, "how it works", () -> AppDriver.dialogShows("How recurring orders work")
                && AppDriver.dialogShows("Each delivery costs less than buying it once."));
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.findText(page(app), "Subscribe & save 10%").performClick();
        waitFor(app, "the default frequency", () -> app.showsText("Every month"));
        AppDriver.click(page(app), "Every month");
        waitFor(app, "the frequencies", () -> AppDriver.dialogShows("Every 2 weeks"));
        PopupJobsTest.picture("recurring-order-frequencies");
        AppDriver.click(sheet(), "Every 2 weeks");
        waitFor(app, "the frequency chosen", () -> app.showsText("Every 2 weeks"));
        app.screenshot(new File("target/product-recurring-order-chosen.png"));
        // The cart/add count is read before Buy, so the assertion below proves exactly one add for
        // the watch.
        int adds = server.callCount("cart/add");
        AppDriver.click(page(app), "Buy");
        waitFor(app, "the watch in the cart", () -> server.store.quantityInCart("demo@shop.example", "v-watch") == 1
                && itemAdded());
        assertEquals(adds + 1, server.callCount("cart/add"));
        ShadowDialog.getLatestDialog().cancel();

        NotificationsJobTest.openLink(app, "dorrenia://cart");
        waitFor(app, "the cart's items", () -> app.showsText("Field Watch") && app.showsText("Wool Socks"));
        waitFor(app, "the watch as a recurring order", () -> recurringInCart(app, "Field Watch", "Every 2 weeks"));
        // The socks went in as a one-time purchase, so their banner checkbox starts unticked.
        assertFalse(((CheckBox) cartRow(app, "Wool Socks").findViewById(R.id.wish_saver_cart_banner_checkbox)).isChecked());
        app.screenshot(new File("target/cart-recurring-order.png"));
        // Ticking the socks' banner sends one cart/update-wish-saver call and takes the default
        // frequency, Every month, while the watch keeps its two-week choice.
        cartRow(app, "Wool Socks").findViewById(R.id.wish_saver_cart_banner_checkbox).performClick();
        waitFor(app, "the socks as a recurring order", () -> server.callCount("cart/update-wish-saver") == 1
                && recurringInCart(app, "Wool Socks", "Every month"));
        assertTrue(recurringInCart(app, "Field Watch", "Every 2 weeks"));

        AppDriver.click(page(app), "Checkout");
        waitFor(app, "the order's confirmation", () -> app.shown() instanceof OrderConfirmedActivity && app.showsText("1 x Field Watch"));
        com.google.gson.JsonArray orders = server.store.orders("u-demo");
        // The watch's recurring order id is built from the newest order's order_id; for example,
        // order_id 17 gives ws-17-v-watch.
        String watchOrder = "ws-" + orders.get(orders.size() - 1).getAsJsonObject().get("order_id").getAsString() + "-v-watch";
        // The expected next delivery is today plus 14 days in US short form, matching the two-week
        // frequency; for example, Dec 20 becomes Jan 3.
        String next = LocalDate.now().plusDays(14).format(DateTimeFormatter.ofPattern("MMM d", Locale.US));
        // Relaunching and waiting for the feed returns to the start, so recurringOrders can open
        // the More screen as usual.
        app.launch();
        waitFor(app, "the feed", () -> app.showsProductImage("p-lamp"));
        RecyclerView list = recurringOrders(app);
        waitFor(app, "the watch's recurring order", () -> {
            // The scroll and settle repeat on every poll, so rows the server adds later still get
            // bound and searched.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            app.settle();
            // Only direct children of the list count as rows, so the frequency and date found
            // below belong to the watch's own row.
            View row = AppDriver.find(list, view -> view.getParent() == list && AppDriver.findText(view, "Field Watch") != null);
            return row != null && AppDriver.findText(row, "Every 2 weeks") != null && AppDriver.findText(row, "Next delivery " + next) != null;
        });
        app.screenshot(new File("target/recurring-order-placed.png"));
        // The summary joins the next delivery, the card's last four digits and the name on the
        // address.
        assertEquals(next + ", 4242, Dana Demo", server.membership.recurringOrderSummary("u-demo", watchOrder));
    }

    /** Whether the added-item confirmation shows. */
    private static boolean itemAdded() {
        // The null check comes first because no dialog may have opened yet; the sheet then has to
        // be showing and contain the visible item-added message.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.find(sheet(), view -> view.getId() == R.id.item_added_message && view.isShown()) != null;
    }

    private static View page(AppDriver app) {
        return app.shown().getWindow().getDecorView();
    }

    /**
     * The details' card row opens the cards to choose from: the card chosen pays the order; the
     * address row opens the address book: the address picked is where the order ships.
     */
    @Test
    public void billingAndShipping() throws Exception {
        server.store.saveAddress("u-demo", CheckoutJobTest.address("Sam Demo", "9 Oak Ave", "Portland", "97201"));
        // Two addresses, so that picking Sam later differs from the Dana address the order starts
        // with.
        server.store.saveAddress("u-demo", CheckoutJobTest.address("Dana Demo", "12 Harbor Road", "Springfield", "12345"));
        AppDriver app = signedIn();
        Activity details = details(app, "Wool Socks");
        waitFor(app, "the card and the address", () -> text(details, R.id.billing_text).startsWith("Visa ending in 4242")
                && text(details, R.id.shipping_text).contains("Dana Demo"));
        app.screenshot(new File("target/recurring-order-billing-shipping.png"));

        details.findViewById(R.id.billing_container).performClick();
        waitFor(app, "the cards to choose from", () -> app.shown() instanceof ManagePaymentsActivity && app.showsText("Visa ending in 4242"));
        Activity chooser = app.shown();
        AppDriver.click(chooser.getWindow().getDecorView(), "Mastercard ending in 4444");
        AppDriver.click(chooser.getWindow().getDecorView(), chooser.getString(R.string.use_this_payment_method));
        // Java's | binds tighter than &&, so this reads (returnIfFinished | shown == details) &&
        // the text check; the non-short-circuit | runs returnIfFinished on every poll.
        waitFor(app, "the order paid with the new card", () -> app.returnIfFinished() | app.shown() == details
                && text(details, R.id.billing_text).startsWith("Mastercard ending in 4444"));
        // ws-3 is this order; only the card digits change to 4444, while the date and name stay as
        // they were.
        assertEquals("Jan 8, 4444, Dana Demo", server.membership.recurringOrderSummary("u-demo", "ws-3"));

        details.findViewById(R.id.shipping_container).performClick();
        waitFor(app, "the address book", () -> app.shown() instanceof StandaloneManageAddressesActivity
                && app.showsText("Dana Demo") && app.showsText("Sam Demo"));
        AppDriver.click(app.shown().getWindow().getDecorView(), "Sam Demo");
        waitFor(app, "the order shipping to Sam", () -> app.returnIfFinished() | app.shown() == details
                && text(details, R.id.shipping_text).contains("Sam Demo"));
        // The shipping call is awaited separately, since the details text may update before the
        // server records the change.
        waitFor(app, "the stand-in's change", () -> server.callCount("wish-saver/update/shipping") == 1);
        assertEquals("Jan 8, 4444, Sam Demo", server.membership.recurringOrderSummary("u-demo", "ws-3"));
        // Changing billing and shipping leaves no cancel reason, and the billing call was made
        // once.
        assertNull(server.membership.recurringOrderCancelReason("u-demo", "ws-3"));
        assertEquals(1, server.callCount("wish-saver/update/billing"));
    }
}
