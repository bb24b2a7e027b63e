package com.selviren.mobile.sdk.events

import com.selviren.mobile.sdk.logging.event.AnalyticsEvent
import com.selviren.mobile.sdk.logging.event.LogLevel

/**
 * The receiver is ignored, so any object can build an error event from a name and details.
 */
@Suppress("USELESS_CAST", "KDocMissingDocumentation")
fun Any.createErrorEvent(eventName: String?, errorDetails: String?) = AnalyticsEvent(eventName, errorDetails)

/**
 * The level is fixed to Debug, so the name is the only input.
 */
@Suppress("USELESS_CAST", "KDocMissingDocumentation")
fun Any.createDebugEvent(name: String) = AnalyticsEvent(name, LogLevel.Debug)

@Suppress("USELESS_CAST", "KDocMissingDocumentation")
fun Any.createInfoEvent(name: String) = AnalyticsEvent(name, LogLevel.Info)
