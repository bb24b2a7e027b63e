/*
 * Follows one user from signed in to guest to full account against the ShopServerJob server. With
 * should_show_create_account_skip turned on, logging out reaches the create-account screen, whose
 * Skip makes a temporary user that the server marks is_temp_user. The guest opens the lamp's page
 * from the feed, takes the buy bar's account offer and fills the dialog's form twice: first with
 * passwords that differ, which sets an error on the confirm field, then matching. All server reads
 * use the guest's id, so the same record must lose its temporary flag and gain the name and email,
 * after which the post-sign-up steps show.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountFormView;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.activity.settings.accountsettings.AccountSettingsActivity;
import com.dorrenia.wish.activity.signup.redesign.SignupFlowActivity;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.databinding.CreateAccountFormBinding;
import com.dorrenia.wish.feed.tile.LastFetchedUrlSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The guest-to-account dialog. With the client configuration's
 * should_show_create_account_skip on, the create-account screen (here after a logout) offers to
 * skip: the user goes on as a guest (a temporary user). A guest's product page offers an account
 * in its buy bar; its dialog's form (passwords that differ refused) makes the guest's account a
 * full one, with the name, email and password given, and the steps after sign-up follow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuestAccountJobTest extends ShopServerJob {
    @Test
    public void aGuestCreatesAnAccountFromTheBuyBar() throws Exception {
        shop.WishlistEndpoints.turnOn(server, "should_show_create_account_skip");
        AppDriver app = RewardsJobSupport.signedIn();
        RewardsJobSupport.openMore(app);
        AppDriver.click(root(app), app.shown().getString(R.string.account_settings));
        app.waitFor("the account settings", () -> app.shown() instanceof AccountSettingsActivity);
        SignInJobTest.logOut(app);

        app.waitFor("the skip", () -> app.showsText("Skip"));
        AppDriver.click(root(app), "Skip");
        RewardsJobSupport.waitFor(app, "the guest's feed", () -> app.shown() instanceof BrowseActivity && app.showsProductImage("p-lamp"));
        // Read after Skip, since the guest is a user of its own; every later server check looks up
        // this id.
        String guestId = ProfileDataCenter.getInstance().getUserId();
        assertTrue(server.store.userNow(guestId).get("is_temp_user").getAsBoolean());

        // The lamp's tile is found through its image, a view reporting a last fetched URL ending
        // in /p-lamp.png; String.valueOf turns a null URL into text that never matches.
        View tile = AppDriver.find(root(app), view -> view instanceof LastFetchedUrlSource && view.isShown()
                && String.valueOf(((LastFetchedUrlSource) view).getLastFetchedURL()).endsWith("/p-lamp.png"));
        // The image view itself has no click listener, so the loop climbs parents until it reaches
        // the one that does.
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        RewardsJobSupport.waitFor(app, "the buy bar's offer", () -> app.shown() instanceof ProductDetailsActivity
                && app.showsText("Create an account to buy Desk Lamp"));
        app.screenshot(new File("target/guest-product-page.png"));
        AppDriver.click(root(app), "Create an account to buy Desk Lamp");
        app.waitFor("the guest-to-account dialog", () -> AppDriver.dialogShows("Create your account"));
        WishlistCartJobTest.drawDialog(new File("target/guest-create-account-dialog.png"));

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The form's binding gives direct access to its fields, which sit inside the dialog's
        // window rather than the activity's.
        CreateAccountFormBinding form = ((CreateAccountFormView) AppDriver.find(dialog,
                view -> view instanceof CreateAccountFormView)).getBinding();
        form.firstNameEditText.setText("Gia");
        form.lastNameEditText.setText("Guest");
        form.emailEditText.setText("gia@shop.example");
        form.passwordEditText.setText("gia-pass-1");
        form.confirmPasswordEditText.setText("gia-pass-2");
        AppDriver.click(dialog, app.shown().getString(R.string.sign_up));
        app.settle();
        // The error sits on the confirm field, and the getString comparison follows the device's
        // strings.
        assertEquals(app.shown().getString(R.string.passwords_do_not_match),
                String.valueOf(form.confirmPasswordEditText.getError()));
        assertEquals(1, server.callCount("email-signup"));

        form.confirmPasswordEditText.setText("gia-pass-1");
        AppDriver.click(dialog, app.shown().getString(R.string.sign_up));
        // Success is judged on the server: the guest's record drops the is_temp_user key entirely
        // (checked with has, not a false value).
        RewardsJobSupport.waitFor(app, "the guest's account made whole",
                () -> !server.store.userNow(guestId).has("is_temp_user"));
        // Same guest id, now holding the email and first name typed into the form.
        assertEquals("gia@shop.example", server.store.userNow(guestId).get("email").getAsString());
        assertEquals("Gia", server.store.userNow(guestId).get("first_name").getAsString());
        RewardsJobSupport.waitFor(app, "the steps after sign-up", () -> app.shown() instanceof SignupFlowActivity
                && app.showsText("Who do you shop for?"));
    }

    private static View root(AppDriver app) {
        // The decor view of the shown activity: searches from it cover the whole window but not a
        // dialog's.
        return app.shown().getWindow().getDecorView();
    }
}
