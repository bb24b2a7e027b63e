package com.selviren.mobile.sdk.core.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

/**
 * The web view the SDK pages run in: JavaScript, DOM storage and the local wrapper file allowed.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class KlarnaWebView(context: Context) : WebView(context) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
    }
}
