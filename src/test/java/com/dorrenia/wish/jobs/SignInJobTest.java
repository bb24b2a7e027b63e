/*
 * Drives the app through one long path: a sign-in, two refused sign-ins, a logout and a second
 * sign-in, checked through the shown screen and the server's call counts. The helpers are static
 * and read the activity shown at each call, so they stay valid as the app moves between screens.
 * Each helper needs a particular screen: openSignIn the create-account screen, signIn and form the
 * sign-in form, and logOut the account settings. Button presses go through
 * SignUpJobTest.clickButton.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountActivity;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountFormView;
import com.dorrenia.wish.activity.login.signin.SignInActivity;
import com.dorrenia.wish.activity.more.MoreActivity;
import com.dorrenia.wish.activity.settings.accountsettings.AccountSettingsActivity;
import com.dorrenia.wish.databinding.CreateAccountFormBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * In one sequence: the create-account screen's "Sign in" link opens the sign-in screen,
 * which asks for an email and a password and shows its sign-in button; sign in (an empty email
 * and a wrong password are refused on the sign-in screen), see the feed, log out from the account
 * settings (the More screen's row) and sign in again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInJobTest extends ShopServerJob {
    @Test
    public void signInLogOutAndSignInAgain() throws Exception {
        // openSignIn below waits for the create-account screen that the launch leads to.
        AppDriver app = new AppDriver();
        app.launch();
        openSignIn(app);
        app.screenshot(new File("target/sign-in-screen.png"));
        // The sign-in screen reuses the create-account form view. Only email and password may
        // show; the name, confirm-password and sign-up parts must be hidden.
        CreateAccountFormBinding form = form(app);
        assertTrue(form.emailEditText.isShown());
        assertTrue(form.passwordEditText.isShown());
        assertFalse(form.firstNameEditText.isShown());
        assertFalse(form.lastNameEditText.isShown());
        assertFalse(form.confirmPasswordEditText.isShown());
        assertFalse(form.signUpButton.isShown());

        // An empty email is refused by the form: its error, and nothing sent.
        form.passwordEditText.setText("demo-pass");
        SignUpJobTest.clickButton(app, app.shown().getString(R.string.sign_in));
        // The form is read again from the screen shown after the click. A count of 0 for
        // email-login shows the empty email was caught before any request.
        assertEquals(app.shown().getString(R.string.please_enter_email), String.valueOf(form(app).emailEditText.getError()));
        assertEquals(0, server.callCount("email-login"));

        // A wrong password shows the server's message; the sign-in screen stays.
        signIn(app, "wrong-pass");
        // The dialog's text is the server's answer, and SignInActivity must still be the shown
        // screen behind it.
        app.waitFor("the server's message", () -> AppDriver.dialogShows("The email or password you entered is incorrect."));
        assertTrue(app.shown() instanceof SignInActivity);
        // Closed so the next attempt starts from the bare sign-in screen.
        ShadowDialog.getLatestDialog().dismiss();

        signIn(app, "demo-pass");
        waitForFeed(app);

        // The account settings, from the More screen of the bottom navigation
        app.waitFor("the bottom navigation", () -> app.shown().findViewById(R.id.bottom_nav_more) != null
                && app.shown().findViewById(R.id.bottom_nav_more).isShown());
        // Reached only after the wait above, which checks for null first because findViewById
        // gives null on a screen without the bar.
        app.shown().findViewById(R.id.bottom_nav_more).performClick();
        app.waitFor("the more screen", () -> app.shown() instanceof MoreActivity);
        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.account_settings));
        app.waitFor("the account settings", () -> app.shown() instanceof AccountSettingsActivity);
        logOut(app);
        // Exactly one logout request for the one confirmed logout.
        assertEquals(1, server.callCount("logout"));

        // logOut ends on the create-account screen, the screen openSignIn waits for first, so the
        // second sign-in repeats the first path.
        openSignIn(app);
        signIn(app, "demo-pass");
        waitForFeed(app);
    }

    /** The create-account screen's "Sign in" link. */
    private static void openSignIn(AppDriver app) {
        // The link is looked for only inside the create-account form view, by its sign_in text.
        // The wait after it needs SignInActivity.
        app.waitFor("the sign-up screen", () -> app.shown() instanceof CreateAccountActivity);
        AppDriver.click(app.shown().findViewById(R.id.login_fragment_create_account_form),
                app.shown().getString(R.string.sign_in));
        app.waitFor("the sign-in screen", () -> app.shown() instanceof SignInActivity);
    }

    private static void waitForFeed(AppDriver app) {
        // Needs both the activity and the p-lamp image, so a BrowseActivity whose products have
        // not loaded yet does not pass.
        app.waitFor("the feed's products", () -> app.shown() instanceof BrowseActivity && app.showsProductImage("p-lamp"));
    }

    /** Email and password, then the sign-in button the screen shows. */
    private static void signIn(AppDriver app, String password) {
        // The form is looked up on the screen shown now, so the same helper serves both sign-in
        // screens.
        CreateAccountFormBinding form = form(app);
        form.emailEditText.setText("demo@shop.example");
        form.passwordEditText.setText(password);
        SignUpJobTest.clickButton(app, app.shown().getString(R.string.sign_in));
    }

    private static CreateAccountFormBinding form(AppDriver app) {
        // Callers must have a screen with this form shown; otherwise findViewById gives null and
        // getBinding cannot be reached.
        return ((CreateAccountFormView) app.shown().findViewById(R.id.login_fragment_create_account_form)).getBinding();
    }

    /** Logs out from the account settings shown, confirming the question, to the create-account screen. */
    static void logOut(AppDriver app) {
        // Both clicks use the logout text. The second is searched in the latest dialog's window,
        // so it confirms the question instead of hitting the settings row again.
        AppDriver.click(app.shown().getWindow().getDecorView(), app.shown().getString(R.string.logout));
        app.waitFor("the logout question", () -> AppDriver.dialogShows(app.shown().getString(R.string.do_you_want_to_log_out)));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.shown().getString(R.string.logout));
        // Exact class equality, not instanceof, so a subclass of CreateAccountActivity still shown
        // does not end the wait.
        app.waitFor("the create-account screen", () -> app.shown().getClass() == CreateAccountActivity.class);
    }
}
