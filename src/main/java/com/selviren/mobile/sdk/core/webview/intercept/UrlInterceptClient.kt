/*
 * Extends the default card-scan client to report page start and finish to the WebViewInstance
 * wrapper and to pass a JSON record of each intercepted request to a callback set through
 * setUrlCallback. It also rewrites two kinds of navigation before the WebView loads them.
 */
package com.selviren.mobile.sdk.core.webview.intercept

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.selviren.mobile.sdk.core.webview.WebViewInstance
import org.json.JSONObject

class UrlInterceptClient(

    private val wrapper: WebViewInstance,
    context: Context

) : DefaultInterceptor(context) {

    /**
     * Stays null until setUrlCallback is called, and until then the records built by
     * logNetworkRequest are dropped.
     */
    private var urlCallback: ((String) -> Unit)? = null

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        wrapper.notifyPageFinished()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        wrapper.notifyPageStarted()
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        logNetworkRequest(request)
        return super.shouldInterceptRequest(view, request)
    }

    @TargetApi(21)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return loadUrlOrPdf(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return loadUrlOrPdf(view, url)
    }

    private fun loadUrlOrPdf(view: WebView, url: String): Boolean {
        return when {
            url.contains(".pdf") -> {
                view.loadUrl("https://docs.google.com/viewerng/viewer?url=${Uri.encode(url)}")
                true
            }

            url.startsWith("//") -> {
                view.loadUrl("https:${url}")
                true
            }

            else -> false
        }
    }

    /**
     * Null requests are skipped; below API 21 the record holds only an error note instead of
     * headers, method and URL.
     */
    private fun logNetworkRequest(request: WebResourceRequest?) {
        if (request == null) {
            return
        }

        val event = JSONObject()
        event.put("EVENT_TYPE", "EVENT_NETWORK")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            event.put("Headers", request.requestHeaders.toString())
            event.put("Method", request.method)
            event.put("Url", request.url)
        } else {
            event.put("Error", "This feature is only available for Android version >= Lollipop (Api 21)")
        }

        urlCallback?.invoke(event.toString())
    }

    fun setUrlCallback(callback: (String) -> Unit) {
        this.urlCallback = callback
    }
}
