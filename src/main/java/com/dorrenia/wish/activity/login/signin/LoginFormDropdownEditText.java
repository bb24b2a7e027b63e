/*
 * Login form field that can't take focus when built from layout attributes, so the keyboard can't
 * type into it and its text has to be set by code.
 */
package com.dorrenia.wish.activity.login.signin;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrenia.wish.activity.login.LoginFormEditText;

/**
 * A form field whose value is picked from a list, such as the country.
 */
public class LoginFormDropdownEditText extends LoginFormEditText {
    public LoginFormDropdownEditText(Context context) {
        // When built from code with this constructor, the field keeps its default focusability.
        super(context);
    }

    public LoginFormDropdownEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
    }

    public LoginFormDropdownEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(false);
    }
}
