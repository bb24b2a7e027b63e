/*
 * Reads sizes and configuration from Android resources: those of a supplied context where a method
 * takes one, otherwise the application's. Pixel sizes come from DisplayMetrics and the dp checks
 * from Configuration, which follow the current orientation. getMinWidthBreakpoint and
 * getSplitWidth convert the same 600dp but round differently.
 */
package com.dorrenia.wish.util2;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;

import com.dorrenia.wish.application.WishApplication;

/**
 * Sizes of the screen the app runs on, in pixels.
 */
public class ScreenUtil {
    /**
     * Screens narrower than this (600dp, the usual tablet breakpoint) get the compact layouts.
     */
    private static final int MIN_WIDTH_BREAKPOINT_DP = 600;

    private static DisplayMetrics metrics(Context context) {
        // A null context falls back to the application's resources. getSplitWidth, isTablet and
        // getScrollThreshold bypass this fallback, so they need a non-null context.
        return (context != null ? context : WishApplication.getInstance()).getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(null);
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getDisplayWidth() {
        return getScreenWidth(null);
    }

    public static int getMinWidthBreakpoint(Context context) {
        // Rounds to the nearest pixel: at density 1.33125, 600dp is 798.75px, which becomes 799.
        return Math.round(MIN_WIDTH_BREAKPOINT_DP * metrics(context).density);
    }

    /**
     * The width from which a screen shows two panes side by side: 600dp.
     */
    public static int getSplitWidth(Context context) {
        // Truncates instead of rounding, so at density 1.33125 this gives 798, one below
        // getMinWidthBreakpoint.
        return (int) (MIN_WIDTH_BREAKPOINT_DP * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A screen at least 720dp wide fits one more feed column.
     */
    public static boolean isLargeScreen() {
        // screenWidthDp is the current width, so the answer can change when the device rotates.
        return WishApplication.getInstance().getResources().getConfiguration().screenWidthDp >= 720;
    }

    /**
     * A tablet: its shorter side is at least 600dp.
     */
    public static boolean isTablet(Context context) {
        // smallestScreenWidthDp is the same in both orientations, so rotation alone does not
        // change this answer.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= MIN_WIDTH_BREAKPOINT_DP;
    }

    /**
     * A screen of Android's small size class.
     */
    public static boolean isSmallScreen() {
        // The mask keeps only the size-class bits of screenLayout and drops its other flags, such
        // as layout direction.
        int size = WishApplication.getInstance().getResources().getConfiguration().screenLayout
                & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
        return size == android.content.res.Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    /**
     * Whether the app is laid out right to left (its locale reads that way).
     */
    public static boolean isRtl() {
        return WishApplication.getInstance().getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isLandscape() {
        return WishApplication.getInstance().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * The height of the system status bar, which the map's controls are kept below; 0 where the
     * system names no such dimension.
     */
    public static int getStatusBarHeight() {
        android.content.res.Resources resources = WishApplication.getInstance().getResources();
        // Looked up by name, because status_bar_height is not part of the public android.R.dimen.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    /**
     * The scroll distance over which a scrolling form's toolbar fades in: the action bar's height.
     */
    public static int getScrollThreshold(Context context) {
        android.util.TypedValue value = new android.util.TypedValue();
        // With true, resolveAttribute follows references to the final value. It returns false when
        // the theme does not define the attribute, which leaves the threshold at 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            // Converts the packed dimension into pixels using this context's metrics.
            return android.util.TypedValue.complexToDimensionPixelSize(value.data, metrics(context));
        }
        return 0;
    }
}
