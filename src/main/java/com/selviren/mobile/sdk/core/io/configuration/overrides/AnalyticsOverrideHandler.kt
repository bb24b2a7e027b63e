/*
 * Applies the analytics part of a selected config override. It sets the analytics log level right
 * away, then merges the override's endpoint URLs and level with those from the configuration file
 * and passes the result to the analytics controller. Any failure is logged and sent as an
 * analytics event rather than thrown to the caller.
 */
package com.selviren.mobile.sdk.core.io.configuration.overrides

import com.selviren.mobile.sdk.core.io.configuration.ConfigFile
import com.selviren.mobile.sdk.core.io.configuration.sdk.OverrideProperty
import com.selviren.mobile.sdk.core.io.configuration.sdk.endpoints.EndPoints
import com.selviren.mobile.sdk.events.AnalyticsController
import com.selviren.mobile.sdk.events.AnalyticsEventFactory
import com.selviren.mobile.sdk.events.AnalyticsEventSender
import com.selviren.mobile.sdk.a.logging.Logger

internal class AnalyticsOverrideHandler : OverrideFeatureHandler {

    override fun handle(file: ConfigFile?, property: OverrideProperty?) {
        try {
            // A null property, or one without analytics settings, leaves analytics untouched.
            property?.analytics?.let { overrideAnalytics ->
                overrideAnalytics.level?.let { AnalyticsController.setLogLevel(it) }

                val fileAnalyticsEndpoints: EndPoints? = file?.configuration?.klarnaSdk?.analytics
                // Each field prefers the override value and falls back to the file value, so an
                // override that sets only the test URL keeps the file's production URL.
                val testEndPointUrl =
                    overrideAnalytics.testEndpointUrl
                        ?: fileAnalyticsEndpoints?.testEndpointUrl
                val prodEndPointUrl =
                    overrideAnalytics.prodEndPointUrl
                        ?: fileAnalyticsEndpoints?.prodEndPointUrl
                val level =
                    overrideAnalytics.level
                        ?: fileAnalyticsEndpoints?.level

                val updatedPoints = EndPoints(
                    testEndpointUrl = testEndPointUrl,
                    prodEndPointUrl = prodEndPointUrl,
                    level = level
                )
                AnalyticsController.getInstance().updateAnalyticsUrl(updatedPoints)
            }
        } catch (exception: Throwable) {
            val message = "Failed to handle analytics config override, exception: ${exception.message}"
            Logger.error(this, message)
            val analyticsEvent = AnalyticsEventFactory.create(
                origin = this,
                type = "failedToOverrideAnalytics",
                message = message
            )
            AnalyticsEventSender.send(this, analyticsEvent)
        }
    }
}
