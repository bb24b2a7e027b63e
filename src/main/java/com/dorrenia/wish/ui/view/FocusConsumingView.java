/*
 * A blank view that is made focusable, both from keys and in touch mode, as soon as it is
 * constructed, so it can take focus itself.
 */
package com.dorrenia.wish.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FocusConsumingView extends View {
    public FocusConsumingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupFocus();
    }

    private void setupFocus() {
        setFocusable(true);
        setFocusableInTouchMode(true);
    }
}
