/*
 * Builds a "meta" identifier that stamps an event with its time, name, shared session ID and log
 * level. sessionId and level are non-null, so those two params always have values.
 */
package com.selviren.mobile.sdk.analytics.identity

import com.selviren.mobile.sdk.events.AnalyticsController
import com.selviren.mobile.sdk.logging.event.LogLevel

class MetaPayload(
    private val timestamp: String?,
    private val eventName: String?,
    private val sessionId: String,
    private val level: LogLevel
) : Identifier {
    override val type: String
        get() = "meta"

    override val params: Map<String, String?>
        get() {
        return mutableMapOf(
            "timestamp" to timestamp,
            "eventName" to eventName,
            "sessionId" to sessionId,
            "level" to level.name
        )
    }

    companion object {
        fun create(eventName: String, level: LogLevel): MetaPayload {
            // This gives seconds with a fractional part, and %f prints six decimals: 1700000000123
            // ms becomes "1700000000.123000". It uses the default locale, so the decimal separator
            // can differ between locales.
            val timestamp = String.format("%f", System.currentTimeMillis() / 1000.0)
            // Every payload gets the session ID from AnalyticsController, so payloads created in
            // the same session share it.
            val sessionId = AnalyticsController.getOrCreateSessionId()

            return MetaPayload(
                timestamp = timestamp,
                eventName = eventName,
                sessionId = sessionId,
                level = level
            )
        }
    }
}
