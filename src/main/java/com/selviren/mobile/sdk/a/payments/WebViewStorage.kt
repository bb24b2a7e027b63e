/*
 * Tracks web view instances through weak references: owned and unowned parent lists, plus the
 * current fullscreen one.
 */
package com.selviren.mobile.sdk.a.payments

import com.selviren.mobile.sdk.core.webview.WebViewInstance
import java.lang.ref.WeakReference

data class WebViewStorage(
    var primaryOwnedWebView: MutableList<WeakReference<WebViewInstance>> = ArrayList(),
    var primaryUnownedWebViews: MutableList<WeakReference<WebViewInstance>> = ArrayList(),
    var fullscreenWebView: WeakReference<WebViewInstance>? = null
)
