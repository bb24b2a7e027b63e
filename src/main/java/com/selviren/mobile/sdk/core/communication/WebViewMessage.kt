package com.selviren.mobile.sdk.core.communication

import com.selviren.mobile.sdk.core.webview.WebViewInstance
import java.util.UUID

/**
 * A message between the native side and a web view component. The bridge carries it as JSON with
 * these field names.
 */
data class WebViewMessage(
    val action: String,
    val sender: String,
    val recipient: String?,
    val messageId: String?,
    val params: Map<String, String?>
) {
    /**
     * The web view instance the message came from; null for messages built natively. Not sent.
     */
    @Transient
    var wrapper: WebViewInstance? = null

    companion object {
        fun generateId(): String = UUID.randomUUID().toString()
    }
}
