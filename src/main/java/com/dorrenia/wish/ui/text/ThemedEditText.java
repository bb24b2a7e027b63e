/*
 * Adds nothing to AppCompatEditText; each constructor passes its arguments straight to the
 * matching superclass constructor, and ErrorableThemedEditText builds on it.
 */
package com.dorrenia.wish.ui.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field.
 */
public class ThemedEditText extends AppCompatEditText {
    public ThemedEditText(Context context) {
        super(context);
    }

    public ThemedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
