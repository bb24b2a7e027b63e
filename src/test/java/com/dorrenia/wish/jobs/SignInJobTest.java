package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountActivity;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountFormView;
import com.dorrenia.wish.activity.login.signin.SignInActivity;
import com.dorrenia.wish.activity.settings.accountsettings.AccountSettingsActivity;
import com.dorrenia.wish.databinding.CreateAccountFormBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 3, in one sequence: sign in (an empty email and a wrong password are refused on the
 * sign-in screen), see the feed, log out from the account settings and sign in again.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest extends ShopServerJob {
    @Test
    public void signInLogOutAndSignInAgain() {
        AppDriver app = new AppDriver();
        app.launch();
        openSignIn(app);

        // An empty email is refused by the form: its error, and nothing sent.
        form(app).passwordEditText.setText("demo-pass");
        submit(app);
        assertEquals(app.shown().getString(R.string.please_enter_email), String.valueOf(form(app).emailEditText.getError()));
        assertEquals(0, server.callCount("email-login"));

        // A wrong password shows the server's message; the sign-in screen stays.
        signIn(app, "wrong-pass");
        app.waitFor("the server's message", () -> AppDriver.dialogShows("The email or password you entered is incorrect."));
        assertTrue(app.shown() instanceof SignInActivity);
        ShadowDialog.getLatestDialog().dismiss();

        signIn(app, "demo-pass");
        waitForFeed(app);

        app.start(new Intent(app.shown(), AccountSettingsActivity.class));
        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.logout));
        app.waitFor("the logout question", () -> AppDriver.dialogShows(app.shown().getString(R.string.do_you_want_to_log_out)));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.shown().getString(R.string.logout));
        app.waitFor("the sign-up screen", () -> app.shown().getClass() == CreateAccountActivity.class);
        assertEquals(1, server.callCount("logout"));

        openSignIn(app);
        signIn(app, "demo-pass");
        waitForFeed(app);
    }

    private static void openSignIn(AppDriver app) {
        app.waitFor("the sign-up screen", () -> app.shown() instanceof CreateAccountActivity);
        form(app).titleText.performClick();
        app.waitFor("the sign-in screen", () -> app.shown() instanceof SignInActivity);
    }

    private static void waitForFeed(AppDriver app) {
        app.waitFor("the feed's products", () -> app.shown() instanceof BrowseActivity && app.showsProductImage("p-lamp"));
    }

    private static void signIn(AppDriver app, String password) {
        CreateAccountFormBinding form = form(app);
        form.emailEditText.setText("demo@shop.example");
        form.passwordEditText.setText(password);
        form.confirmPasswordEditText.setText(password);
        submit(app);
    }

    /** The form shows all its fields at once: its sign-up button sends them. */
    private static void submit(AppDriver app) {
        assertTrue(form(app).signUpButton.isShown());
        form(app).signUpButton.performClick();
        app.settle();
    }

    private static CreateAccountFormBinding form(AppDriver app) {
        return ((CreateAccountFormView) app.shown().findViewById(R.id.login_fragment_create_account_form)).getBinding();
    }
}
