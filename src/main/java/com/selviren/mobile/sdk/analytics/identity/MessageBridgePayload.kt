/*
 * Wraps a single bridge version string as a "messageBridge" identifier.
 */
package com.selviren.mobile.sdk.analytics.identity

import com.selviren.mobile.sdk.core.webview.WebViewBridgeMessage
import com.selviren.mobile.sdk.core.webview.WebViewInstance

data class MessageBridgePayload(
    private val version: String?
) : Identifier {
    override val type: String
        get() = "messageBridge"

    override val params: Map<String, String?>
        get() {
        return mutableMapOf(
            "version" to version
        )
    }

    companion object {
        /**
         * A null message or a null bridgeData both give a null version rather than throwing.
         */
        fun create(message: WebViewBridgeMessage?): MessageBridgePayload {
            return MessageBridgePayload(version = message?.bridgeData?.version)
        }

        /**
         * Takes the version from a WebViewInstance instead of from a bridge message.
         */
        fun fromWebViewInstance(webViewInstance: WebViewInstance?): MessageBridgePayload =
            MessageBridgePayload(
                version = webViewInstance?.version
            )
    }
}
