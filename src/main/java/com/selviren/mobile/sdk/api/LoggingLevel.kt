/*
 * Logging levels, either none at all or errors only.
 */
package com.selviren.mobile.sdk.api

enum class LoggingLevel {
    Off,
    Error
}
