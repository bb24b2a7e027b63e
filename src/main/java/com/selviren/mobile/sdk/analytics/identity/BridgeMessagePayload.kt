/*
 * Flattens a WebViewBridgeMessage into a bridgeMessage identifier whose params hold seven nullable
 * strings: the action, the receiver name, the bridge version, and the staging and production
 * values of the analytics and device info endpoints. The constructor is private, so instances come
 * only from fromBridgeMessage.
 */
package com.selviren.mobile.sdk.analytics.identity

import com.selviren.mobile.sdk.core.webview.WebViewBridgeMessage

internal class BridgeMessagePayload private constructor(
    private val action: String?,
    private val receiverName: String?,
    private val bridgeVersion: String?,
    private val bridgeEndpointsAnalyticEndpointStaging: String?,
    private val bridgeEndpointsAnalyticEndpointProduction: String?,
    private val bridgeEndpointsDeviceInfoStaging: String?,
    private val bridgeEndpointsDeviceInfoProduction: String?
) : Identifier {

    override val type = "bridgeMessage"
    /**
     * A getter, so each access builds a new map from the stored fields; absent values stay in the
     * map as null entries rather than being dropped.
     */
    override val params
        get() = mapOf(
            "action" to action,
            "receiverName" to receiverName,
            "bridgeVersion" to bridgeVersion,
            "bridgeEndpointsAnalyticEndpointStaging" to bridgeEndpointsAnalyticEndpointStaging,
            "bridgeEndpointsAnalyticEndpointProduction" to bridgeEndpointsAnalyticEndpointProduction,
            "bridgeEndpointsDeviceInfoStaging" to bridgeEndpointsDeviceInfoStaging,
            "bridgeEndpointsDeviceInfoProduction" to bridgeEndpointsDeviceInfoProduction
        )

    companion object {

        // Accepts a null message and null nested objects, since each safe-call chain yields null
        // at the first missing level; for example, a message without bridgeData gives a payload
        // with only action and receiverName set.
        fun fromBridgeMessage(bridgeMessage: WebViewBridgeMessage?): BridgeMessagePayload {
            return BridgeMessagePayload(
                action = bridgeMessage?.action,
                receiverName = bridgeMessage?.receiverName,
                bridgeVersion = bridgeMessage?.bridgeData?.version,
                bridgeEndpointsAnalyticEndpointStaging = bridgeMessage?.bridgeData?.endpoints?.analyticsEndpoint?.staging,
                bridgeEndpointsAnalyticEndpointProduction = bridgeMessage?.bridgeData?.endpoints?.analyticsEndpoint?.production,
                bridgeEndpointsDeviceInfoStaging = bridgeMessage?.bridgeData?.endpoints?.deviceInfo?.staging,
                bridgeEndpointsDeviceInfoProduction = bridgeMessage?.bridgeData?.endpoints?.deviceInfo?.production
            )
        }
    }
}
