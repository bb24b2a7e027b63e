package com.selviren.mobile.sdk.core.natives.browser.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import com.selviren.mobile.sdk.core.constants.ParamKeys
import com.selviren.mobile.sdk.internalbrowser.ExternalUrlClient
import com.selviren.mobile.sdk.internalbrowser.PrintBridge
import org.json.JSONObject

/**
 * The in-app browser that pages of the SDK open (InternalBrowserController starts it). It shows
 * the URL of its data extra and closes when the page hands off to an external app or reaches one
 * of the redirect URLs.
 */
class InternalBrowserActivity : Activity(), ExternalUrlClient.Listener {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        browserAction = "opened"
        val extras = intent.extras
        @Suppress("DEPRECATION")
        val params = extras?.keySet()?.associateWith { extras.get(it).toString() } ?: emptyMap()
        val client = ExternalUrlClient(params)
        client.setListener(this)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = client
        webView.addJavascriptInterface(PrintBridge(webView), "KLARNA_PRINT")
        setContentView(webView)
        webView.loadUrl(client.prepareUrl(JSONObject(intent.getStringExtra(ParamKeys.dataKey) ?: "{}")))
    }

    override fun onDestroy() {
        browserAction = "closed"
        super.onDestroy()
    }

    override fun onExternalAppOpened() = finish()

    override fun onRedirectUrl(url: String) = finish()

    override fun onPageLoaded(url: String?) = Unit

    override fun onErrorUrl(url: String) = Unit

    override fun onHostChanged(isSecure: Boolean, host: String) {
        title = host
    }

    override fun setLoading(loading: Boolean) = Unit

    override fun onNavigationChanged(canGoForward: Boolean, canGoBack: Boolean) = Unit

    companion object {
        private var browserAction = "opened"

        /** "opened" while a browser shows, "closed" after it was closed. */
        fun getBrowserAction(): String = browserAction
    }
}
