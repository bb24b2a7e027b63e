/*
 * A ListView for use inside a bottom sheet. While scrolled down it keeps scroll gestures for
 * itself; at the top it lets ancestors take them, so the sheet can be dragged.
 */
package com.dorrenia.wish.dialog.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ListView;

public class WishNestedBottomSheetListView extends ListView {
    public WishNestedBottomSheetListView(Context context, AttributeSet set) {
        super(context, set);
    }

    /**
     * True only when rows exist and the list is off its top, meaning the first visible row isn't 0
     * or row 0's top isn't at 0.
     */
    public boolean isNotAtTop() {
        return getChildCount() > 0
                && (getFirstVisiblePosition() != 0 || getChildAt(0).getTop() != 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (isNotAtTop() && parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (isNotAtTop() && parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }
}
