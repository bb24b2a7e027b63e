/*
 * Thin wrappers over android.util.Log. Tags are "TD/" plus the class's simple name, messages go
 * out at debug level, and errors go out at error level with the throwable's stack trace.
 */
package com.dalsalio.TrustDefender.internal;

import android.util.Log;

/**
 * Log output of the profiling SDK, one tag per class.
 */
final class Logger {
    private static final String PREFIX = "TD/";

    private Logger() {
    }

    static String tagFor(Class<?> type) {
        return PREFIX + type.getSimpleName();
    }

    static String createTag(Class<?> type) {
        return tagFor(type);
    }

    static void log(String tag, String message) {
        Log.d(tag, message);
    }

    static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
