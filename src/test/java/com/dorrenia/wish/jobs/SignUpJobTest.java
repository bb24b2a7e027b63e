/*
 * Signs up a new user in one test. It checks the create-account form, sends mismatched passwords
 * that the form refuses, then matching ones, picks a gender on the step that follows and waits for
 * the feed. Progress is checked on screen and on the server, through email-signup call counts and
 * the user's record, which newUser() reads from the server's store. clickButton is the shared way
 * to press a shown Button by its text, and SignInJobTest uses it too.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountActivity;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountFormView;
import com.dorrenia.wish.activity.signup.redesign.SignupFlowActivity;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.databinding.CreateAccountFormBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The create-account screen shows every field of the sign-up and its button; a new user
 * signs up with name, email and password and a click on that button; the browse screen shows the
 * feed, after the step that follows a sign-up (the gender, kept with the profile). Passwords that
 * differ are refused by the form.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpJobTest extends ShopServerJob {
    @Test
    public void signUpShowsTheFeed() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        app.waitFor("the sign-up screen", () -> app.shown() instanceof CreateAccountActivity);
        app.screenshot(new File("target/sign-up-screen.png"));
        CreateAccountFormBinding form = ((CreateAccountFormView) app.shown()
                .findViewById(R.id.login_fragment_create_account_form)).getBinding();
        assertTrue(form.firstNameEditText.isShown());
        assertTrue(form.lastNameEditText.isShown());
        assertTrue(form.emailEditText.isShown());
        assertTrue(form.passwordEditText.isShown());
        assertTrue(form.confirmPasswordEditText.isShown());
        // The country dropdown is part of the binding but must stay hidden on this screen.
        assertFalse(form.countryDropdown.isShown());
        // The sign_in text confirms that this screen offers the way to the sign-in screen.
        assertTrue(app.showsText(app.shown().getString(R.string.sign_in)));

        form.firstNameEditText.setText("Sam");
        form.lastNameEditText.setText("Shopper");
        form.emailEditText.setText("new.shopper@shop.example");
        form.passwordEditText.setText("sam-pass-1");
        // Passwords that differ are refused by the form: its error, and nothing sent.
        form.confirmPasswordEditText.setText("sam-pass-2");
        // The error check reads the confirm field itself. A count of 0 for email-signup shows the
        // mismatch was caught before any request.
        clickButton(app, app.shown().getString(R.string.sign_up));
        assertEquals(app.shown().getString(R.string.passwords_do_not_match),
                String.valueOf(form.confirmPasswordEditText.getError()));
        assertEquals(0, server.callCount("email-signup"));

        // Only the confirmation changes; the other fields keep what was typed above.
        form.confirmPasswordEditText.setText("sam-pass-1");
        clickButton(app, app.shown().getString(R.string.sign_up));

        // The step after sign-up that the stand-in's sign-up flow context describes: the gender.
        app.waitFor("the gender step", () -> app.shown() instanceof SignupFlowActivity
                && app.showsText("Who do you shop for?"));
        app.screenshot(new File("target/sign-up-gender-step.png"));
        ((RadioButton) app.shown().findViewById(R.id.signup_gender_page_male)).setChecked(true);
        // The male radio button was checked directly; Continue is then pressed as a button found
        // by its text.
        clickButton(app, "Continue");
        // newUser() runs on every poll, because the gender reaches the store only after the app
        // sends it. The first name Sam comes from the sign-up itself.
        app.waitFor("the gender kept", () -> newUser().has("gender")
                && "male".equals(newUser().get("gender").getAsString()));
        assertEquals("Sam", newUser().get("first_name").getAsString());

        app.waitFor("the feed's products", () -> app.shown() instanceof BrowseActivity
                && app.showsProductImage("p-lamp") && app.showsProductImage("p-mug"));
        // Still one email-signup call in all, so the refused attempt added none.
        assertEquals(1, server.callCount("email-signup"));
    }

    private static com.google.gson.JsonObject newUser() {
        // Looks up, in the server's store, the user whose id ProfileDataCenter holds, and reads
        // the record afresh on each call.
        return server.store.userNow(ProfileDataCenter.getInstance().getUserId());
    }

    /** Clicks the button of the shown screen that shows the text. */
    static void clickButton(AppDriver app, String text) {
        // Searches the whole window from its decor view for a shown Button whose text matches.
        // contentEquals compares characters, so styled CharSequence text also matches.
        View button = AppDriver.find(app.shown().getWindow().getDecorView(), view -> view instanceof Button
                && view.isShown() && text.contentEquals(((Button) view).getText()));
        // Fails with a message naming the text when no such button shows, before performClick
        // could be called on null.
        assertTrue("a " + text + " button shows", button != null);
        button.performClick();
        // app.settle() runs after the click, before the caller goes on.
        app.settle();
    }
}
