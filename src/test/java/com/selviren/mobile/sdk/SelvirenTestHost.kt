/*
 * One shared test helper: on first use it starts a CDN server and an analytics server and passes
 * their URLs through system properties. publish writes a config and the init script to fixed CDN
 * paths. view counts each KlarnaPaymentView it builds, so allFetched can expect four CDN requests
 * per view. awaitUntil, pageFinished and send drive the main looper and the WebView's shadow as
 * the page would. Recorder turns each callback into one string.
 */
package com.selviren.mobile.sdk

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentCallback
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentError
import com.selviren.mobile.sdk.core.webview.WebViewInstance
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import selviren.AnalyticsServer
import selviren.CdnServer
import java.time.Instant

/**
 * The stand-in servers (one pair per test run, found through the SDK's settings) and the steps a
 * host app and the payments page take.
 */
object SelvirenTestHost {
    const val CONFIG_PATH = "/mobile-sdk/sdk-client-configuration/v0/configuration/v1/config.json"
    const val SCRIPT_PATH = "/mobile-sdk/wrapper-init-script/v0/script/v1/WrapperInitScript.js"
    const val SCRIPT = "window.__wrapperInit = true;"
    /**
     * Every publish stamps both files with this same instant, so a later publish changes only the
     * bodies, not the last-modified time.
     */
    val MODIFIED: Instant = Instant.parse("2026-01-01T00:00:00Z")

    val cdn = CdnServer()
    val analytics = AnalyticsServer()

    /**
     * Runs once, at the object's first use; before that the two properties are unset.
     */
    init {
        System.setProperty("selviren.cdn.url", cdn.url())
        System.setProperty("selviren.analytics.url", analytics.url())
    }

    /**
     * The version is inserted unescaped, so it must hold no quote or backslash; config("3") yields
     * meta.version "3" with schema "1".
     */
    fun config(version: String) =
        """{"meta":{"version":"$version","schema":"1"},"configuration":{"klarna-sdk":{"analytics":{"level":"info"}}}}"""

    fun publish(version: String) {
        cdn.put(CONFIG_PATH, config(version), MODIFIED)
        cdn.put(SCRIPT_PATH, SCRIPT, MODIFIED)
    }

    /** Lets the main looper run until the condition holds (the SDK fetches and posts on IO threads). */
    fun awaitUntil(what: String, condition: () -> Boolean) {
        // The deadline is ten seconds. Each pass idles the looper and sleeps 20 ms, so a condition
        // that never holds fails with "timed out waiting for <what>" after about ten seconds, at
        // most 500 sleeps.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle after the condition holds, so tasks posted alongside the change that made
        // it true also run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Views created in this run; each fetches the configuration and the init script twice. */
    private var views = 0

    fun view(activity: Activity): KlarnaPaymentView = KlarnaPaymentView(activity, null).also { views++ }

    /** Every view's four fetches have reached the CDN, so that no view's late fetch stands in for another's. */
    fun allFetched() = cdn.requests.size >= 4 * views

    fun webView(view: KlarnaPaymentView): WebView = view.paymentSDKController.webView

    /** The wrapper page finished loading, as the WebView reports it. */
    fun pageFinished(view: KlarnaPaymentView) {
        val webView = webView(view)
        // Calls the client's onPageFinished directly, with the last URL the shadow recorded as
        // loaded.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
    }

    /** A message the payments page sends through the JavaScript bridge. */
    fun send(view: KlarnaPaymentView, json: String) {
        // If no interface is registered under BRIDGE_NAME, casting the resulting null to a
        // non-null type throws instead of returning.
        val bridge = shadowOf(webView(view)).getJavascriptInterface(WebViewInstance.BRIDGE_NAME) as WebViewInstance
        bridge.postMessage(json)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun lastPosted(view: KlarnaPaymentView): String? = shadowOf(webView(view)).lastEvaluatedJavascript

    /** Records each callback as a line. */
    class Recorder : KlarnaPaymentCallback {
        val calls = ArrayList<String>()
        override fun onInitialized(view: KlarnaPaymentView) { calls.add("initialized") }
        override fun onLoaded(view: KlarnaPaymentView) { calls.add("loaded") }
        override fun onLoadPaymentReview(view: KlarnaPaymentView, result: Boolean) { calls.add("review $result") }
        override fun onAuthorized(paymentView: KlarnaPaymentView, approved: Boolean, authToken: String?, finalizeRequired: Boolean?) {
            calls.add("authorized $approved $authToken $finalizeRequired")
        }
        override fun onReauthorized(paymentView: KlarnaPaymentView, approved: Boolean, authToken: String?) { calls.add("reauthorized $approved $authToken") }
        override fun onFinalized(paymentView: KlarnaPaymentView, approved: Boolean, authToken: String?) { calls.add("finalized $approved $authToken") }
        override fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentError) { calls.add("error ${error.errorCode} ${error.getMessage()} ${error.errorIsFatal}") }
    }
}
