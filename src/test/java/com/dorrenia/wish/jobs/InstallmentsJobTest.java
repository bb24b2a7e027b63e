/*
 * Checks the cart's installment plans for a buyer whose identity number the server holds. It seeds
 * an address and two cart lines, opens the cart, follows the Learn more link inside the
 * installments header, tries a locked plan in the dropdown, picks three and checks out. The
 * screen's texts and the server must agree throughout: one learn-more fetch, one placed order, and
 * that order stores 3 as its installments.
 */
package com.dorrenia.wish.jobs;

import static com.dorrenia.wish.jobs.PlaceOrderJobsTest.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.cart.billing.CartBillingInstallmentsDropdownView;
import com.dorrenia.wish.activity.orderconfirmed.OrderConfirmedActivity;
import com.dorrenia.wish.dialog.quantitydropdown.InstallmentsDropdownView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The installments the cart offers a buyer with a CPF, their explanation,
 * a plan the total does not reach yet (locked), and an order paid in three with the saved card.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstallmentsJobTest extends ShopServerJob {
    @Test
    public void installments() throws Exception {
        // Dana, with her saved card and a CPF (the installments are offered to Brazilian buyers)
        server.store.setIdentityNumber("u-demo", "52998224725");
        AppDriver app = RewardsJobSupport.signedIn();
        server.store.saveAddress("u-demo", CheckoutJobTest.address("Dana Demo", "1 Elm St", "Springfield", "10001"));
        server.store.updateCart("u-demo", "p-lamp", "v-lamp-white", 1, server.host());
        // Worked from the texts: the $60.00 six-installment minimum less the $29.00 still missing
        // gives $31.00, and $31.00 / 3 = $10.333 and / 6 = $5.1667, shown below as $10.34 and
        // $5.17.
        server.store.updateCart("u-demo", "p-socks", "v-socks-m", 2, server.host());
        CartJobTest.openCart(app);
        RewardsJobSupport.waitFor(app, "the cart's installments", () -> app.showsText("Desk Lamp")
                && app.showsText("Add $29.00 more to unlock 6 installments Learn more"));
        app.screenshot(new File("target/cart-installments.png"));

        // Learn more: the explanation with the smallest total of each plan.
        CartBillingInstallmentsDropdownView header = (CartBillingInstallmentsDropdownView)
                AppDriver.find(root(app), view -> view instanceof CartBillingInstallmentsDropdownView);
        TextView payAsLow = (TextView) AppDriver.findText(header, "Add $29.00 more to unlock 6 installments Learn more");
        Spanned text = (Spanned) payAsLow.getText();
        // The link is a ClickableSpan inside the text, not a view, so a view click would not
        // follow it; the first span's onClick is called directly with its TextView.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(payAsLow);
        RewardsJobSupport.waitFor(app, "the explanation", () -> AppDriver.dialogShows("Pay in installments") && AppDriver.dialogShows("$60.00"));
        assertEquals(1, server.callCount("cart/get-installments-learn-more"));
        ShadowDialog.getLatestDialog().dismiss();

        // The dropdown: six is locked (the total is under $60.00), three is taken.
        View dropdown = AppDriver.find(header, view -> view instanceof InstallmentsDropdownView);
        // The dropdown opens from its constraint layout, found by id inside the header.
        dropdown.findViewById(R.id.quantity_dropdown_constraint_layout).performClick();
        RewardsJobSupport.waitFor(app, "the installments", () -> AppDriver.dialogShows("6x $5.17") && AppDriver.dialogShows("3x $10.34"));
        View locked = AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "6x $5.17");
        ((View) locked.getParent()).performClick();
        app.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "3x $10.34");
        // The wait ends when the dialog has closed and the header shows the chosen plan.
        RewardsJobSupport.waitFor(app, "three chosen", () -> !ShadowDialog.getLatestDialog().isShowing() && app.showsText("3x $10.34"));
        app.screenshot(new File("target/cart-installments-chosen.png"));

        AppDriver.click(root(app), "Checkout");
        RewardsJobSupport.waitFor(app, "the order's confirmation", () -> app.shown() instanceof OrderConfirmedActivity
                && app.showsText("2 x Wool Socks") && app.showsText("1 x Desk Lamp"));
        // One order/place call: Checkout pays with the saved card without any further screen.
        assertEquals(1, server.callCount("order/place"));
        int count = server.store.orders("u-demo").size();
        // The last order in the server's list is the one just placed; its installments field must
        // be 3.
        assertEquals(3, server.store.orders("u-demo").get(count - 1).getAsJsonObject().get("installments").getAsInt());
    }
}
