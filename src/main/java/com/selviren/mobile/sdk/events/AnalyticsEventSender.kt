/*
 * `logAnalyticEvent` tags the event with the sender's class name under `loggedFrom` and then
 * passes it to the controller's `logEvent`. Any failure, including a controller that was never
 * initialized, is printed rather than thrown. Both object methods forward to it.
 */
package com.selviren.mobile.sdk.events

import com.selviren.mobile.sdk.logging.event.AnalyticsEvent

@Suppress("USELESS_CAST", "KDocMissingDocumentation")
internal fun Any.logAnalyticEvent(event: AnalyticsEvent) {
    try {
        event.withExtra(Pair("loggedFrom", this::class.java.name))
        AnalyticsController.getInstance().logEvent(event)
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}

/**
 * Hands events to the analytics controller, tagged with the sender.
 */
internal object AnalyticsEventSender {
    fun send(from: Any, analyticsEvent: AnalyticsEvent) = from.logAnalyticEvent(analyticsEvent)

    fun sendEvent(from: Any, analyticsEvent: AnalyticsEvent) = send(from, analyticsEvent)
}
