/*
 * Triggers one vibration of the given length through the application's Vibrator service.
 */
package com.dorrenia.wish.util2;

import android.content.Context;
import android.os.Vibrator;

import com.dorrenia.wish.application.WishApplication;

/**
 * A short vibration as touch feedback.
 */
public final class HapticUtil {
    private HapticUtil() {
    }

    public static void vibrate(long millis) {
        Vibrator vibrator = (Vibrator) WishApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        // On devices with no vibrator, or no service, the call does nothing.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(millis);
        }
    }
}
