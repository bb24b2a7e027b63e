package com.selviren.mobile.sdk.core.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.sdkinfo.evaluateJavascriptCompat
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * A web view registered with the SDK. Its page reaches the native side through the JavaScript
 * interface [BRIDGE_NAME]: `NativeBridge.postMessage(JSON.stringify(message))`, and gets native
 * messages as `window.postMessage(message, '*')`.
 */
class WebViewInstance internal constructor(
    webView: WebView,
    val ownership: WebViewOwnership,
    private val manager: WebViewManager
) {
    private val webViewRef = WeakReference(webView)

    val webView: WebView?
        get() = webViewRef.get()

    val instanceId: String = UUID.randomUUID().toString()

    /** The bridge version the page reported in its messages, if any. */
    var version: String? = null

    var isClosed = false

    /** True once the page has finished loading; messages are posted only then. */
    var isReady = false
        private set

    fun notifyPageStarted() {
        isReady = false
    }

    fun notifyPageFinished() {
        isReady = true
        manager.onPageFinished(this)
    }

    @JavascriptInterface
    fun postMessage(json: String) {
        try {
            val message = Gson().fromJson(json, WebViewMessage::class.java)
            manager.receive(message, this)
        } catch (e: Throwable) {
            Logger.error(this, "Failed to read bridge message: ${e.message}")
        }
    }

    fun post(json: String) {
        webView?.evaluateJavascriptCompat("window.postMessage($json, '*');", null)
    }

    companion object {
        const val BRIDGE_NAME = "NativeBridge"
    }
}
