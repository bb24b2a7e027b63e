/*
 * Opens the sign-up screen straight at its sign-in step with a sign-in title. Everything else,
 * including the post-login handling, comes from CreateAccountActivity.
 */
package com.dorrenia.wish.activity.login.signin;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountActivity;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountFragment;

/**
 * Email sign-in: the create-account form at its sign-in step (email and password).
 */
public class SignInActivity extends CreateAccountActivity {
    @Override
    public CreateAccountFragment.LoginStep getFirstLoginStep() {
        return CreateAccountFragment.LoginStep.SIGN_IN;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.sign_in);
    }
}
