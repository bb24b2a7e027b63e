package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountActivity;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountFormView;
import com.dorrenia.wish.databinding.CreateAccountFormBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: sign up with name, email and password; the browse screen shows the feed. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest extends ShopServerJob {
    @Test
    public void signUpShowsTheFeed() {
        AppDriver app = new AppDriver();
        app.launch();
        app.waitFor("the sign-up screen", () -> app.shown() instanceof CreateAccountActivity);
        CreateAccountFormBinding form = ((CreateAccountFormView) app.shown()
                .findViewById(R.id.login_fragment_create_account_form)).getBinding();
        form.firstNameEditText.setText("Sam");
        form.lastNameEditText.setText("Shopper");
        form.emailEditText.setText("sam@shop.example");
        form.passwordEditText.setText("sam-pass-1");
        form.confirmPasswordEditText.setText("sam-pass-1");
        assertTrue(form.signUpButton.isShown());
        form.signUpButton.performClick();

        app.waitFor("the feed's products", () -> app.shown() instanceof BrowseActivity
                && app.showsProductImage("p-lamp") && app.showsProductImage("p-mug"));
        assertEquals(1, server.callCount("email-signup"));
    }
}
