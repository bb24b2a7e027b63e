/*
 * Reports the instance id and receiver name of an event's view under the type "viewInfo". Either
 * value may be null.
 */
package com.selviren.mobile.sdk.common.logging.event.payload

import com.selviren.mobile.sdk.analytics.identity.Identifier
import com.selviren.mobile.sdk.core.webview.WebViewBridgeMessage
import com.selviren.mobile.sdk.core.webview.WebViewInstance

/**
 * The view an event concerns: the web view instance, or the receiver of a bridge message.
 */
internal class ViewInfoPayload private constructor(
    private val instanceId: String?,
    private val receiverName: String?
) : Identifier {
    override val type = "viewInfo"

    override val params
        get() = mapOf("instanceId" to instanceId, "receiverName" to receiverName)

    companion object {
        // Every step is null-safe, so a null bridge or message gives null for both values.
        fun create(bridge: WebViewBridgeMessage?) =
            ViewInfoPayload(bridge?.message?.wrapper?.instanceId, bridge?.receiverName)

        // A web view alone has no receiver, so receiverName is always null from this factory.
        fun create(wrapper: WebViewInstance?) = ViewInfoPayload(wrapper?.instanceId, null)
    }
}
