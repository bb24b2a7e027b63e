/*
 * Writes formatted messages to the Android log under one fixed tag, dropping any whose level is
 * below AppConfig.getLogLevel(). logForced can also pass a message that meets the static floor in
 * level. Formatting and logging failures are swallowed, so callers never see an exception.
 */
package app.logging;

import android.util.Log;

import app.config.AppConfig;

public class Logger {
    /**
     * Floor used only by forced calls: with Log.ERROR (6), logForced at ERROR or ASSERT prints
     * even when AppConfig's level is higher.
     */
    private static int level = Log.ERROR;

    public static void logDebug(String message, Object... args) {
        logInternal(Log.DEBUG, null, message, args);
    }

    private static void logInternal(int level, Throwable t, String message, Object[] args) {
        print(false, level, t, message, args);
    }

    public static void logInfo(String message, Object... args) {
        logInternal(Log.INFO, null, message, args);
    }

    public static void logError(String message, Object... args) {
        logInternal(Log.WARN, null, message, args);
    }

    public static void logException(Throwable t, String message, Object... args) {
        logInternal(Log.WARN, t, message, args);
    }

    public static void logForced(int level, String message, Object... args) {
        print(true, level, null, message, args);
    }

    private static boolean isLevelPrintable(int _level) {
        return level <= _level;
    }

    private static boolean isLevelEnabled(int _level) {
        return AppConfig.getLogLevel() <= _level;
    }

    private static void print(boolean force, int level, Throwable t, String message, Object[] args) {
        try {
            if (isLevelEnabled(level) || (force && isLevelPrintable(level))) {
                // A message with an unmatched format specifier throws here, and the catch below
                // drops it.
                message = String.format(message, args);
                if (t != null) {
                    message += "\n" + Log.getStackTraceString(t);
                }
                Log.println(level, "com.example.sdk", message);
            }
        } catch (Exception e) {
        }
    }
}
