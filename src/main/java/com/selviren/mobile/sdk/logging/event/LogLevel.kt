package com.selviren.mobile.sdk.logging.event

/**
 * List of the log/tracking event levels.
 */
enum class LogLevel {
    /**
     * Error is the level that makes AnalyticsEvent build an ErrorEvent.
     */
    Error,
    Info,
    Debug
}
