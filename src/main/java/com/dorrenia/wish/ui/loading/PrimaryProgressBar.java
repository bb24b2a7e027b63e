/*
 * Builds an indeterminate spinner tinted with the main_primary colour. The constructors chain down
 * to the platform's default progressBarStyle attribute, so an XML-inflated bar gets the spinner
 * style. The tint is set after super, so it replaces any tint that the style applies.
 */
package com.dorrenia.wish.ui.loading;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;

/**
 * The app's spinning progress indicator, tinted in the primary colour.
 */
public class PrimaryProgressBar extends ProgressBar {
    public PrimaryProgressBar(Context context) {
        this(context, null);
    }

    public PrimaryProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public PrimaryProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
        setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.main_primary)));
    }
}
