/*
 * Clickable, and onTouchEvent answers true for every event, so each whole gesture stays with this
 * view; it draws nothing itself.
 */
package com.dorrenia.wish.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An empty view that swallows every touch, so that while it is shown the views under it can't be
 * touched.
 */
public class TouchConsumingView extends View {
    public TouchConsumingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
