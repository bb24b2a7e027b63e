package com.selviren.mobile.sdk.analytics.identity

import com.selviren.mobile.sdk.core.webview.WebViewInstance

/**
 * An implementation of [Identifier] for identifying a WebView wrapper.
 */
internal class WrapperIdentifier(private val instanceId: String?) : Identifier {

    /** Type of the identifier **/
    override val type: String
        get() = "webViewWrapper"

    /** Extra details for the identifier **/
    override val params: Map<String, String?>
        get() = mapOf("wrapperInstanceId" to instanceId)

    internal companion object {

        /**
         * Creates a [WrapperIdentifier] from the passed [webViewInstance]
         */
        fun create(webViewInstance: WebViewInstance?): WrapperIdentifier {
            // A null webViewInstance gives a null id. The "wrapperInstanceId" key is still present
            // in params, so callers always see the same key set.
            return WrapperIdentifier(webViewInstance?.instanceId)
        }
    }
}
