package com.dorrenia.wish.activity.login.signin;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountActivity;

/**
 * Email sign-in: the create-account form, whose email step moves to the password step of an
 * existing account.
 */
public class SignInActivity extends CreateAccountActivity {
    @Override
    public String getActionBarTitle() {
        return getString(R.string.sign_in);
    }
}
