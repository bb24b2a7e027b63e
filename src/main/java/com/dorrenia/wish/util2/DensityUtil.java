/*
 * Converts dp to pixels and back using the application's display metrics, where pixels equal dp
 * times density.
 */
package com.dorrenia.wish.util2;

import android.util.TypedValue;

import com.dorrenia.wish.application.WishApplication;

/**
 * Converts between dp and pixels with the display's density.
 */
public class DensityUtil {
    private static float density() {
        return WishApplication.getInstance().getResources().getDisplayMetrics().density;
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                WishApplication.getInstance().getResources().getDisplayMetrics());
    }

    public static float dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static float pxToDp(float px) {
        return px / density();
    }

    /**
     * Rounded to the nearest pixel: 10.5 dp at density 1.5 is 15.75 px, which becomes 16.
     */
    public static int dip(float dp) {
        return Math.round(dpToPx(dp));
    }
}
