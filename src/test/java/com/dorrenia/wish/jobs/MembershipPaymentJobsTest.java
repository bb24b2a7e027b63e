/*
 * Runs payment flows that end in an order on the test server: joining the membership from its
 * splash, paying gift card carts and repaying a loan. Tests set the server state they need, such
 * as the member flag, a queued splash or a saved address, before driving the app, and read the
 * order count first so assertions count only their own orders. giftCardCart fills the gift card
 * form and returns the cart activity for the caller to check out. loadedUrl and page read the web
 * view's url and fetch that page again with its cookies, so the order history can be checked as
 * text.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dorrenia.wish.jobs.RewardsJobSupport.openMore;
import static com.dorrenia.wish.jobs.RewardsJobSupport.signedIn;
import static com.dorrenia.wish.jobs.RewardsJobSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.cart.billing.creditcardform.CreditCardFormCreditCardField;
import com.dorrenia.wish.activity.cart.commercecash.CommerceCashCartActivity;
import com.dorrenia.wish.activity.cart.commerceloan.CommerceLoanCartActivity;
import com.dorrenia.wish.activity.giftcard.SendGiftCardActivity;
import com.dorrenia.wish.activity.orderconfirmed.OrderConfirmedActivity;
import com.dorrenia.wish.activity.subscription.billing.SubscriptionBillingActivity;
import com.dorrenia.wish.activity.subscription.dashboard.SubscriptionDashboardActivity;
import com.dorrenia.wish.activity.subscription.splash.SubscriptionSplashActivity;
import com.dorrenia.wish.activity.webview.OrderHistoryWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Jobs paid by card: joining the membership from its splash; a gift card paid in its
 * cart, then the order history that the gift card's pop-up opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MembershipPaymentJobsTest extends ShopServerJob {

    /**
     * The feed's pop-up shows the membership's splash to a user who is not a member; its
     * button opens the billing sheet with the user's card; a payment the server fails shows an
     * error; a new card entered after Change is saved and its payment makes the user a member,
     * which the dashboard then shows.
     */
    @Test
    public void joinFromSplash() throws Exception {
        // The flag is cleared before sign-in, so the app starts as a non-member.
        server.membership.setMember("u-demo", false);
        AppDriver app = signedIn();
        // The splash is queued after sign-in, and launch starts the app again so the feed's pop-up
        // picks it up.
        server.membership.queueMembershipSplash("u-demo");
        app.launch();
        waitFor(app, "the splash", () -> app.shown() instanceof SubscriptionSplashActivity
                && app.showsText("Shop+") && app.showsText("What does membership give me?") && app.showsText("Join Shop+"));
        Activity splash = app.shown();
        // The splash shows the charged card only once its cart update has come back, so both are
        // awaited.
        waitFor(app, "the card it charges", () -> server.callCount("commerce-subscription-cart/update") > 0
                && splash.findViewById(R.id.default_card_info).isShown());
        app.screenshot(new File("target/membership-splash.png"));

        AppDriver.click(splash.getWindow().getDecorView(), "Join Shop+");
        waitFor(app, "the billing sheet", () -> app.shown() instanceof SubscriptionBillingActivity
                && app.showsText("Visa ending in 4242") && app.showsText("Join"));
        Activity billing = app.shown();
        app.screenshot(new File("target/membership-join-billing.png"));

        // The next single place-order call returns status 500, so the first Join fails.
        server.failNext("payment/braintree/place-order", 500, 1);
        AppDriver.click(billing.getWindow().getDecorView(), "Join");
        waitFor(app, "the failed payment", () -> AppDriver.dialogShows(billing.getString(R.string.general_payment_error)));
        ShadowDialog.getLatestDialog().dismiss();
        // A failed payment leaves the user a non-member.
        assertFalse(server.membership.member("u-demo"));

        // Change: a new card entered in the sheet's form is saved, then pays the membership.
        AppDriver.click(billing.getWindow().getDecorView(), "Change");
        app.settle();
        ((CreditCardFormCreditCardField) billing.findViewById(R.id.payment_credit_card_number)).setText("4111111111111111");
        ((EditText) billing.findViewById(R.id.payment_expiry_date)).setText("1230");
        ((EditText) billing.findViewById(R.id.payment_security_code)).setText("123");
        PaymentMethodsJobTest.fillBillingAddress(billing);
        app.screenshot(new File("target/membership-join-new-card.png"));
        AppDriver.click(billing.getWindow().getDecorView(), "Join");
        // The first Join after Change saves the new card, which the sheet then names by its last
        // four digits.
        waitFor(app, "the new card", () -> app.showsText("Visa ending in 1111"));
        assertEquals("1111", server.store.defaultCardEnding("demo@shop.example"));
        // The second Join pays the membership with the saved card.
        AppDriver.click(billing.getWindow().getDecorView(), "Join");
        // The wait ends when the billing screen finishes and the server records the user as a
        // member.
        waitFor(app, "the paid membership", () -> billing.isFinishing() && server.membership.member("u-demo"));
        // Two place-order calls: the failed one and this paid one.
        assertEquals(2, server.callCount("payment/braintree/place-order"));
        // Returning from the finished billing screen brings the splash back to the front before
        // its close button is pressed.
        app.returnIfFinished();
        splash.findViewById(R.id.close_button).performClick();
        // The | runs both checks on every poll; the wait ends once a finished screen is left or
        // the feed is in front.
        waitFor(app, "the feed", () -> app.returnIfFinished() | app.shown() instanceof BrowseActivity);
        openMore(app);
        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.menu_subscription));
        waitFor(app, "the member's dashboard", () -> app.shown() instanceof SubscriptionDashboardActivity
                && app.showsText("Your membership renews on Jan 14"));
    }

    /** Buys a gift card of the amount from the More screen's gift-card row: to someone else when an email is given. */
    private static Activity giftCardCart(AppDriver app, String amount, String name, String email) {
        openMore(app);
        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.send_gift_cards));
        // The wait keys on the chosen amount's label, so the amount buttons have loaded before the
        // click.
        waitFor(app, "the gift card's amounts", () -> app.shown() instanceof SendGiftCardActivity && app.showsText(amount));
        Activity giftCard = app.shown();
        AppDriver.click(giftCard.getWindow().getDecorView(), amount);
        // With a null email the gift is for the signed-in user and the name is not used; a name
        // only counts together with an email.
        if (email != null) {
            giftCard.findViewById(R.id.send_gift_card_fragment_amount_gift_for_someone_else_button).performClick();
            app.settle();
            ((EditText) giftCard.findViewById(R.id.send_gift_card_fragment_recipient_input)).setText(name);
            ((EditText) giftCard.findViewById(R.id.send_gift_card_fragment_email_input)).setText(email);
        }
        giftCard.findViewById(R.id.send_gift_card_fragment_add_to_cart_button).performClick();
        // The cart is ready for checkout only once its checkout button is present and shown.
        waitFor(app, "the gift card's cart", () -> app.shown() instanceof CommerceCashCartActivity
                && app.shown().findViewById(R.id.cart_fragment_cart_items_checkout_button) != null
                && app.shown().findViewById(R.id.cart_fragment_cart_items_checkout_button).isShown());
        return app.shown();
    }

    /**
     * Gift card and order history: a gift card for someone else is paid in its cart with the user's
     * card and its pop-up says where it went; a second one for the user; the pop-up's order
     * details open the order history page, which lists both.
     */
    @Test
    public void giftCardsPaidAndOrderHistory() throws Exception {
        // The address is saved before sign-in, so the account holds it when the carts are paid.
        server.store.saveAddress("u-demo", CheckoutJobTest.address("Dana Demo", "12 Harbor Road", "Springfield", "12345"));
        // The order count before the test, so the final check counts only the two orders placed
        // here.
        int orders = server.callCount("order/place");
        AppDriver app = signedIn();
        Activity cart = giftCardCart(app, "$25", "Sam", "sam@shop.example");
        waitFor(app, "the gift card in the cart", () -> app.showsText("Gift card for Sam"));
        app.screenshot(new File("target/gift-card-checkout.png"));
        cart.findViewById(R.id.cart_fragment_cart_items_checkout_button).performClick();
        // The pop-up names where the gift went and offers the order details.
        waitFor(app, "the gift card sent", () -> AppDriver.dialogShows("sam@shop.example")
                && AppDriver.dialogShows(cart.getString(R.string.order_details)));
        PopupJobsTest.picture("gift-card-sent");
        // Paying empties the store cash cart, so nothing is stored for it afterwards.
        assertEquals(null, server.membership.storeCashCart("u-demo"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cart.getString(R.string.continue_shopping));
        waitFor(app, "the feed", () -> app.shown() instanceof BrowseActivity);

        // No name and no email make the second gift card one for the user.
        Activity second = giftCardCart(app, "$10", null, null);
        waitFor(app, "the gift card in the cart", () -> app.showsText("Gift card for you"));
        second.findViewById(R.id.cart_fragment_cart_items_checkout_button).performClick();
        // The pop-up for a gift to the user names the account's own email.
        waitFor(app, "the gift card bought", () -> AppDriver.dialogShows("demo@shop.example")
                && AppDriver.dialogShows(second.getString(R.string.order_details)));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), second.getString(R.string.order_details));
        waitFor(app, "the order history", () -> app.shown() instanceof OrderHistoryWebViewActivity
                && ("https://" + server.host() + "/transaction").equals(loadedUrl(app)));
        app.screenshot(new File("target/order-history.png"));
        // The page is fetched again outside the web view so its text can be searched.
        String page = page(loadedUrl(app));
        assertTrue(page, page.contains("$25 gift card to sam@shop.example, $25.00"));
        assertTrue(page, page.contains("$10 gift card to demo@shop.example, $10.00"));
        // Two more orders than before: one per paid gift card.
        assertEquals(orders + 2, server.callCount("order/place"));
    }

    /**
     * A commerce loan repaid in its cart with the user's card. No code of the app opens
     * the loan's cart: it is started with the loan's id, the extra its activity reads. The loan
     * opened again is refused as repaid.
     */
    @Test
    public void loanRepaid() throws Exception {
        // The order count before the test, compared with the count after each checkout.
        int orders = server.callCount("order/place");
        AppDriver app = signedIn();
        // The loan's cart is started with the id extra its activity reads.
        Activity loanCart = app.start(new Intent(app.shown(), CommerceLoanCartActivity.class).putExtra("ArgCommerceLoanId", "loan-1"));
        waitFor(app, "the loan to repay", () -> app.showsText("Loan for the Two-Person Tent") && app.showsText("$79.00")
                && loanCart.findViewById(R.id.cart_fragment_cart_items_checkout_button).isShown());
        app.screenshot(new File("target/loan-cart.png"));
        loanCart.findViewById(R.id.cart_fragment_cart_items_checkout_button).performClick();
        waitFor(app, "the loan repaid", () -> app.shown() instanceof OrderConfirmedActivity
                && app.showsText("Loan for the Two-Person Tent repaid: $79.00"));
        // The server marks loan-1 repaid after checkout.
        assertTrue(server.membership.loanRepaid("loan-1"));
        assertEquals(orders + 1, server.callCount("order/place"));
        app.screenshot(new File("target/loan-repaid.png"));

        Activity again = app.start(new Intent(app.shown(), CommerceLoanCartActivity.class).putExtra("ArgCommerceLoanId", "loan-1"));
        // The second opening makes a second cart call, and the refusal shows as the general error
        // dialog.
        waitFor(app, "the repaid loan refused", () -> server.callCount("commerce-loan/get-cart") == 2
                && AppDriver.dialogShows(again.getString(R.string.general_error)));
        // The refused loan places no order, so the count stays one above where it started.
        assertEquals(orders + 1, server.callCount("order/place"));
        app.screenshot(new File("target/loan-refused.png"));
    }

    /** The url that the shown web page loaded, or null. */
    private static String loadedUrl(AppDriver app) {
        View web = AppDriver.find(app.shown().getWindow().getDecorView(), view -> view instanceof WebView);
        // Null while no WebView is on screen, so the caller's equals returns false and polling
        // continues.
        return web == null ? null : shadowOf((WebView) web).getLastLoadedUrl();
    }

    /** The page at the url, fetched with the web view's cookies. */
    private static String page(String url) throws Exception {
        // The cookies the web view holds for the url, so the server sees the signed-in user.
        String cookies = CookieManager.getInstance().getCookie(url);
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url)
                .header("Cookie", cookies == null ? "" : cookies).build()).execute()) {
            // The try-with-resources closes the response after its body is read.
            return response.body().string();
        }
    }
}
