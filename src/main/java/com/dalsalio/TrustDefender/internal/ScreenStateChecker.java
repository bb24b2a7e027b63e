/*
 * Tells whether the device screen is interactive, and answers true whenever the state cannot be
 * read.
 */
package com.dalsalio.TrustDefender.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.PowerManager;

import javax.annotation.Nonnull;

class ScreenStateChecker {
    private static final String TAG = Logger.tagFor(ScreenStateChecker.class);

    @TargetApi(20)
    static boolean isScreenInteractive(@Nonnull final Context context) {
        // When the Platform.Settings2 switch is off, the check is skipped and the screen is
        // reported as interactive.
        if (!Platform.Settings2.isEnabled()) {
            return true;
        }
        // PowerManager.isInteractive is called only from API 20 (KITKAT_WATCH) on. Older versions,
        // a missing or non-PowerManager service, and any exception all fall through to true.
        if (Platform.BuildInfo.Version.SDK_INT >= Platform.BuildInfo.VersionCodes.KITKAT_WATCH) {
            try {
                final Object powerServiceObject = context.getSystemService(Context.POWER_SERVICE);
                if (powerServiceObject != null && powerServiceObject instanceof PowerManager) {
                    final PowerManager powerManager = (PowerManager) powerServiceObject;
                    return powerManager.isInteractive();
                }
            } catch (SecurityException e) {
                /* fail silently */
            } catch (Exception e) {
                Logger.log(TAG, e.toString());
            }
        }
        return true;
    }
}
