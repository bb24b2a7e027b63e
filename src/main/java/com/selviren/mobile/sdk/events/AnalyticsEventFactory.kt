/*
 * Provides extension functions that build `AnalyticsEvent` objects by severity: error events take
 * a details string, while debug and info events take a `LogLevel`. `AnalyticsEventFactory`
 * forwards to these functions with the sender as receiver. Its `createEvent` yields an info event
 * and its `create` yields an error event.
 */
package com.selviren.mobile.sdk.events

import com.selviren.mobile.sdk.logging.event.AnalyticsEvent
import com.selviren.mobile.sdk.logging.event.LogLevel

@Suppress("USELESS_CAST", "KDocMissingDocumentation")
internal fun Any.createErrorEvent(eventName: String, errorDetails: String) = AnalyticsEvent(eventName, errorDetails)

@Suppress("USELESS_CAST", "KDocMissingDocumentation")
internal fun Any.createDebugEvent(name: String) = AnalyticsEvent(name, LogLevel.Debug)

@Suppress("USELESS_CAST", "KDocMissingDocumentation")
internal fun Any.createInfoEvent(name: String) = AnalyticsEvent(name, LogLevel.Info)

/**
 * Builds analytics events for a sender object.
 */
internal object AnalyticsEventFactory {
    fun createErrorEvent(from: Any, eventName: String, message: String) = from.createErrorEvent(eventName, message)

    fun createDebugEvent(from: Any, eventName: String) = from.createDebugEvent(eventName)

    fun createInfoEvent(from: Any, eventName: String) = from.createInfoEvent(eventName)

    fun createEvent(from: Any, eventName: String) = from.createInfoEvent(eventName)

    fun create(origin: Any, type: String, message: String) = origin.createErrorEvent(type, message)
}
