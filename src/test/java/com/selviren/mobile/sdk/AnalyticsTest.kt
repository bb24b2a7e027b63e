/*
 * Tests of the SDK's analytics, whose sent events are collected in analytics.events. The first
 * test publishes a configuration, creates a view and checks the controllerInitialized request's
 * path, query and JSON body. The second checks that the level set on AnalyticsController decides
 * which events logEvent sends, and restores the level afterwards because it is shared by the whole
 * controller.
 */
package com.selviren.mobile.sdk

import android.app.Activity
import com.selviren.mobile.sdk.SelvirenTestHost.analytics
import com.selviren.mobile.sdk.SelvirenTestHost.awaitUntil
import com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints.Level
import com.selviren.mobile.sdk.dispatch.DefaultAppDispatchers
import com.selviren.mobile.sdk.events.AnalyticsController
import com.selviren.mobile.sdk.events.createDebugEvent
import com.selviren.mobile.sdk.events.createErrorEvent
import com.selviren.mobile.sdk.events.createInfoEvent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun controllerEventIsBuiltAndSent() {
        SelvirenTestHost.publish("1")
        // Cleared after publishing, so only the events from this view's creation are looked at.
        analytics.events.clear()
        val activity: Activity = SelvirenTestHost.activity()
        SelvirenTestHost.view(activity)
        awaitUntil("controllerInitialized event") { analytics.events.any { it.path.endsWith("/controllerInitialized") } }

        // The last matching event is taken in case an earlier view also logged one.
        val event = analytics.events.last { it.path.endsWith("/controllerInitialized") }
        assertEquals("/v1/in-app/inappsdk-android-v2.0.20/controllerInitialized", event.path)
        // The query must hold a numeric iid, a 36-character sid of hex digits and dashes, and a
        // numeric timestamp, in that order.
        assertTrue(event.query, Regex("iid=\\d+&sid=[0-9a-f-]{36}&timestamp=\\d+").matches(event.query))
        val body = JSONObject(event.body)
        assertEquals("controllerInitialized", body.getJSONObject("meta").getString("eventName"))
        assertEquals("Info", body.getJSONObject("meta").getString("level"))
        assertEquals("payments", body.getJSONObject("commonSdkController").getString("integration"))
        assertEquals("android", body.getJSONObject("device").getString("system"))
    }

    @Test
    fun levelDecidesWhichEventsAreSent() {
        analytics.events.clear() // the events sent go to the stand-in, also when this test runs alone
        val controller = AnalyticsController.initialize(DefaultAppDispatchers())
        try {
            // logEvent returns whether the event was sent: at error level an info event is dropped
            // and an error event goes out.
            AnalyticsController.setLogLevel(Level.error)
            assertFalse(controller.logEvent(createInfoEvent("someInfo")))
            assertTrue(controller.logEvent(createErrorEvent("someError", "details")))
            AnalyticsController.setLogLevel(Level.info)
            assertFalse(controller.logEvent(createDebugEvent("someDebug")))
            assertTrue(controller.logEvent(createInfoEvent("someInfo")))
            // Level off drops even error events.
            AnalyticsController.setLogLevel(Level.off)
            assertFalse(controller.logEvent(createErrorEvent("someError", "details")))
        } finally {
            // The level is set through AnalyticsController itself, not on this instance, so it is
            // reset to info even when an assertion fails.
            AnalyticsController.setLogLevel(Level.info)
        }
    }
}
