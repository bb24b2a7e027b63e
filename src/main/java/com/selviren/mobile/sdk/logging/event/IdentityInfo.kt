/*
 * Snapshots a WebView's URL and hash code once, when constructed.
 */
package com.selviren.mobile.sdk.logging.event

import android.webkit.WebView

internal class IdentityInfo(webView: WebView) {
    val url = webView.url
    val webViewHash = webView.hashCode()
}
