/*
 * Builds two stacked ThemedButtons in the constructor. Once setup has a form callback, a click on
 * either is reported through that callback as a Facebook or Google login choice. Until setup is
 * called the buttons carry no click listeners and do nothing.
 */
package com.dorrenia.wish.activity.login;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountFormView;
import com.dorrenia.wish.api.service.LoginApi;
import com.dorrenia.wish.ui.button.ThemedButton;

/**
 * The Facebook and Google buttons under the login and sign-up forms.
 */
public class SignInSignUpSocialButtonsLayout extends LinearLayout {
    private final ThemedButton facebookButton;
    private final ThemedButton googleButton;

    public SignInSignUpSocialButtonsLayout(Context context) {
        this(context, null);
    }

    public SignInSignUpSocialButtonsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        facebookButton = new ThemedButton(context);
        facebookButton.setText(R.string.continue_with_facebook);
        addView(facebookButton);
        googleButton = new ThemedButton(context);
        googleButton.setText(R.string.continue_with_google);
        addView(googleButton);
    }

    public void setup(final CreateAccountFormView.FormCallback callback) {
        // A later setup replaces the listeners, so only the last callback receives clicks.
        facebookButton.setOnClickListener(v ->
                callback.onLoginModeSelectedCallback(LoginApi.ApiLoginMode.FACEBOOK, null));
        googleButton.setOnClickListener(v ->
                callback.onLoginModeSelectedCallback(LoginApi.ApiLoginMode.GOOGLE, null));
    }
}
