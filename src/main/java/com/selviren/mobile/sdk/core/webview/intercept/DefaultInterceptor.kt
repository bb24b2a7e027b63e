/*
 * Answers card-scan bridge calls with fixed replies: scanning is always reported disabled, and
 * scan requests are echoed back with only the id.
 */
package com.selviren.mobile.sdk.core.webview.intercept

import android.content.Context
import android.webkit.WebResourceResponse

open class DefaultInterceptor(context: Context) : CardScanWebViewClient() {

    override fun fetchResponse(url: String?): WebResourceResponse? = createJsonResponse(url, false)

    override fun fetchFallbackResponse(url: String?): WebResourceResponse? = createRequestResponse(url, null)
}
