/*
 * A vertical LinearLayout whose first child is a header TextView built in the constructor. Both
 * setters style only that header, and the state indicator colour is applied as the header's text
 * colour.
 */
package com.adyen.threeds2.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An information section of the challenge screen: a header line with an expand/collapse
 * indicator, over its text.
 */
public final class ExpandableInfoTextView extends LinearLayout {

    private final TextView header;

    public ExpandableInfoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        addView(header);
    }

    public void setHeaderBackgroundColor(int color) {
        header.setBackgroundColor(color);
    }

    public void setStateIndicatorColor(int color) {
        header.setTextColor(color);
    }
}
