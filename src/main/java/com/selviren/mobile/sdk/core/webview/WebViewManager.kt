package com.selviren.mobile.sdk.core.webview

import android.webkit.WebView
import com.selviren.mobile.sdk.config.ConfigManager
import com.selviren.mobile.sdk.core.communication.MessageBus
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.dispatch.AppDispatchers
import com.selviren.mobile.sdk.sdkinfo.evaluateJavascriptCompat
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Registers the SDK's web views on the message bus. Bridge messages arrive on a background thread
 * and are handed to the bus on the main thread.
 */
internal class WebViewManager(
    private val dispatchers: AppDispatchers,
    private val messageBus: WeakReference<MessageBus>
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = dispatchers.main + Job()

    private val instances = ArrayList<WebViewInstance>()

    /** @param url the page first loaded into the web view, if known */
    fun registerWebView(webView: WebView, ownership: WebViewOwnership, url: String? = null): WebViewInstance {
        val instance = WebViewInstance(webView, ownership, this)
        webView.addJavascriptInterface(instance, WebViewInstance.BRIDGE_NAME)
        instances.add(instance)
        messageBus.get()?.addWebView(instance)
        return instance
    }

    fun releaseWebView(instance: WebViewInstance) {
        instances.remove(instance)
        messageBus.get()?.removeWebView(instance)
        instance.webView?.removeJavascriptInterface(WebViewInstance.BRIDGE_NAME)
    }

    /** A tracked web view has finished loading its page. */
    fun trackWebView(webView: WebView) {
        instances.firstOrNull { it.webView === webView }?.notifyPageFinished()
    }

    /** Runs the wrapper init script in the loaded page, then sends what waited for it. */
    fun onPageFinished(instance: WebViewInstance) {
        ConfigManager.getInstance()?.getInitScript()?.let { instance.webView?.evaluateJavascriptCompat(it, null) }
        messageBus.get()?.flush()
    }

    fun receive(message: WebViewMessage, instance: WebViewInstance) {
        launch(dispatchers.main) { messageBus.get()?.receive(message, instance) }
    }
}
