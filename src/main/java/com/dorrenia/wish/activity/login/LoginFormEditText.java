/*
 * Login form field whose value is always read trimmed and whose error marker uses the field's own
 * hint as its text. This lets a form flag a field without a message of its own.
 */
package com.dorrenia.wish.activity.login;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field of the login and sign-up forms.
 */
public class LoginFormEditText extends AppCompatEditText {
    public LoginFormEditText(Context context) {
        super(context);
    }

    public LoginFormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginFormEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The entered text without surrounding spaces.
     */
    public String getValue() {
        return getText() == null ? "" : getText().toString().trim();
    }

    /**
     * Marks the field as wrong: the error icon with the field's hint as its message.
     */
    public void showError() {
        // A field without a hint gets an empty message.
        setError(getHint() != null ? getHint() : "");
    }
}
