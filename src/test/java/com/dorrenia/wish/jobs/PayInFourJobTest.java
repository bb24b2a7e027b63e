/*
 * Checks out a two-item cart with the pay-in-4 option and verifies the placed order and the server
 * calls involved. startPaymentsCdn runs once before the test. It serves the payment SDK's
 * configuration and init script from a local CdnServer and points the SDK at that server and an
 * AnalyticsServer through system properties. The test then seeds the server store, picks the
 * pay-in-4 billing tab, and opens the form twice, leaving it once with back. Finally it drives a
 * PaymentsPage inside the form's WebView until the order is confirmed. root and tab look up views
 * on whatever app.shown() returns at each call, so the waits re-query them on every poll.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.cart.billing.paymentform.KlarnaPayInFourPaymentFormActivity;
import com.dorrenia.wish.activity.orderconfirmed.OrderConfirmedActivity;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.authentication.LoginMode;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Instant;

import selviren.AnalyticsServer;
import selviren.CdnServer;
import selviren.PaymentsPage;

import static org.robolectric.Shadows.shadowOf;

/**
 * Pay-in-4 chosen in the cart's billing section; its form opens with the
 * session's client token, the SDK's payment view runs the payments page (its stand-in) to an
 * authorization token, and payment/klarna-pay-in-four/create-order places the order. A form left
 * with back is opened again by the next tap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayInFourJobTest extends ShopServerJob {
    /**
     * Zero-based child index in the billing header: tab() expects the pay-in-4 button to be the
     * fourth button.
     */
    private static final int PAY_IN_FOUR_TAB = 3;

    @BeforeClass
    public static void startPaymentsCdn() throws Exception {
        CdnServer cdn = new CdnServer();
        Instant modified = Instant.parse("2026-01-01T00:00:00Z");
        cdn.put("/mobile-sdk/sdk-client-configuration/v0/configuration/v1/config.json",
                "{\"meta\":{\"version\":\"1\",\"schema\":\"1\"},\"configuration\":{\"klarna-sdk\":{\"analytics\":{\"level\":\"info\"}}}}", modified);
        cdn.put("/mobile-sdk/wrapper-init-script/v0/script/v1/WrapperInitScript.js", "window.__wrapperInit = true;", modified);
        // These properties are set in the @BeforeClass method, before the test launches the app
        // and opens the pay-in-4 form.
        System.setProperty("selviren.cdn.url", cdn.url());
        System.setProperty("selviren.analytics.url", new AnalyticsServer().url());
    }

    @Test
    public void payInFour() throws Exception {
        LoginCredentialStore.saveCredential(new LoginCredential(LoginMode.EMAIL, "sam@shop.example", "sam-pass"));
        AppDriver app = new AppDriver();
        app.launch();
        // Requiring exactly one email-login call means login has finished before the store is
        // changed for u-sam below.
        app.waitFor("the signed-in home screen", () -> app.shown() instanceof BrowseActivity && server.callCount("email-login") == 1);
        // Address and cart are written straight into the server store: one lamp and two pairs of
        // socks.
        server.store.saveAddress("u-sam", CheckoutJobTest.address("Sam Rivera", "4 Oak Ave", "Springfield", "10001"));
        server.store.updateCart("u-sam", "p-lamp", "v-lamp-white", 1, server.host());
        server.store.updateCart("u-sam", "p-socks", "v-socks-m", 2, server.host());

        CartJobTest.openCart(app);
        app.waitFor("the cart's items", () -> app.showsText("Desk Lamp") && app.showsText("Wool Socks"));
        AppDriver.click(root(app), "Checkout");
        // tab() returns null until the header has more than three children, so this wait covers
        // both the view existing and it being shown.
        app.waitFor("the billing section", () -> tab(app) != null && tab(app).isShown());
        // Selecting this tab brings up the schedule. Its first amount, $7.75, is a quarter of the
        // $31.00 total (4 × $7.75 = $31.00).
        tab(app).performClick();
        // The schedule: four payments of the $31.00 total
        app.waitFor("the pay-in-4 schedule", () -> app.showsText("$7.75") && app.showsText("In 6 weeks"));
        app.screenshot(new File("target/cart-billing-pay-in-four.png"));
        // Reading the label from the string resource keeps the click matching whatever text the
        // app displays.
        String useIt = app.shown().getString(R.string.use_this_payment_method);
        AppDriver.click(root(app), useIt);
        app.waitFor("the pay-in-4 form", () -> app.shown() instanceof KlarnaPayInFourPaymentFormActivity);
        // Back from the form: the checkout still waits, so the next tap opens the form again.
        app.shown().onBackPressed();
        // The single | evaluates both sides on every poll, so returnIfFinished is called each
        // time, even when the label is already showing.
        app.waitFor("the pay-in-4 tab again", () -> app.returnIfFinished() | app.showsText(useIt));
        AppDriver.click(root(app), useIt);

        app.waitFor("the pay-in-4 form", () -> app.shown() instanceof KlarnaPayInFourPaymentFormActivity);
        // There is one initiate call for each time the form was opened, including the one left
        // with back.
        assertEquals(2, server.callCount("payment/klarna-pay-in-four/initiate"));
        KlarnaPaymentView paymentView = app.shown().findViewById(R.id.pay_in_four_form);
        WebView webView = paymentView.getPaymentSDKController().getWebView();
        // PaymentsPage is loaded only after the payment view has loaded its own URL into the
        // WebView.
        app.waitFor("the payments page's wrapper", () -> shadowOf(webView).getLastLoadedUrl() != null);
        // The page is built from server.store.payInFour(), the store's pay-in-4 data.
        PaymentsPage page = new PaymentsPage(server.store.payInFour());
        page.load(webView);
        // The page answers each message the payment view posts: initialize, then load.
        String continueText = app.shown().getString(R.string.continue_text);
        // answer runs on every poll, so each message the payment view posts gets a reply until the
        // continue button appears.
        app.waitFor("the loaded payment view", () -> {
            page.answer(webView);
            return app.showsText(continueText);
        });
        app.screenshot(new File("target/pay-in-four-form.png"));
        AppDriver.click(root(app), continueText);
        // The page authorizes the session; the form hands its token back to the cart.
        app.waitFor("the order's confirmation", () -> {
            page.answer(webView);
            // Because && binds tighter than |, this reads as returnIfFinished() | (confirmation
            // screen && both item lines), and returnIfFinished is always evaluated.
            return app.returnIfFinished() | app.shown() instanceof OrderConfirmedActivity
                    && app.showsText("2 x Wool Socks") && app.showsText("1 x Desk Lamp");
        });
        // No order was seeded for u-sam, so the first stored order is the one this checkout
        // placed.
        String orderId = server.store.orders("u-sam").get(0).getAsJsonObject().get("order_id").getAsString();
        assertEquals("PaymentModeKlarnaPayInFour", server.store.paymentOf(orderId));
        assertEquals(1, server.callCount("payment/klarna-pay-in-four/create-order"));
    }

    private static View root(AppDriver app) {
        return app.shown().getWindow().getDecorView();
    }

    private static View tab(AppDriver app) {
        View container = app.shown().findViewById(R.id.cart_billing_header_buttons_container);
        // Null is returned when the container is missing, is not a ViewGroup, or has too few
        // children. This lets callers poll without an exception.
        return container instanceof ViewGroup && ((ViewGroup) container).getChildCount() > PAY_IN_FOUR_TAB
                ? ((ViewGroup) container).getChildAt(PAY_IN_FOUR_TAB) : null;
    }
}
