/*
 * Makes the slideshow frame square by rewriting the height spec during measurement.
 */
package com.dorrenia.wish.slideshow;

import android.content.Context;

/**
 * SlideshowLayout whose height is measured to match its width.
 */
public class MeasuredSlideshowLayout extends SlideshowLayout {
    public MeasuredSlideshowLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A width of 600 yields an EXACTLY 600 height spec, whatever height the parent asked for.
        int newHeightSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, newHeightSpec);
    }
}
