package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dorrenia.wish.jobs.RewardsJobSupport.openMore;
import static com.dorrenia.wish.jobs.RewardsJobSupport.signedIn;
import static com.dorrenia.wish.jobs.RewardsJobSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.cart.commercecash.CommerceCashCartActivity;
import com.dorrenia.wish.activity.commercecash.CommerceCashActivity;
import com.dorrenia.wish.activity.giftcard.SendGiftCardActivity;
import com.dorrenia.wish.activity.wishsaver.dashboard.WishSaverActivity;
import com.dorrenia.wish.activity.commercecash.CommerceCashTermsActivity;
import com.dorrenia.wish.activity.link.DeepLinkActivity;
import com.dorrenia.wish.activity.more.MoreActivity;
import com.dorrenia.wish.activity.subscription.dashboard.SubscriptionDashboardActivity;
import com.dorrenia.wish.activity.subscription.faq.SubscriptionFaqActivity;
import com.dorrenia.wish.activity.subscription.terms.SubscriptionTermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Issue 19's jobs: the membership dashboard with its FAQ and terms; recurring orders; gift cards; store cash with its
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
     * Job 1: the More screen's membership row opens the dashboard (with the member's store cash);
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
     * Job 4: the wallet link opens the store cash with its history; its terms row opens the terms
     * screen, which shows the terms the server gives; a failed load shows an error first.
     */
    @Test
    public void storeCashHistoryAndTerms() throws Exception {
        AppDriver app = signedIn();
        openLink(app, "dorrenia://wallet");
        waitFor(app, "the store cash", () -> app.shown() instanceof CommerceCashActivity
                && app.showsText("Refund for order o-seed-1") && app.showsText("+$8.00") && app.showsText("Welcome bonus"));
        app.screenshot(new File("target/store-cash.png"));
        Activity storeCash = app.shown();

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
     * Job 3: the More screen's gift-card row shows the spec's amounts; a gift for someone else with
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
     * Job 2 (its dashboard): the More screen's recurring-orders row lists the user's recurring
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
}
