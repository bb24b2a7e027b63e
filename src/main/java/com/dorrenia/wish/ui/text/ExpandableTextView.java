/*
 * Caps the text at three lines from construction. toggle flips the collapsed flag and sets the
 * line limit back to three, or to Integer.MAX_VALUE, which shows every line.
 */
package com.dorrenia.wish.ui.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A text view that starts collapsed to a few lines and can be toggled to show all of its text.
 */
public class ExpandableTextView extends ThemedTextView {
    private static final int COLLAPSED_LINES = 3;

    private boolean collapsed = true;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
    }

    /** True when the full text takes more lines than the collapsed view shows. */
    public boolean isExpandable() {
        // Returns false until the view has been laid out, since getLayout is null before then.
        return getLayout() != null && getLineCount() > COLLAPSED_LINES;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    /** Switches between the collapsed and the full text; the clicked view is not needed. */
    public void toggle(View clickedView) {
        collapsed = !collapsed;
        setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
    }
}
