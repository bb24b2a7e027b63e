/*
 * Drives the bank-transfer flows against the test server, reusing PlaceOrderJobsTest's helpers to
 * sign in, fill the cart and pick a billing tab. The first test opens Plaid's page from the
 * save-info button, checks the url and content the server built, and uses server.store.plaid() to
 * act inside the WebView: first exit, then connect an account. The second seeds two linked
 * accounts before sign-in, opens the management screen directly with an intent, and deletes
 * accounts until the screen finishes by itself. Both tests assert call counts, so each request
 * must be sent exactly as often as checked.
 */
package com.dorrenia.wish.jobs;

import static com.dorrenia.wish.jobs.PlaceOrderJobsTest.lastOrder;
import static com.dorrenia.wish.jobs.PlaceOrderJobsTest.loadedUrl;
import static com.dorrenia.wish.jobs.PlaceOrderJobsTest.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.CartFragment;
import com.dorrenia.wish.activity.cart.billing.paymentform.achbanktransfer.AchManagePaymentsActivity;
import com.dorrenia.wish.activity.orderconfirmed.OrderConfirmedActivity;
import com.dorrenia.wish.activity.webview.plaid.PlaidWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * A bank account linked on Plaid's page (a stand-in page) from the cart's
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
        PlaceOrderJobsTest.billingTab(app, ACH_TAB);
        app.screenshot(new File("target/cart-billing-ach.png"));

        // Plaid's page, at the address the server's config gives, with the key it issued: the
        // bank's checking accounts. The user leaves it first: nothing is linked.
        AppDriver.click(root(app), app.shown().getString(R.string.save_info));
        app.waitFor("Plaid's page", () -> app.shown() instanceof PlaidWebViewActivity && loadedUrl(app) != null);
        // The url must begin with the configured Plaid address followed by a query and carry the
        // issued public key; the assertion's message shows the loaded url on failure.
        assertTrue(loadedUrl(app), loadedUrl(app).startsWith(server.store.plaid().url() + "?")
                && loadedUrl(app).contains("key=" + server.store.plaid().publicKey()));
        // The page's content for the loaded url, as PlaceOrderJobsTest.page gives it, must list
        // both checking accounts and no savings account.
        String page = PlaceOrderJobsTest.page(loadedUrl(app));
        assertTrue(page, page.contains("Plaid Checking ••••0000") && page.contains("Plaid Business Checking ••••2222")
                && !page.contains("Plaid Saving"));
        server.store.plaid().exit(webView(app));
        // The single | evaluates both sides, so returnIfFinished runs on every poll even when a
        // CartActivity is already shown.
        RewardsJobSupport.waitFor(app, "the billing section again", () -> app.returnIfFinished() | app.shown() instanceof CartActivity);
        assertEquals(0, server.callCount("billing-info/ach/braintree/add-or-update"));

        // Again, and the business account is picked: it is linked, and the checkout goes on to
        // pay the order with it.
        AppDriver.click(root(app), app.shown().getString(R.string.save_info));
        app.waitFor("Plaid's page", () -> app.shown() instanceof PlaidWebViewActivity && loadedUrl(app) != null);
        // connect picks the account with that id inside the WebView, as the user's choice on the
        // page would.
        server.store.plaid().connect(webView(app), "acc-business");
        // returnIfFinished() || true is always true, so the call runs on each poll only for its
        // effect and the rest of the condition decides the wait.
        RewardsJobSupport.waitFor(app, "the bank order's confirmation", () -> (app.returnIfFinished() || true)
                && app.shown() instanceof OrderConfirmedActivity && app.showsText("2 x Wool Socks") && app.showsText("1 x Desk Lamp"));
        assertEquals("PaymentModeAchBankTransfer", server.store.paymentOf(lastOrder()));
        // One add-or-update and one initiate: the account is linked once and the order paid once.
        assertEquals(1, server.callCount("billing-info/ach/braintree/add-or-update"));
        assertEquals(1, server.callCount("payment/ach/braintree/initiate"));
    }

    /**
     * The bank accounts screen: nothing in the app opens it, so it is started from the cart
     * with the intent its createIntent builds from the cart's billing details. The linked accounts
     * are listed; a delete question closed unanswered keeps them; a confirmed one removes that
     * account (billing-info/ach/delete); removing the last one closes the screen.
     */
    @Test
    public void manageBankAccounts() throws Exception {
        // Seeded for u-sam before signing in, so both accounts are there when the cart's billing
        // info is loaded.
        server.store.linkBankAccount("u-sam", "Harbor Savings", "4455");
        server.store.linkBankAccount("u-sam", "Union Checking", "7788");
        AppDriver app = PlaceOrderJobsTest.signedIn();
        PlaceOrderJobsTest.fillCart();
        CartJobTest.openCart(app);
        app.waitFor("the cart's items", () -> app.showsText("Desk Lamp"));
        CartActivity cart = (CartActivity) app.shown();
        CartFragment cartFragment = null;
        // Keeps the last CartFragment among the activity's fragments; if there is none,
        // cartFragment stays null.
        for (Fragment fragment : cart.getSupportFragmentManager().getFragments()) {
            cartFragment = fragment instanceof CartFragment ? (CartFragment) fragment : cartFragment;
        }
        // createIntent takes the billing info from the fragment's cart context, so the screen
        // lists the accounts that info holds.
        cart.startActivity(AchManagePaymentsActivity.Companion.createIntent(cart, cartFragment.getCartContext().getUserBillingInfo()));
        // The second account is matched by its last four digits under the card-ending label, the
        // first by its name.
        app.waitFor("the bank accounts", () -> app.shown() instanceof AchManagePaymentsActivity
                && app.showsText("Harbor Savings") && app.showsText("Card ending in 7788"));
        app.screenshot(new File("target/ach-manage-payments.png"));
        Activity manage = app.shown();

        deleteAccount(app, "Harbor Savings");
        // cancel closes the question without either button, which must send no delete.
        ShadowDialog.getLatestDialog().cancel();
        app.settle();
        assertEquals(0, server.callCount("billing-info/ach/delete"));

        deleteAccount(app, "Harbor Savings");
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), manage.getString(R.string.delete_payment));
        app.waitFor("the account gone", () -> !app.showsText("Harbor Savings") && app.showsText("Union Checking"));

        // deleted counts the delete calls so far: one, for Harbor Savings.
        int deleted = 1;
        // Deletes the remaining accounts one per pass with the first visible delete button until
        // the screen finishes after the last; each pass waits for the call count to reach its
        // expected value, for example 2 after Union Checking.
        while (!manage.isFinishing()) {
            View delete = AppDriver.find(root(app), view -> view.getId() == R.id.manage_payment_delete && view.isShown());
            delete.performClick();
            app.waitFor("the delete question", () -> AppDriver.dialogShows(manage.getString(R.string.delete_payment)));
            AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), manage.getString(R.string.delete_payment));
            // A final copy of the incremented count is needed for the lambda to capture.
            final int expected = ++deleted;
            // app.shown() != null also waits for some activity to be shown after the manage screen
            // closes.
            app.waitFor("the account deleted", () -> server.callCount("billing-info/ach/delete") == expected && app.shown() != null);
        }
        // The | again runs returnIfFinished before the cart screen is checked.
        assertTrue(app.returnIfFinished() | app.shown() instanceof CartActivity);
    }

    /** Taps the delete of the account's row: the delete question shows. */
    private static void deleteAccount(AppDriver app, String name) {
        // The direct parent of the name's text view is taken as the row that holds its delete
        // button.
        View row = (View) AppDriver.findText(root(app), name).getParent();
        row.findViewById(R.id.manage_payment_delete).performClick();
        app.waitFor("the delete question", () -> AppDriver.dialogShows(app.shown().getString(R.string.delete_payment)));
    }

    /** The web view of the page shown. */
    private static WebView webView(AppDriver app) {
        return (WebView) AppDriver.find(root(app), view -> view instanceof WebView);
    }
}
