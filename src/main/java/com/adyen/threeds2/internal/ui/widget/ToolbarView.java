/*
 * A horizontal LinearLayout holding a title TextView and a cancel Button, both created in the
 * constructor. The public setters pass text, colour, typeface or size straight to one of those two
 * children.
 */
package com.adyen.threeds2.internal.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;

/**
 * The challenge screen's toolbar: a title and a cancel button.
 */
public final class ToolbarView extends LinearLayout {

    private final TextView title;
    private final Button cancelButton;

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        title = new TextView(context);
        // Width 0 with weight 1 makes the title take all the width the button leaves, which pushes
        // the button to the end of the row.
        title.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        cancelButton = new Button(context);
        // The fixed resource id lets other code find the button with findViewById.
        cancelButton.setId(R.id.threeds_toolbar_cancel);
        cancelButton.setText(R.string.threeds_cancel);
        addView(title);
        addView(cancelButton);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setCancelButtonText(CharSequence text) {
        cancelButton.setText(text);
    }

    public void setTitleTextColor(int color) {
        title.setTextColor(color);
    }

    public void setCancelButtonTextColor(int color) {
        cancelButton.setTextColor(color);
    }

    public void setTitleTypeface(Typeface typeface) {
        title.setTypeface(typeface);
    }

    public void setCancelButtonTextTypeface(Typeface typeface) {
        cancelButton.setTypeface(typeface);
    }

    public void setTitleFontSize(int size) {
        // The size is read in scaled pixels, so 16 gives 16sp and follows the user's font scale.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
