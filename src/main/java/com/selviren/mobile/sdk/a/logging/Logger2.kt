/*
 * Keeps process-wide logging settings in a companion object and writes errors to Android's log.
 * Both settings start as Off and Private, so errors are silent until setLoggingLevel is given
 * something other than Off.
 */
package com.selviren.mobile.sdk.a.logging

import android.util.Log
import com.selviren.mobile.sdk.api.LoggingLevel

class Logger {

    companion object {
        private var loggingLevel = LoggingLevel.Off
        private var accessLevel = AccessLevel.Private

        fun setAccessLevel(accessLevel: AccessLevel) {
            Logger.accessLevel = accessLevel
        }

        fun setLoggingLevel(loggingLevel: LoggingLevel) {
            Logger.loggingLevel = loggingLevel
        }

        /**
         * When enabled, it writes to Log.e tagged with the caller's simple class name and returns,
         * for example, "error, Private, msg"; when Off, it writes nothing and returns an empty
         * string.
         */
        fun logError(from: Any, message: String): String {
            if (loggingLevel == LoggingLevel.Off)
                return ""

            Log.e(from.javaClass.simpleName, message)
            return "error, " + accessLevel.name + ", " + message
        }

        fun logDebug(from: Any, message: String): String {
            return ""
        }

        fun error(from: Any, message: String) = logError(from, message)

        fun debug(from: Any, message: String) = logDebug(from, message)

        fun warning(from: Any, message: String) = from.logw(message)
    }
}
