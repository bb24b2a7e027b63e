/*
 * Makes a pager wrap its height around its pages when the parent gives an AT_MOST height: after
 * the normal measure it remeasures the first page, or every page in tallest_child mode, capped at
 * that first result, and measures itself again with the height found as an exact size. The mode
 * comes from a string layout attribute read once in the constructor.
 */
package com.dorrenia.wish.ui.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.dorrenia.wish.Styleables;

public class SafeWrappingViewPager extends SafeViewPager {
    private enum HeightMode {
        FIRST_CHILD,
        TALLEST_CHILD
    }

    private HeightMode heightMode = HeightMode.FIRST_CHILD;

    public SafeWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only index 0 is read; a missing or unrecognized value keeps FIRST_CHILD.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.safeWrappingViewPagerAttrs);
        if (a.hasValue(0)) {
            String heightModeValue = a.getString(0);
            if (heightModeValue != null) {
                switch (heightModeValue) {
                    case "first_child":
                        heightMode = HeightMode.FIRST_CHILD;
                        break;
                    case "tallest_child":
                        heightMode = HeightMode.TALLEST_CHILD;
                        break;
                }
            }
        }
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // EXACTLY and UNSPECIFIED heights keep the first measure result unchanged.
        if (mode == MeasureSpec.AT_MOST) {
            int height = 0;
            // The first pass height is the cap each page is measured against.
            int maxSize = getMeasuredHeight();
            int childCount = getChildCount();
            View child;
            // With no pages the pager ends up 0 high.
            if (childCount > 0) {
                switch (heightMode) {
                    case TALLEST_CHILD:
                        // Example: pages measuring 200, 350 and 280 give a pager height of 350.
                        for (int childIndex = 0; childIndex < childCount; childIndex++) {
                            child = getChildAt(childIndex);
                            child.measure(widthMeasureSpec,
                                    MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.AT_MOST));
                            int h = child.getMeasuredHeight();
                            height = Math.max(h, height);
                        }
                        break;
                    case FIRST_CHILD:
                        child = getChildAt(0);
                        child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxSize,
                                MeasureSpec.AT_MOST));
                        height = child.getMeasuredHeight();
                        break;
                }
            }
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
