package com.dorrenia.wish.util2;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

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
        return Math.round(MIN_WIDTH_BREAKPOINT_DP * metrics(context).density);
    }

    /**
     * The width from which a screen shows two panes side by side: 600dp.
     */
    public static int getSplitWidth(Context context) {
        return (int) (600 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A screen at least 720dp wide fits one more feed column.
     */
    public static boolean isLargeScreen() {
        return WishApplication.getInstance().getResources().getConfiguration().screenWidthDp >= 720;
    }

    public static boolean isLandscape() {
        return WishApplication.getInstance().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }
}
