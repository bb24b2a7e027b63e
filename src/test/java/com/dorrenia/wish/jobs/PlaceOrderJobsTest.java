/*
 * Checks out a cart through each way to pay in the cart's billing section, with one JUnit test per
 * way, against the shop server, whose store each test seeds and reads. Every test signs in with
 * signedIn, fills the cart with fillCart, and reaches the billing tabs through billingTab or tab.
 * After the confirmation screen, it reads the newest order with lastOrder to check its payment
 * mode, along with the server's call counts and an emptied cart. The Venmo and PayPal tests change
 * process-wide state (a static library flag, the package manager's activities and the store's
 * saved payment choice) and restore it in finally blocks. approvalPage and venmoHandOff scan the
 * intents the app sent outside itself for the hand-off each test waits on.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.braintreepayments.api.internal.SignatureVerification;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.cart.billing.PaymentButtonView;
import com.dorrenia.wish.activity.cart.billing.paymentform.offlinecash.OfflineCashLocationRow;
import com.dorrenia.wish.activity.orderconfirmed.OrderConfirmedActivity;
import com.dorrenia.wish.activity.webview.WebViewActivity;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.authentication.LoginMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

/**
 * A user with no saved way to pay checks out, picks a way to pay in the
 * cart's billing section, and the order is placed by that way's handler: Boleto (refused by the
 * server while the user has no CPF), then cash at a store; Boleto with a CPF and its voucher; a
 * free order; Venmo, refused without the Venmo app, then through a stand-in Venmo app; PayPal through
 * the browser's approval page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaceOrderJobsTest extends ShopServerJob {
    /** The billing section's tabs, in the order the stand-in's cart lists its ways to pay. */
    private static final int PAYPAL_TAB = 1;
    private static final int BOLETO_TAB = 2;
    private static final int VENMO_TAB = 5;

    @Test
    public void boletoRefusedThenCash() throws Exception {
        // No identity number on the account, which is what makes the server refuse Boleto below.
        server.store.setIdentityNumber("u-sam", null);
        AppDriver app = signedIn();
        fillCart();
        // The count before checkout, since the store can already hold orders for this account;
        // later asserts compare against it.
        int ordersBefore = server.store.orders("u-sam").size();

        CartJobTest.openCart(app);
        app.waitFor("the cart's items", () -> app.showsText("Desk Lamp") && app.showsText("Wool Socks"));
        AppDriver.click(root(app), "Checkout");
        // tab returns null until the billing container has enough children, so the wait polls
        // until the Boleto tab both exists and shows.
        app.waitFor("the billing section", () -> tab(app, BOLETO_TAB) != null && tab(app, BOLETO_TAB).isShown());
        app.screenshot(new File("target/cart-billing.png"));

        // Boleto, while the account has no CPF: the server refuses and the user reads why.
        tab(app, BOLETO_TAB).performClick();
        app.settle();
        // Saving the Boleto choice sends it to the server, whose refusal text is awaited next.
        AppDriver.click(root(app), app.shown().getString(R.string.save_info));
        String refusal = "Please add your CPF in your account settings to pay by Boleto.";
        app.waitFor("the server's refusal", () -> AppDriver.dialogShows(refusal));
        ShadowDialog.getLatestDialog().dismiss();
        // The refusal placed no order.
        assertEquals(ordersBefore, server.store.orders("u-sam").size());

        // Cash at a store instead: the stores that take cash, one picked, saved; the order from the items.
        AppDriver.click(root(app), app.shown().getString(R.string.cash));
        app.waitFor("the cash stores", () -> AppDriver.find(root(app), view -> view instanceof OfflineCashLocationRow) != null);
        app.screenshot(new File("target/cart-billing-cash.png"));
        // Picks the first cash location row found.
        AppDriver.find(root(app), view -> view instanceof OfflineCashLocationRow).performClick();
        AppDriver.click(root(app), app.shown().getString(R.string.save_info));
        // The cash choice is saved exactly once, and the cart returns to its items with Checkout,
        // ready to place the order.
        app.waitFor("the cart's items", () -> server.callCount("billing-info/offline-cash/add-or-update") == 1
                && app.showsText("Wool Socks") && app.showsText("Checkout"));
        AppDriver.click(root(app), "Checkout");
        app.waitFor("the cash order's confirmation", () -> app.shown() instanceof OrderConfirmedActivity
                && app.showsText("2 x Wool Socks") && app.showsText("1 x Desk Lamp"));
        // The newest order carries the cash payment mode, and the payment was initiated exactly
        // once.
        assertEquals("PaymentModeOfflineCash", server.store.paymentOf(lastOrder()));
        assertEquals(1, server.callCount("payment/offline-cash/initiate-payment"));
        assertEquals(ordersBefore + 1, server.store.orders("u-sam").size());
        // A placed order leaves the cart's item_count at zero.
        assertEquals(0, server.store.cart("u-sam", server.host()).get("item_count").getAsInt());
    }

    /** Boleto with a CPF on the account: the order, its due date and the voucher in the web view. */
    @Test
    public void boletoVoucher() throws Exception {
        // With an identity number set, the Boleto save goes through this time.
        server.store.setIdentityNumber("u-sam", "52998224725");
        AppDriver app = signedIn();
        fillCart();

        billingTab(app, BOLETO_TAB);
        // With Boleto the save itself places the order; no separate Checkout tap follows.
        AppDriver.click(root(app), app.shown().getString(R.string.save_info));
        app.waitFor("the Boleto order's confirmation", () -> app.shown() instanceof OrderConfirmedActivity
                && app.showsText("2 x Wool Socks") && app.showsText("1 x Desk Lamp"));
        String orderId = lastOrder();
        assertEquals("PaymentModeBoleto", server.store.paymentOf(orderId));
        // The expected due date is today's date on the test machine plus three days, in the
        // yyyy-MM-dd form LocalDate.toString gives.
        String dueDate = java.time.LocalDate.now().plusDays(3).toString();
        // The confirmation shows the due date inside the pay_before_due_date text.
        app.waitFor("the due date", () -> app.showsText(app.shown().getString(R.string.pay_before_due_date, dueDate)));
        app.screenshot(new File("target/order-confirmed-boleto.png"));

        AppDriver.click(root(app), app.shown().getString(R.string.view_boleto));
        app.waitFor("the voucher page", () -> app.shown() instanceof WebViewActivity
                && ("https://" + server.host() + "/boleto/" + orderId).equals(loadedUrl(app)));
        // The voucher is fetched again outside the web view, and its text is checked for the
        // amount and the due date.
        String voucher = page(loadedUrl(app));
        assertTrue(voucher, voucher.contains("Amount: $31.00") && voucher.contains("Due date: " + dueDate));
    }

    /** A store credit that covers the whole cart: the order is placed free, with no way to pay chosen. */
    @Test
    public void freeOrder() throws Exception {
        AppDriver app = signedIn();
        fillCart();
        CartJobTest.openCart(app);
        app.waitFor("the cart's items", () -> app.showsText("Desk Lamp") && app.showsText("Wool Socks"));
        // Called first so the promo field is on screen; inside the wait it runs again and must
        // return true.
        CartJobTest.showSummary(app);
        ((android.widget.EditText) app.shown().findViewById(R.id.promo_code_input)).setText("THANKS40");
        app.shown().findViewById(R.id.promo_code_apply_button).performClick();
        // The wait lasts until the promo line and a $0.00 amount both show, meaning the promo
        // covers the whole total.
        app.waitFor("the free total", () -> CartJobTest.showSummary(app) && app.showsText("Promo code THANKS40")
                && app.showsText("$0.00"));
        app.screenshot(new File("target/cart-free-order.png"));
        AppDriver.click(root(app), "Checkout");
        app.waitFor("the free order's confirmation", () -> app.shown() instanceof OrderConfirmedActivity
                && app.showsText("2 x Wool Socks") && app.showsText("1 x Desk Lamp"));
        assertEquals("PaymentModeFree", server.store.paymentOf(lastOrder()));
        // A free order goes through order/place-free and never through order/place.
        assertEquals(1, server.callCount("order/place-free"));
        assertEquals(0, server.callCount("order/place"));
        assertEquals(0, server.store.cart("u-sam", server.host()).get("item_count").getAsInt());
    }

    /**
     * Venmo chosen in the billing section: Braintree hands the user to the Venmo app, which the
     * library takes only when it is installed and signed with Venmo's certificate. Without it the
     * user reads the Venmo error and no account is saved. Then with the Venmo app on the device, a
     * stand-in: a package that answers the intent Braintree starts and hands back what the Venmo
     * app gives once its user approves (the account nonce that the gateway stand-in issues for the
     * merchant's access token); the library's switch for tests
     * (SignatureVerification.sEnableSignatureVerification) lets the stand-in's unsigned package
     * stand, here alone. The user first backs out of the Venmo app (the Venmo error, nothing saved),
     * then approves: the account is saved and the order placed with it.
     */
    @Test
    public void venmoWithoutThenWithTheVenmoApp() throws Exception {
        // Clears any saved way to pay so the test starts with no choice made.
        server.store.forgetPaymentChoice("u-sam");
        AppDriver app = signedIn();
        fillCart();
        int ordersBefore = server.store.orders("u-sam").size();
        billingTab(app, VENMO_TAB);
        app.screenshot(new File("target/cart-billing-venmo.png"));
        AppDriver.click(root(app), app.shown().getString(R.string.save_info));
        // With no Venmo app installed, the save ends in the Venmo error.
        app.waitFor("the Venmo error", () -> AppDriver.dialogShows(app.shown().getString(R.string.venmo_payment_error)));
        // The client token is fetched, but no Venmo account is saved.
        assertEquals(1, server.callCount("payment/braintree/get-client-token"));
        assertEquals(0, server.callCount("billing-info/venmo/braintree/add-or-update"));
        ShadowDialog.getLatestDialog().dismiss();

        // The static flag is switched through reflection, and setBoolean with a null target sets
        // the static field. The finally block sets it back to true, so other tests run with
        // verification on.
        Field verification = SignatureVerification.class.getDeclaredField("sEnableSignatureVerification");
        verification.setAccessible(true);
        verification.setBoolean(null, false);
        try {
            // Registering this component lets the package manager resolve the intent Braintree
            // starts for Venmo.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                    new ComponentName("com.venmo", "com.venmo.controller.SetupMerchantActivity"));
            AppDriver.click(root(app), app.shown().getString(R.string.save_info));
            // The app's intents to other packages collect in app.outsideIntents, which
            // venmoHandOff scans.
            app.waitFor("the hand-off to the Venmo app", () -> venmoHandOff(app) != null);
            Intent handOff = venmoHandOff(app);
            assertEquals("shop-merchant", handOff.getStringExtra("com.braintreepayments.api.MERCHANT_ID"));
            assertEquals(0, server.callCount("billing-info/venmo/braintree/add-or-update"));

            // The user backs out of the Venmo app: the Venmo error shows, nothing is saved; the user saves again
            shadowOf(app.shown()).receiveResult(handOff, Activity.RESULT_CANCELED, new Intent());
            app.waitFor("the Venmo error", () -> AppDriver.dialogShows(app.shown().getString(R.string.venmo_payment_error)));
            assertEquals(0, server.callCount("billing-info/venmo/braintree/add-or-update"));
            assertEquals(ordersBefore, server.store.orders("u-sam").size());
            ShadowDialog.getLatestDialog().dismiss();
            // Cleared so that the next venmoHandOff finds the new hand-off; otherwise the first
            // one would still come first in the list.
            app.outsideIntents.clear();
            AppDriver.click(root(app), app.shown().getString(R.string.save_info));
            app.waitFor("the hand-off to the Venmo app again", () -> venmoHandOff(app) != null);
            handOff = venmoHandOff(app);

            // The nonce is issued for the access token this second hand-off carries, so it matches
            // the request now pending.
            String nonce = server.store.braintree().venmoNonce(
                    handOff.getStringExtra("com.braintreepayments.api.ACCESS_TOKEN"), "sam-rivera");
            // An OK result carrying the nonce and user name is what Braintree reads as approval;
            // the app then saves the account and places the order.
            shadowOf(app.shown()).receiveResult(handOff, Activity.RESULT_OK, new Intent()
                    .putExtra("com.braintreepayments.api.EXTRA_PAYMENT_METHOD_NONCE", nonce)
                    .putExtra("com.braintreepayments.api.EXTRA_USER_NAME", "sam-rivera"));
            app.waitFor("the Venmo order's confirmation", () -> app.shown() instanceof OrderConfirmedActivity
                    && app.showsText("2 x Wool Socks") && app.showsText("1 x Desk Lamp"));
            app.screenshot(new File("target/order-confirmed-venmo.png"));
            assertEquals("PaymentModeVenmo", server.store.paymentOf(lastOrder()));
            assertEquals(1, server.callCount("billing-info/venmo/braintree/add-or-update"));
            assertEquals(1, server.callCount("payment/venmo/braintree/complete"));
            assertEquals(ordersBefore + 1, server.store.orders("u-sam").size());
            assertEquals(0, server.store.cart("u-sam", server.host()).get("item_count").getAsInt());
        } finally {
            // Restores the flag and clears the store's choice even when an assert above fails.
            verification.setBoolean(null, true);
            server.store.forgetPaymentChoice("u-sam");
        }
    }

    /**
     * PayPal chosen in the billing section: Braintree sets up a billing agreement at the gateway and
     * hands the user to the browser with its approval URL. The test plays the browser: it opens the
     * page (the gateway's stand-in, whose user approves) and follows its redirect to the app's return
     * URL, which Braintree's browser-switch activity takes. The app comes back, the account is saved
     * with its agreement and the order placed with it.
     */
    @Test
    public void payPalThroughTheBrowser() throws Exception {
        server.store.forgetPaymentChoice("u-sam");
        AppDriver app = signedIn();
        fillCart();
        int ordersBefore = server.store.orders("u-sam").size();
        // A browser activity is registered with a filter for http and https VIEW intents, so the
        // app's request to open the approval page resolves.
        ComponentName browser = new ComponentName("org.browser", "org.browser.BrowserActivity");
        android.content.IntentFilter pages = new android.content.IntentFilter(Intent.ACTION_VIEW);
        pages.addCategory(Intent.CATEGORY_DEFAULT);
        pages.addCategory(Intent.CATEGORY_BROWSABLE);
        pages.addDataScheme("http");
        pages.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, pages);
        try {
            billingTab(app, PAYPAL_TAB);
            app.screenshot(new File("target/cart-billing-paypal.png"));
            AppDriver.click(root(app), app.shown().getString(R.string.save_info));
            app.waitFor("the hand-off to the browser", () -> approvalPage(app) != null);
            String approval = approvalPage(app).getData().toString();
            // The approval page is served from the local machine and carries a billing agreement
            // token.
            assertTrue(approval, approval.startsWith("http://127.0.0.1:") && approval.contains("ba_token=BA-"));
            assertEquals(0, server.callCount("billing-info/paypal/braintree/add-or-update"));

            // Together with returnToApp below, this brackets the browser step.
            app.leaveApp();
            String returnUrl;
            // Redirects are not followed, so the 302 and its Location header, the app's return
            // URL, can be read.
            try (okhttp3.Response page = new okhttp3.OkHttpClient.Builder().followRedirects(false).build()
                    .newCall(new okhttp3.Request.Builder().url(approval).build()).execute()) {
                assertEquals(302, page.code());
                returnUrl = page.header("Location");
            }
            // The return URL uses the app's braintree scheme and carries the same ba_token as the
            // approval page.
            assertTrue(returnUrl, returnUrl.startsWith("com.dorrenia.home.braintree://")
                    && returnUrl.contains("ba_token=" + android.net.Uri.parse(approval).getQueryParameter("ba_token")));
            // The browser-switch activity is started with the return URL as a VIEW intent and run
            // through setup, which creates, starts and resumes it.
            org.robolectric.Robolectric.buildActivity(com.braintreepayments.api.BraintreeBrowserSwitchActivity.class,
                    new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(returnUrl))).setup();
            app.returnToApp();
            app.waitFor("the PayPal order's confirmation", () -> app.shown() instanceof OrderConfirmedActivity
                    && app.showsText("2 x Wool Socks") && app.showsText("1 x Desk Lamp"));
            app.screenshot(new File("target/order-confirmed-paypal.png"));
            assertEquals("PaymentModePayPal", server.store.paymentOf(lastOrder()));
            // The gateway was asked exactly once to create the PayPal account.
            assertEquals(1, server.store.braintreeCallCount("v1/payment_methods/paypal_accounts"));
            assertEquals(1, server.callCount("billing-info/paypal/braintree/add-or-update"));
            assertEquals(1, server.callCount("payment/paypal/future-pay"));
            assertEquals(ordersBefore + 1, server.store.orders("u-sam").size());
            assertEquals(0, server.store.cart("u-sam", server.host()).get("item_count").getAsInt());
        } finally {
            // Removes the browser so that later tests see none installed.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeActivity(browser);
            server.store.forgetPaymentChoice("u-sam");
        }
    }

    /** The approval page that the app opened in the browser, or null. */
    private static Intent approvalPage(AppDriver app) {
        // Returns the first VIEW intent whose data holds a ba_token, in the order the app sent
        // them.
        for (Intent intent : app.outsideIntents) {
            if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null
                    && intent.getData().toString().contains("ba_token=")) {
                return intent;
            }
        }
        return null;
    }

    /** The intent that the app sent to the Venmo app, or null. */
    private static Intent venmoHandOff(AppDriver app) {
        // Returns the first intent addressed to the com.venmo package, so an earlier hand-off
        // hides a later one until the list is cleared.
        for (Intent intent : app.outsideIntents) {
            if (intent.getComponent() != null && "com.venmo".equals(intent.getComponent().getPackageName())) {
                return intent;
            }
        }
        return null;
    }

    /** Sam's cold launch with the saved credential: the home screen. */
    static AppDriver signedIn() {
        // Saved before launch, so the cold start signs in; the wait ends once the home screen
        // shows the cart tab.
        LoginCredentialStore.saveCredential(new LoginCredential(LoginMode.EMAIL, "sam@shop.example", "sam-pass"));
        AppDriver app = new AppDriver();
        app.launch();
        app.waitFor("the signed-in home screen", () -> app.shown() instanceof BrowseActivity
                && app.shown().findViewById(R.id.bottom_nav_cart) != null);
        return app;
    }

    /** The url that the shown web page loaded, or null. */
    static String loadedUrl(AppDriver app) {
        View web = AppDriver.find(root(app), view -> view instanceof android.webkit.WebView);
        // Reads the last URL given to the WebView from Robolectric's shadow; the result is null
        // while no WebView is shown, which keeps a wait polling.
        return web == null ? null : org.robolectric.Shadows.shadowOf((android.webkit.WebView) web).getLastLoadedUrl();
    }

    /** The page at the url, fetched as a browser would. */
    static String page(String url) throws Exception {
        // A plain client follows redirects, and the whole body is read into a string before the
        // response closes.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(
                new okhttp3.Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    static void fillCart() {
        // An address for the account, one lamp and two pairs of socks, which the confirmations
        // show as "1 x Desk Lamp" and "2 x Wool Socks".
        server.store.saveAddress("u-sam", CheckoutJobTest.address("Sam Rivera", "4 Oak Ave", "Springfield", "10001"));
        server.store.updateCart("u-sam", "p-lamp", "v-lamp-white", 1, server.host());
        server.store.updateCart("u-sam", "p-socks", "v-socks-m", 2, server.host());
    }

    static String lastOrder() {
        // The last entry in the store's order list is taken as the newest order; with no orders
        // there is no entry to take.
        int count = server.store.orders("u-sam").size();
        return server.store.orders("u-sam").get(count - 1).getAsJsonObject().get("order_id").getAsString();
    }

    static View root(AppDriver app) {
        return app.shown().getWindow().getDecorView();
    }

    /** Sam's cart (the lamp and the socks) to its billing section, and the way to pay of the tab at the index picked. */
    static void billingTab(AppDriver app, int index) {
        // Shared by the Boleto, Venmo and PayPal tests: opens the cart, checks out to the billing
        // section and selects the tab.
        CartJobTest.openCart(app);
        app.waitFor("the cart's items", () -> app.showsText("Desk Lamp") && app.showsText("Wool Socks"));
        AppDriver.click(root(app), "Checkout");
        app.waitFor("the billing section", () -> tab(app, index) != null && tab(app, index).isShown());
        tab(app, index).performClick();
        app.settle();
    }

    /** The billing section's tab at the index, or null while the section is not shown. */
    static PaymentButtonView tab(AppDriver app, int index) {
        View container = app.shown().findViewById(R.id.cart_billing_header_buttons_container);
        // A missing container, one that is not a ViewGroup, or too few children all give null;
        // index 5, for example, needs at least six children.
        if (!(container instanceof ViewGroup) || ((ViewGroup) container).getChildCount() <= index) {
            return null;
        }
        // Every child of the container is cast to PaymentButtonView.
        return (PaymentButtonView) ((ViewGroup) container).getChildAt(index);
    }
}
