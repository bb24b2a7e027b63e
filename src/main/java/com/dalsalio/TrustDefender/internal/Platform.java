/*
 * Holds process-wide constants and one switch. SDK_INT is copied from Build once, when its class
 * loads, and Settings2's enabled flag is volatile so a change made on one thread is seen by
 * collectors on other threads.
 */
package com.dalsalio.TrustDefender.internal;

import android.os.Build;

/**
 * Platform facts and switches read by the collectors.
 */
final class Platform {
    private Platform() {
    }

    /** Whether the screen state is read at all. */
    static final class Settings2 {
        static volatile boolean enabled = true;

        static boolean isEnabled() {
            return enabled;
        }
    }

    static final class BuildInfo {
        static final class Version {
            static final int SDK_INT = Build.VERSION.SDK_INT;
        }

        static final class VersionCodes {
            static final int KITKAT_WATCH = 20;
        }
    }
}
