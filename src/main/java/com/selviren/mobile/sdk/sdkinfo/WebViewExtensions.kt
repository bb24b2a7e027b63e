package com.selviren.mobile.sdk.sdkinfo

import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebView
import com.selviren.mobile.sdk.a.logging.Logger

/**
 * An internal extension function for [WebView] to compensate for the differences between evaluating JavaScript
 * based on Android version, due to [WebView.evaluateJavascript] being only available for Android SDK 19 and above.
 */
internal fun WebView.evaluateJavascriptCompat(script: String, callback: ValueCallback<String>?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        Logger.debug(this, "WebView.evaluateJavascript(script, valueCallback)")
        evaluateJavascript(script, callback)
    } else {
        // Before KitKat, scripts run through loadUrl, which needs the javascript: scheme; the
        // callback is never invoked there.
        if (script.startsWith("javascript:")) {
            Logger.debug(this, "WebView.loadUrl(\"script\")")
            // Adding the prefix again would give a doubled scheme.
            loadUrl(script)
        } else {
            Logger.debug(this, "WebView.loadUrl(\"javascript:script\")")
            loadUrl("javascript:$script")
        }
    }
}
