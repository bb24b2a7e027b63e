package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dorrenia.wish.jobs.RewardsJobSupport.openMore;
import static com.dorrenia.wish.jobs.RewardsJobSupport.signedIn;
import static com.dorrenia.wish.jobs.RewardsJobSupport.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.commercecash.CommerceCashActivity;
import com.dorrenia.wish.activity.dailybonus.DailyLoginBonusActivity;
import com.dorrenia.wish.activity.engagementreward.cashout.EngagementRewardCashOutActivity;
import com.dorrenia.wish.activity.engagementreward.earningscenter.EarningsCenterActivity;
import com.dorrenia.wish.activity.promocode.PromoCodeActivity;
import com.dorrenia.wish.activity.referralprogram.ReferralProgramActivity;
import com.dorrenia.wish.activity.rewards.RewardsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Rewards (points, redeem into the cart, history), the earnings center with its
 * cash-out, and promo codes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardsJobsTest extends ShopServerJob {

    private static View window(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /**
     * From the daily login bonus card (which no screen of the app opens: started by hand),
     * "view coupon" opens the rewards; the $15 reward is refused for want of points, the $5 one is
     * redeemed into the cart and shows as used and in the points history, which loads again after
     * the redemption although its first page failed (a network error).
     */
    @Test
    public void rewardsRedeemIntoTheCart() throws Exception {
        AppDriver app = signedIn();
        server.failNext("redeemable-rewards/points-history", 500, 1);
        app.start(new Intent(app.shown(), DailyLoginBonusActivity.class));
        waitFor(app, "the stamp card", () -> app.showsText("Day 3 of 7"));
        app.shown().findViewById(R.id.daily_login_bonus_view_coupon_text).performClick();
        waitFor(app, "the rewards", () -> app.shown() instanceof RewardsActivity
                && app.showsText("800") && app.showsText("$5 off your order") && app.showsText("$15 off your order"));
        app.screenshot(new File("target/rewards.png"));
        waitFor(app, "the history's failed first page", () -> server.callCount("redeemable-rewards/points-history") == 1);

        // Too few points: the server's refusal, nothing spent
        AppDriver.click(app.shown().getWindow().getDecorView(), "$15 off your order");
        waitFor(app, "the redeem dialog", () -> AppDriver.dialogShows("Redeem"));
        AppDriver.click(window(ShadowDialog.getLatestDialog()), "Redeem");
        waitFor(app, "the refusal", () -> AppDriver.dialogShows("You don't have enough points for this reward."));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(800, server.rewards.points("u-demo"));
        assertNull(server.rewards.appliedCode("u-demo"));

        AppDriver.click(app.shown().getWindow().getDecorView(), "$5 off your order");
        waitFor(app, "the redeem dialog", () -> AppDriver.dialogShows("Redeem"));
        AppDriver.click(window(ShadowDialog.getLatestDialog()), "Redeem");
        waitFor(app, "the points left", () -> app.showsText("300"));
        assertEquals(300, server.rewards.points("u-demo"));
        assertEquals("REWARD5", server.rewards.appliedCode("u-demo"));

        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.used));
        waitFor(app, "the used coupon", () -> app.showsText("$5 off your order") && !app.showsText("$15 off your order"));
        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.history));
        waitFor(app, "the history", () -> app.showsText("Redeemed $5 off your order")
                && app.showsText("Points for your order"));
    }

    /**
     * The earnings center (opened with the intent ReferralProgramActivity.createIntent
     * builds when the earnings center is on) shows the referral code, the balance and its events;
     * cash-out to PayPal first asks for the email: a refused one shows the server's message, a good
     * one is verified with its code, and the withdrawal is confirmed.
     */
    @Test
    public void earningsCenterCashOut() throws Exception {
        AppDriver app = signedIn();
        Intent intent = ReferralProgramActivity.createIntent(app.shown(), true);
        app.start(intent);
        waitFor(app, "the earnings center", () -> app.shown() instanceof EarningsCenterActivity
                && app.showsText("Earnings center") && app.showsText("DANA2026") && app.showsText("$12.50"));
        // The events follow the sections, below the fold
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) AppDriver.find(
                app.shown().getWindow().getDecorView(), view -> view instanceof androidx.recyclerview.widget.RecyclerView);
        waitFor(app, "the earnings' events", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return app.showsText("A friend joined with your code") && app.showsText("$10.00");
        });
        list.scrollToPosition(0);
        app.settle();
        app.screenshot(new File("target/earnings-center.png"));

        // A friend's code: the user's own is refused with the server's message, a friend's earns its bonus
        applyReferralCode(app, "DANA2026");
        waitFor(app, "the own code's refusal", () -> AppDriver.dialogShows("You can't use your own referral code."));
        ShadowDialog.getLatestDialog().dismiss();
        applyReferralCode(app, "samfriend");
        waitFor(app, "the bonus", () -> AppDriver.dialogShows("Your friend's code was applied."));
        assertTrue(AppDriver.dialogShows("You earned $5.00"));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(17.5, server.rewards.earnings("u-demo"), 1e-9);
        assertEquals(2, server.callCount("apply-aer-referral-code"));

        AppDriver.click(app.shown().getWindow().getDecorView(), "Cash out");
        waitFor(app, "the cash-out screen", () -> app.shown() instanceof EngagementRewardCashOutActivity
                && app.showsText("PayPal"));
        ((EditText) app.shown().findViewById(R.id.engagement_reward_cash_out_amount_input)).setText("10");
        app.shown().findViewById(R.id.engagement_reward_cash_out_paypal).performClick();
        app.screenshot(new File("target/cash-out.png"));
        // The form as the picture lays it out: its title, both ways to cash out and the button are drawn
        View form = (View) app.shown().findViewById(R.id.engagement_reward_cash_out_title_text).getParent();
        for (String text : new String[]{"Store cash", "PayPal", "Withdraw", app.shown().getString(R.string.cash_out)}) {
            View shown = AppDriver.findText(form, text);
            assertTrue(text + " is not drawn", shown != null && shown.getGlobalVisibleRect(new Rect()));
        }
        app.shown().findViewById(R.id.engagement_reward_cash_out_withdraw_cash_button).performClick();

        // No PayPal account yet: the email step; a refused email shows the server's message
        waitFor(app, "the email step", () -> AppDriver.dialogShows("Add your PayPal email"));
        Dialog emailDialog = ShadowDialog.getLatestDialog();
        EditText input = (EditText) AppDriver.find(window(emailDialog), view -> view instanceof EditText);
        input.setText("blocked@pay.example");
        AppDriver.click(window(emailDialog), "Send code");
        waitFor(app, "the refusal", () -> AppDriver.dialogShows("This PayPal account can't receive payments."));
        // Each text in its own view: the refusal in the error line, the step's title and subtitle above
        android.widget.TextView error = emailDialog.findViewById(R.id.error_message);
        assertTrue(error.isShown() && "This PayPal account can't receive payments.".contentEquals(error.getText()));
        assertEquals("Add your PayPal email", ((android.widget.TextView) emailDialog.findViewById(R.id.title)).getText().toString());
        assertEquals("We'll send a code to confirm it.", ((android.widget.TextView) emailDialog.findViewById(R.id.subtitle)).getText().toString());
        assertEquals(1, server.callCount("aer/account/preverify"));

        input.setText("dana@pay.example");
        AppDriver.click(window(emailDialog), "Send code");
        waitFor(app, "the code step", () -> AppDriver.dialogShows("Check your email"));
        input = (EditText) AppDriver.find(window(emailDialog), view -> view instanceof EditText);
        input.setText(server.rewards.verificationCode("u-demo"));
        AppDriver.click(window(emailDialog), app.shown().getString(R.string.verify));
        waitFor(app, "the saved account", () -> app.showsText("dana@pay.example"));
        assertEquals(1, server.callCount("aer/account/save"));

        app.shown().findViewById(R.id.engagement_reward_cash_out_paypal).performClick();
        app.shown().findViewById(R.id.engagement_reward_cash_out_withdraw_cash_button).performClick();
        waitFor(app, "the confirmation", () -> AppDriver.dialogShows("Confirm"));
        AppDriver.click(window(ShadowDialog.getLatestDialog()), "Confirm");
        waitFor(app, "the cash-out's success", () -> AppDriver.dialogShows("Cash out complete"));
        assertEquals(7.5, server.rewards.earnings("u-demo"), 1e-9);

        // Again, to PayPal after changing its email: the rebound screen keeps PayPal chosen
        ShadowDialog.getLatestDialog().dismiss();
        app.returnIfFinished();
        app.start(intent);
        waitFor(app, "the earnings center", () -> app.shown() instanceof EarningsCenterActivity && app.showsText("$7.50"));
        AppDriver.click(app.shown().getWindow().getDecorView(), "Cash out");
        waitFor(app, "the cash-out screen", () -> app.shown() instanceof EngagementRewardCashOutActivity
                && app.showsText("dana@pay.example"));
        ((EditText) app.shown().findViewById(R.id.engagement_reward_cash_out_amount_input)).setText("5");
        app.shown().findViewById(R.id.engagement_reward_cash_out_paypal).performClick();
        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.change));
        waitFor(app, "the email step", () -> AppDriver.dialogShows("Add your PayPal email"));
        emailDialog = ShadowDialog.getLatestDialog();
        input = (EditText) AppDriver.find(window(emailDialog), view -> view instanceof EditText);
        input.setText("dana.new@pay.example");
        AppDriver.click(window(emailDialog), "Send code");
        waitFor(app, "the code step", () -> AppDriver.dialogShows("Check your email"));
        input.setText(server.rewards.verificationCode("u-demo"));
        AppDriver.click(window(emailDialog), app.shown().getString(R.string.verify));
        waitFor(app, "the new email", () -> app.showsText("dana.new@pay.example"));
        app.shown().findViewById(R.id.engagement_reward_cash_out_withdraw_cash_button).performClick();
        waitFor(app, "the confirmation", () -> AppDriver.dialogShows("Withdraw $5.00 to PayPal?"));
        AppDriver.click(window(ShadowDialog.getLatestDialog()), "Confirm");
        waitFor(app, "the cash-out to PayPal", () -> AppDriver.dialogShows("$5.00 is on its way to dana.new@pay.example"));
        assertEquals(2.5, server.rewards.earnings("u-demo"), 1e-9);
        assertEquals(2, server.callCount("aer/cash-out"));
    }

    private static void applyReferralCode(AppDriver app, String code) {
        EditText input = (EditText) AppDriver.find(app.shown().getWindow().getDecorView(),
                view -> view instanceof EditText && "Referral code".contentEquals(String.valueOf(((EditText) view).getHint())));
        input.setText(code);
        AppDriver.click(app.shown().getWindow().getDecorView(), "Apply");
    }

    /**
     * The More screen's referral row shows the
     * friends the user referred and where each stands.
     */
    @Test
    public void referralProgram() throws Exception {
        AppDriver app = signedIn();
        openMore(app);
        android.app.Activity more = app.shown();
        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.menu_referral_program));
        waitFor(app, "the referral history", () -> app.shown() instanceof ReferralProgramActivity
                && app.showsText("Sam S.") && app.showsText("Joined: you earned $10.00") && app.showsText("Alex K."));
        app.screenshot(new File("target/referral-program.png"));
        assertEquals(1, server.callCount("referral/history"));

        // The invite coupon row: its invitation goes out through the system's share sheet
        AppDriver.click(more.getWindow().getDecorView(), more.getString(R.string.menu_invite_coupon));
        waitFor(app, "the invitation", () -> app.shown() instanceof com.dorrenia.wish.activity.invite.InviteCouponActivity
                && app.showsText(app.shown().getString(R.string.invite_friends_title)));
        android.app.Activity invite = app.shown();
        AppDriver.click(invite.getWindow().getDecorView(), invite.getString(R.string.share));
        Intent share = org.robolectric.Shadows.shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(invite.getString(R.string.invite_friends_message, invite.getString(R.string.app_name)),
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * A promo code (the apply screen, which no screen opens: started by hand) — a wrong code
     * shows the server's message, a good one its message, a gift-card code the coupon dialog,
     * whose view-balance button opens the store cash's history.
     */
    @Test
    public void promoCodes() throws Exception {
        AppDriver app = signedIn();
        String codeBefore = server.rewards.appliedCode("u-demo");
        app.start(new Intent(app.shown(), PromoCodeActivity.class));
        assertTrue(app.shown() instanceof PromoCodeActivity);
        applyCode(app, "NOPE");
        waitFor(app, "the wrong code's message", () -> app.showsText("The code NOPE is not valid."));
        assertEquals(codeBefore, server.rewards.appliedCode("u-demo"));

        applyCode(app, "SAVE10");
        waitFor(app, "the code's message", () -> app.showsText("SAVE10 applied: 10% off your cart"));
        assertEquals("SAVE10", server.rewards.appliedCode("u-demo"));
        app.screenshot(new File("target/promo-code.png"));

        // A gift card's code adds its value to the store cash and shows the gift card's dialog
        double storeCash = server.membership.storeCashBalance("u-demo");
        applyCode(app, "GIFT25");
        waitFor(app, "the gift card's dialog", () -> AppDriver.dialogShows("$25.00 was added to your store cash"));
        assertEquals(storeCash + 25, server.membership.storeCashBalance("u-demo"), 1e-9);
        // Its view-balance button opens the store cash on the tab it names, the history
        PopupJobsTest.picture("store-cash-code");
        AppDriver.click(window(ShadowDialog.getLatestDialog()), "View balance");
        waitFor(app, "the store cash's history", () -> app.shown() instanceof CommerceCashActivity
                && app.showsText("Gift card GIFT25") && app.showsText("+$25.00"));
    }

    private static void applyCode(AppDriver app, String code) {
        EditText input = app.shown().findViewById(R.id.input);
        input.setText(code);
        app.shown().findViewById(R.id.apply_button).performClick();
        app.settle();
    }
}
