package com.selviren.mobile.sdk.analytics.identity

import com.selviren.mobile.sdk.logging.event.IdentityInfo

/**
 * An implementation of [Identifier] for identifying a WebView.
 */
internal class WebViewIdentifier private constructor(private val url: String?, private val instanceId: String?) :
    Identifier {

    /** Type of the identifier **/
    override val type: String
        get() = "webView"

    /** Extra details for the identifier **/
    override val params: Map<String, String?>
        get() {
            // A new map is built on each read. Both keys are always present, even when their
            // values are null.
            return mapOf(
                "webViewUrl" to url,
                "webViewInstanceId" to instanceId
            )
        }

    companion object {

        /**
         * Creates a [WebViewIdentifier] from the passed [identityInfo]
         */
        fun create(identityInfo: IdentityInfo?): WebViewIdentifier {
            // A null identityInfo still yields an identifier, with both params mapped to null
            // rather than missing.
            return identityInfo?.let {
                // The instance id goes through toString(), so a non-null identityInfo always
                // supplies a String id here.
                WebViewIdentifier(identityInfo.url, identityInfo.webViewHash.toString())
            } ?: WebViewIdentifier(null, null)
        }
    }
}
