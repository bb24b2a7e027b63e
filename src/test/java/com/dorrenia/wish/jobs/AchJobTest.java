package com.dorrenia.wish.jobs;

import static com.dorrenia.wish.jobs.PlaceOrderJobsTest.lastOrder;
import static com.dorrenia.wish.jobs.PlaceOrderJobsTest.loadedUrl;
import static com.dorrenia.wish.jobs.PlaceOrderJobsTest.root;
import static com.dorrenia.wish.jobs.PlaceOrderJobsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.orderconfirmed.OrderConfirmedActivity;
import com.dorrenia.wish.activity.webview.plaid.PlaidWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Payments issue, job 5: a bank account linked on Plaid's page (a stand-in page) from the cart's
 * billing section pays the order by ACH; leaving the page links nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AchJobTest extends ShopServerJob {
    /** The billing section's tab of the bank transfer, in the order the stand-in's cart lists its ways to pay. */
    private static final int ACH_TAB = 6;

    @Test
    public void achWithPlaidsPage() throws Exception {
        AppDriver app = PlaceOrderJobsTest.signedIn();
        PlaceOrderJobsTest.fillCart();
        CartJobTest.openCart(app);
        app.waitFor("the cart's items", () -> app.showsText("Desk Lamp") && app.showsText("Wool Socks"));
        AppDriver.click(root(app), "Checkout");
        app.waitFor("the billing section", () -> tab(app, ACH_TAB) != null && tab(app, ACH_TAB).isShown());
        tab(app, ACH_TAB).performClick();
        app.settle();
        app.screenshot(new File("target/cart-billing-ach.png"));

        // Plaid's page, at the address the server's config gives, with the key it issued: the
        // bank's checking accounts. The user leaves it first: nothing is linked.
        AppDriver.click(root(app), app.shown().getString(R.string.save_info));
        app.waitFor("Plaid's page", () -> app.shown() instanceof PlaidWebViewActivity && loadedUrl(app) != null);
        assertTrue(loadedUrl(app), loadedUrl(app).startsWith(server.store.plaid().url() + "?")
                && loadedUrl(app).contains("key=" + server.store.plaid().publicKey()));
        String page = PlaceOrderJobsTest.page(loadedUrl(app));
        assertTrue(page, page.contains("Plaid Checking ••••0000") && page.contains("Plaid Business Checking ••••2222")
                && !page.contains("Plaid Saving"));
        server.store.plaid().exit(webView(app));
        RewardsJobSupport.waitFor(app, "the billing section again", () -> app.returnIfFinished() | app.shown() instanceof CartActivity);
        assertEquals(0, server.callCount("billing-info/ach/braintree/add-or-update"));

        // Again, and the business account is picked: it is linked, and the checkout goes on to
        // pay the order with it.
        AppDriver.click(root(app), app.shown().getString(R.string.save_info));
        app.waitFor("Plaid's page", () -> app.shown() instanceof PlaidWebViewActivity && loadedUrl(app) != null);
        server.store.plaid().connect(webView(app), "acc-business");
        RewardsJobSupport.waitFor(app, "the bank order's confirmation", () -> (app.returnIfFinished() || true)
                && app.shown() instanceof OrderConfirmedActivity && app.showsText("2 x Wool Socks") && app.showsText("1 x Desk Lamp"));
        assertEquals("PaymentModeAchBankTransfer", server.store.paymentOf(lastOrder()));
        assertEquals(1, server.callCount("billing-info/ach/braintree/add-or-update"));
        assertEquals(1, server.callCount("payment/ach/braintree/initiate"));
    }

    /** The web view of the page shown. */
    private static WebView webView(AppDriver app) {
        return (WebView) AppDriver.find(root(app), view -> view instanceof WebView);
    }
}
