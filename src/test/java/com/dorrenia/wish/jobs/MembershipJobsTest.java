package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dorrenia.wish.jobs.RewardsJobSupport.openMore;
import static com.dorrenia.wish.jobs.RewardsJobSupport.signedIn;
import static com.dorrenia.wish.jobs.RewardsJobSupport.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.cart.billing.creditcardform.CreditCardFormCreditCardField;
import com.dorrenia.wish.activity.cart.commercecash.CommerceCashCartActivity;
import com.dorrenia.wish.activity.commercecash.CommerceCashActivity;
import com.dorrenia.wish.activity.giftcard.SendGiftCardActivity;
import com.dorrenia.wish.activity.settings.accountsettings.AccountSettingsActivity;
import com.dorrenia.wish.activity.wishsaver.dashboard.WishSaverActivity;
import com.dorrenia.wish.activity.wishsaver.details.WishSaverSubscriptionDetailsActivity;
import com.dorrenia.wish.activity.commercecash.CommerceCashTermsActivity;
import com.dorrenia.wish.activity.commerceloan.CommerceLoanLearnMoreActivity;
import com.dorrenia.wish.activity.link.DeepLinkActivity;
import com.dorrenia.wish.feed.tile.LastFetchedUrlSource;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.activity.more.MoreActivity;
import com.dorrenia.wish.activity.subscription.billing.SubscriptionBillingActivity;
import com.dorrenia.wish.activity.subscription.dashboard.SubscriptionDashboardActivity;
import com.dorrenia.wish.activity.subscription.faq.SubscriptionFaqActivity;
import com.dorrenia.wish.activity.subscription.terms.SubscriptionTermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.CountDownLatch;

/**
 * The membership dashboard with its FAQ and terms; recurring orders; gift cards; store cash with its
 * history and terms.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MembershipJobsTest extends ShopServerJob {

    /** Opens a link of the app as the system hands it to DeepLinkActivity. */
    private static void openLink(AppDriver app, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClass(app.shown(), DeepLinkActivity.class);
        app.start(intent);
    }

    /**
     * The More screen's membership row opens the dashboard (with the member's store cash);
     * its FAQ and terms rows show the membership's questions and terms.
     */
    @Test
    public void membershipDashboardFaqAndTerms() throws Exception {
        AppDriver app = signedIn();
        openMore(app);
        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.menu_subscription));
        waitFor(app, "the dashboard", () -> app.shown() instanceof SubscriptionDashboardActivity
                && app.showsText("Your membership renews on Jan 14") && app.showsText("Store cash $13.00"));
        Activity dashboard = app.shown();
        app.screenshot(new File("target/membership-dashboard.png"));

        AppDriver.click(dashboard.getWindow().getDecorView(), "FAQ");
        waitFor(app, "the FAQ", () -> app.shown() instanceof SubscriptionFaqActivity
                && app.showsText("What does membership give me?") && app.showsText("Can I cancel?"));

        AppDriver.click(dashboard.getWindow().getDecorView(), "Terms");
        waitFor(app, "the terms", () -> app.shown() instanceof SubscriptionTermsActivity
                && app.showsText("Your membership renews each month until you cancel."));

        assertEquals(1, server.callCount("subscription/dashboard/get"));
    }

    /**
     * Its cancel: the dashboard's manage row offers the cancel; its sheet sends nothing
     * until a reason is picked; with a reason the membership ends and the dashboard says so.
     */
    @Test
    public void membershipCancel() throws Exception {
        AppDriver app = signedIn();
        openMore(app);
        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.menu_subscription));
        waitFor(app, "the dashboard", () -> app.shown() instanceof SubscriptionDashboardActivity
                && app.showsText("Your membership renews on Jan 14") && app.showsText("Manage"));
        AppDriver.click(app.shown().getWindow().getDecorView(), "Manage");
        waitFor(app, "the manage options", () -> AppDriver.dialogShows("Cancel membership"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancel membership");
        waitFor(app, "the cancel sheet", () -> AppDriver.dialogShows("Cancel your membership?"));
        Dialog cancelSheet = ShadowDialog.getLatestDialog();
        View submit = AppDriver.findText(cancelSheet.getWindow().getDecorView(), "Cancel membership");
        assertFalse(submit.isEnabled());
        app.screenshot(new File("target/membership-cancel.png"));

        AppDriver.click(cancelSheet.getWindow().getDecorView(), "Choose a reason");
        waitFor(app, "the reasons", () -> AppDriver.dialogShows("Too expensive") && AppDriver.dialogShows("I don't shop enough"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Too expensive");
        app.settle();
        assertTrue(submit.isEnabled());
        // the cancel is sent behind the progress spinner
        CountDownLatch cancel = server.holdNext("subscription/cancel");
        submit.performClick();
        app.settle();
        assertEquals(View.VISIBLE, app.shown().findViewById(R.id.base_activity_loading).getVisibility());
        cancel.countDown();
        waitFor(app, "the cancelled membership", () -> AppDriver.dialogShows("Membership cancelled")
                && app.showsText("Your membership ends on Jan 14") && !app.showsText("Manage"));
        assertEquals("Too expensive", server.membership.cancelReason("u-demo"));
        assertEquals(1, server.callCount("subscription/cancel"));
    }

    /**
     * The wallet link opens the store cash on its balance tab (the sum of its events); its
     * history tab lists them; its terms row opens the terms screen, which shows the terms the
     * server gives; a failed load shows an error first.
     */
    @Test
    public void storeCashHistoryAndTerms() throws Exception {
        AppDriver app = signedIn();
        openLink(app, "dorrenia://wallet");
        waitFor(app, "the store cash's balance", () -> app.shown() instanceof CommerceCashActivity
                && app.showsText("$13.00") && !app.showsText("Welcome bonus"));
        app.screenshot(new File("target/store-cash-balance.png"));
        Activity storeCash = app.shown();
        ((View) AppDriver.findText(storeCash.getWindow().getDecorView(), "History").getParent()).performClick();
        waitFor(app, "the store cash's history", () -> !app.showsText("$13.00")
                && app.showsText("Refund for order o-seed-1") && app.showsText("+$8.00") && app.showsText("Welcome bonus"));
        app.screenshot(new File("target/store-cash.png"));

        server.failNext("commerce-cash/terms", 500, 1);
        AppDriver.click(storeCash.getWindow().getDecorView(), app.shown().getString(R.string.terms_and_conditions));
        waitFor(app, "the terms screen's error", () -> app.shown() instanceof CommerceCashTermsActivity
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        AppDriver.click(storeCash.getWindow().getDecorView(), app.shown().getString(R.string.terms_and_conditions));
        waitFor(app, "the terms", () -> app.shown() instanceof CommerceCashTermsActivity
                && app.showsText("Using store cash") && app.showsText("Store cash does not expire while your account is open."));
        app.screenshot(new File("target/store-cash-terms.png"));
        assertEquals(2, server.callCount("commerce-cash/terms"));
        assertTrue(server.membership.storeCashBalance("u-demo") > 12.99);
    }

    /**
     * The More screen's gift-card row shows the spec's amounts; a gift for someone else with
     * no name is refused by the form; with a name and email it goes to the gift card's cart.
     */
    @Test
    public void giftCardToSomeoneElse() throws Exception {
        AppDriver app = signedIn();
        openMore(app);
        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.send_gift_cards));
        waitFor(app, "the gift card's amounts", () -> app.shown() instanceof SendGiftCardActivity
                && app.showsText("$10") && app.showsText("$25") && app.showsText("$50"));
        Activity giftCard = app.shown();
        AppDriver.click(giftCard.getWindow().getDecorView(), "$25");
        giftCard.findViewById(R.id.send_gift_card_fragment_amount_gift_for_someone_else_button).performClick();
        app.settle();
        app.screenshot(new File("target/gift-card.png"));

        giftCard.findViewById(R.id.send_gift_card_fragment_add_to_cart_button).performClick();
        waitFor(app, "the missing name's error", () -> AppDriver.dialogShows("Recipient's name"));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(0, server.callCount("commerce-cash/create-cart"));

        ((EditText) giftCard.findViewById(R.id.send_gift_card_fragment_recipient_input)).setText("Sam");
        ((EditText) giftCard.findViewById(R.id.send_gift_card_fragment_email_input)).setText("sam@shop.example");
        ((EditText) giftCard.findViewById(R.id.send_gift_card_fragment_message_input)).setText("Happy birthday");
        giftCard.findViewById(R.id.send_gift_card_fragment_add_to_cart_button).performClick();
        waitFor(app, "the gift card's cart", () -> app.shown() instanceof CommerceCashCartActivity
                && "$25 gift card to sam@shop.example".equals(server.membership.storeCashCart("u-demo")));
        app.screenshot(new File("target/gift-card-cart.png"));
    }

    /**
     * Billing: the dashboard's billing row shows the card the membership is paid with; a
     * new card with a wrong number is flagged and nothing is sent; a good one is saved and the
     * membership is paid with it.
     */
    @Test
    public void membershipBilling() throws Exception {
        AppDriver app = signedIn();
        openMore(app);
        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.menu_subscription));
        waitFor(app, "the dashboard", () -> app.shown() instanceof SubscriptionDashboardActivity && app.showsText("Billing"));
        AppDriver.click(app.shown().getWindow().getDecorView(), "Billing");
        waitFor(app, "the billing sheet", () -> app.shown() instanceof SubscriptionBillingActivity
                && app.showsText("Visa ending in 4242") && app.showsText("Change"));
        Activity billing = app.shown();
        app.screenshot(new File("target/membership-billing.png"));

        AppDriver.click(billing.getWindow().getDecorView(), "Change");
        app.settle();
        CreditCardFormCreditCardField number = billing.findViewById(R.id.payment_credit_card_number);
        number.setText("4111111111111112");
        ((EditText) billing.findViewById(R.id.payment_expiry_date)).setText("1230");
        ((EditText) billing.findViewById(R.id.payment_security_code)).setText("123");
        PaymentMethodsJobTest.fillBillingAddress(billing);
        app.screenshot(new File("target/membership-billing-form.png"));
        AppDriver.click(billing.getWindow().getDecorView(), "Use this card");
        app.settle();
        assertEquals(0, server.callCount("billing-info/braintree/add-or-update"));

        number.setText("4111111111111111");
        AppDriver.click(billing.getWindow().getDecorView(), "Use this card");
        waitFor(app, "the new card", () -> server.callCount("billing-info/braintree/add-or-update") == 1
                && app.showsText("Visa ending in 1111"));
        AppDriver.click(billing.getWindow().getDecorView(), "Use this card");
        waitFor(app, "the payment updated", () -> AppDriver.dialogShows("Payment method updated"));
        assertEquals("1111", server.store.defaultCardEnding("demo@shop.example"));
        assertTrue(server.callCount("commerce-subscription-cart/update") >= 2);
    }

    /**
     * Its dashboard: the More screen's recurring-orders row lists the user's recurring
     * orders, the active one with its next delivery and the cancelled one with its resubscribe.
     */
    @Test
    public void recurringOrdersDashboard() throws Exception {
        AppDriver app = signedIn();
        openMore(app);
        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.menu_wish_saver));
        waitFor(app, "the recurring orders", () -> app.shown() instanceof WishSaverActivity
                && app.showsText("Enamel Mug") && app.showsText("Next delivery Dec 20")
                && app.showsText("Desk Lamp") && app.showsText("Resubscribe"));
        app.screenshot(new File("target/recurring-orders.png"));
        assertTrue(server.callCount("wish-saver/dashboard/subscriptions") > 0);
    }

    /**
     * A user with no recurring orders (Lee, signed in after the demo user logs out): the row opens
     * the empty state, its title above its description, and the row of products offered as
     * recurring orders. Lee logs out at the end, so the other jobs sign in as the demo user again.
     */
    @Test
    public void recurringOrdersEmpty() throws Exception {
        AppDriver demo = signedIn();
        openMore(demo);
        logOut(demo);
        AppDriver app = signedIn("lee@shop.example", "lee-pass");
        openMore(app);
        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.menu_wish_saver));
        String description = "Items you order on a schedule show here.";
        waitFor(app, "the empty recurring orders", () -> app.shown() instanceof WishSaverActivity
                && app.showsText("No recurring orders yet") && app.showsText(description) && app.showsText("Recurring order")
                && AppDriver.findText(app.shown().getWindow().getDecorView(), description).getHeight() > 0);
        View root = app.shown().getWindow().getDecorView();
        app.screenshot(new File("target/recurring-orders-empty.png"));
        assertTrue("the title shows above the description",
                AppDriver.findText(root, "No recurring orders yet").getTop() < AppDriver.findText(root, description).getTop());
        app.shown().onBackPressed();
        waitFor(app, "back on the More screen", () -> app.returnIfFinished() | app.shown() instanceof MoreActivity);
        logOut(app);
    }

    /** Logs out from the account settings, opened from the More screen shown. */
    private static void logOut(AppDriver app) {
        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.account_settings));
        waitFor(app, "the account settings", () -> app.shown() instanceof AccountSettingsActivity);
        SignInJobTest.logOut(app);
    }

    /**
     * Details and resubscribe: a cancelled recurring order's tile opens its details with
     * its price summary (the discount with one minus sign); resubscribing starts the order again,
     * which then offers its cancel.
     */
    @Test
    public void recurringOrderResubscribe() throws Exception {
        AppDriver app = signedIn();
        openMore(app);
        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.menu_wish_saver));
        waitFor(app, "the recurring orders", () -> app.shown() instanceof WishSaverActivity && app.showsText("Desk Lamp"));
        AppDriver.click(app.shown().getWindow().getDecorView(), "Desk Lamp");
        waitFor(app, "the details", () -> app.shown() instanceof WishSaverSubscriptionDetailsActivity
                && app.showsText("Desk Lamp") && app.showsText("Total") && app.showsText("Resubscribe")
                && app.showsText("-0.95"));
        Activity details = app.shown();
        app.screenshot(new File("target/recurring-order-details.png"));

        assertEquals(2, server.membership.recurringOrderState("u-demo", "ws-2"));
        AppDriver.click(details.getWindow().getDecorView(), "Resubscribe");
        waitFor(app, "the order active again", () -> app.showsText("Cancel recurring order") && !app.showsText("Resubscribe"));
        assertEquals(6, server.membership.recurringOrderState("u-demo", "ws-2"));
        app.screenshot(new File("target/recurring-order-active.png"));
    }

    /**
     * Learn more: the product page of a product sold with a loan shows its banner; its
     * link opens the loan's explanation; a failed load shows an error, the next one its items.
     */
    @Test
    public void commerceLoanLearnMore() throws Exception {
        AppDriver app = signedIn();
        waitFor(app, "the tent in the feed", () -> app.showsProductImage("p-tent"));
        View tile = AppDriver.find(app.shown().getWindow().getDecorView(), view -> view instanceof LastFetchedUrlSource
                && view.isShown() && String.valueOf(((LastFetchedUrlSource) view).getLastFetchedURL()).endsWith("/p-tent.png"));
        while (!tile.hasOnClickListeners() && tile.getParent() instanceof View) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        waitFor(app, "the loan's banner", () -> app.shown() instanceof ProductDetailsActivity && app.showsText("Pay over time"));
        Activity product = app.shown();

        server.failNext("commerce-loan/learn-more", 500, 1);
        AppDriver.click(product.getWindow().getDecorView(), "Learn more");
        waitFor(app, "the error", () -> app.shown() instanceof CommerceLoanLearnMoreActivity
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        app.shown().finish();
        app.settle();

        AppDriver.click(product.getWindow().getDecorView(), "Learn more");
        waitFor(app, "the loan's explanation", () -> app.shown() instanceof CommerceLoanLearnMoreActivity
                && app.showsText("Pay later with a loan") && app.showsText("Buy now") && app.showsText("Repay monthly"));
        app.screenshot(new File("target/commerce-loan-learn-more.png"));
        assertEquals(2, server.callCount("commerce-loan/learn-more"));
    }
}
