/*
 * Adds nothing to AppCompatButton. Its three constructors pass straight to the superclass, so the
 * button can be made in code or inflated from layout XML, with or without a default style
 * attribute.
 */
package com.dorrenia.wish.ui.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button.
 */
public class ThemedButton extends AppCompatButton {
    public ThemedButton(Context context) {
        super(context);
    }

    public ThemedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
