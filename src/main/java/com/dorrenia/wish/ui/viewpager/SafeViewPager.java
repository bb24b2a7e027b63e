package com.dorrenia.wish.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose touch handling can be locked. Exceptions from touch handling and endFakeDrag end
 * up as "not handled".
 */
public class SafeViewPager extends ViewPager {
    private boolean touchLocked;

    public SafeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the pager up as a carousel: the two pages on each side of the current one stay loaded,
     * so a swipe shows them at once.
     */
    public void setupPager() {
        setOffscreenPageLimit(2);
    }

    public void lockTouch() {
        touchLocked = true;
    }

    public void unlockTouch() {
        touchLocked = false;
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // The v != this check keeps the pager's own tag from blocking its own swipe.
        if (v != this && v.getTag() != null && v.getTag().toString().equals("IMAGE_CAROUSEL")) {
            // a nested image carousel keeps the horizontal scroll to itself
            return true;
        }

        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public void endFakeDrag() {
        try {
            super.endFakeDrag();
        } catch (Throwable e) {
            // errors while ending a fake drag are ignored
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No interception during a fake drag, so touches do not disturb it.
        if (isFakeDragging()) {
            return false;
        }
        if (touchLocked) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            // treat a failing intercept as not intercepted
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // While touch is locked, events return false, so the pager neither scrolls nor
            // consumes them.
            if (!touchLocked) {
                return super.onTouchEvent(ev);
            }
        } catch (Exception e) {
            // treat a failing touch event as not handled
        }
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }
}
