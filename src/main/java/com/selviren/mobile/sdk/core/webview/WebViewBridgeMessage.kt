package com.selviren.mobile.sdk.core.webview

import com.selviren.mobile.sdk.core.communication.WebViewMessage

/**
 * A bridge-level message as analytics describes it: the bridge's own data and the message it
 * carries.
 */
data class WebViewBridgeMessage(
    val action: String?,
    val receiverName: String?,
    val bridgeData: BridgeData?,
    val message: WebViewMessage?
) {
    data class BridgeData(val version: String?, val endpoints: Endpoints?)
    data class Endpoints(val analyticsEndpoint: Endpoint?, val deviceInfo: Endpoint?)
    data class Endpoint(val staging: String?, val production: String?)
}
