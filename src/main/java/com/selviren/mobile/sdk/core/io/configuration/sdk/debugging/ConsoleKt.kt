/*
 * Turns configuration strings into AccessLevel and LoggingLevel values by capitalizing them and
 * matching enum constant names; any string with no match, including an empty one, is logged as an
 * error and replaced by Private or Off.
 */
@file:JvmName("ConsoleKt")

package com.selviren.mobile.sdk.core.io.configuration.sdk.debugging

import com.selviren.mobile.sdk.api.LoggingLevel
import com.selviren.mobile.sdk.a.logging.AccessLevel
import com.selviren.mobile.sdk.a.logging.Logger

/**
 * Converts [String] to [AccessLevel]
 */
internal fun String.toKlarnaAccessLevel(): AccessLevel {
    val accessLevelString = this
    return try {
        // capitalize uppercases only the first character, so "private" becomes "Private"; valueOf
        // is case-sensitive and throws when no constant matches.
        AccessLevel.valueOf(accessLevelString.capitalize())
    } catch (anyException: Throwable) {
        Logger.error(
            accessLevelString,
            "Invalid access level: $accessLevelString. " +
                "Setting it to Private."
        )
        AccessLevel.Private
    }
}

/**
 * Converts [String] to [LoggingLevel]
 */
internal fun String.toKlarnaLoggingLevel(): LoggingLevel {
    val loggingLevelString = this
    return try {
        // The same lookup as above, so "off" resolves to Off.
        LoggingLevel.valueOf(loggingLevelString.capitalize())
    } catch (anyException: Throwable) {
        Logger.error(
            loggingLevelString,
            "Invalid logging level: $loggingLevelString. " +
                "Setting it to Off."
        )
        LoggingLevel.Off
    }
}
