/*
 * Answers device-class questions from the application's current configuration.
 */
package com.dorrenia.wish.util2;

import com.dorrenia.wish.application.WishApplication;

/**
 * What kind of device the app runs on.
 */
public class DeviceUtil {
    /**
     * A tablet is a device whose shorter side is at least 600dp.
     */
    public static boolean isTablet() {
        // smallestScreenWidthDp is the shorter side, so the answer does not change when the device
        // rotates.
        return WishApplication.getInstance().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Only tablets rotate; phones stay in portrait, so orientation is tracked on tablets alone.
     */
    public static boolean isOrientationTrackingSupported() {
        return isTablet();
    }
}
