/*
 * Robolectric tests of the payment view, set up by SelvirenTestHost. setUp publishes the
 * configuration and creates an activity, and createView builds a view with the shared Recorder and
 * waits until the configuration file and init script are on disk and loaded. Tests then play the
 * web page's side through pageFinished and send, and read what the native side posted to the page
 * with lastPosted. Callback calls collect in callback.calls as short strings, and the cdn records
 * each request with its path and status.
 */
package com.selviren.mobile.sdk

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.selviren.mobile.sdk.SelvirenTestHost.CONFIG_PATH
import com.selviren.mobile.sdk.SelvirenTestHost.SCRIPT
import com.selviren.mobile.sdk.SelvirenTestHost.awaitUntil
import com.selviren.mobile.sdk.SelvirenTestHost.cdn
import com.selviren.mobile.sdk.SelvirenTestHost.lastPosted
import com.selviren.mobile.sdk.SelvirenTestHost.pageFinished
import com.selviren.mobile.sdk.SelvirenTestHost.send
import com.selviren.mobile.sdk.SelvirenTestHost.webView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.config.ConfigManager
import com.selviren.mobile.sdk.core.natives.browser.ui.InternalBrowserActivity
import com.selviren.mobile.sdk.internalbrowser.ExternalUrlClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PaymentViewTest {

    private lateinit var activity: Activity
    /**
     * One Recorder per test instance, registered on every view that createView makes.
     */
    private val callback = SelvirenTestHost.Recorder()

    @Before
    fun setUp() {
        SelvirenTestHost.publish("1")
        activity = SelvirenTestHost.activity()
    }

    /** A payment view as the pay-in-4 form creates it, with its configuration and script fetched. */
    private fun createView(): KlarnaPaymentView {
        val view = SelvirenTestHost.view(activity)
        view.category = "pay_over_time"
        view.registerPaymentViewCallback(callback)
        val files = RuntimeEnvironment.getApplication().filesDir
        // Waits for every fetch and for both files in the app's files directory, and for the
        // loaded init script to equal SCRIPT, so no test starts on a half-loaded configuration.
        awaitUntil("configuration and init script") {
            SelvirenTestHost.allFetched() && File(files, "config.json").exists() && File(files, "WrapperInitScript.js").exists() &&
                ConfigManager.requireInstance().getInitScript() == SCRIPT
        }
        return view
    }

    @Test
    fun initializeFetchesConfigurationLoadsInitScriptAndOpensPaymentsApp() {
        val view = createView()
        // The return URL is one of the values the initialize message must carry.
        view.initialize("client-token-1", "wish-klarna-pay-in-four://klarna-pay-in-four-checkout")

        // Request log entries start with the path, then " - " and the status, so this looks for a
        // 200 on the configuration.
        assertTrue(cdn.requests.any { it.startsWith("$CONFIG_PATH - 200") })
        assertEquals("1", ConfigManager.requireInstance().getConfigFile()?.meta?.version)
        val loaded = shadowOf(webView(view)).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("file://") && loaded.contains("selviren/wrapper.html?mockkp=true"))
        // Nothing is posted until pageFinished.
        assertEquals(null, lastPosted(view)) // nothing goes to the page before it has loaded

        pageFinished(view)
        val posted = lastPosted(view)!!
        // The first post after the page loads is the initialize action with the client token and
        // the return URL.
        assertTrue(posted, posted.startsWith("window.postMessage(") && posted.contains("\"actionType\":\"initialize\"") &&
            posted.contains("\"clientToken\":\"client-token-1\"") && posted.contains("klarna-pay-in-four-checkout"))
        // Each later page load posts SCRIPT again, as the inline comment says.
        pageFinished(view) // a reload gets the init script again
        assertEquals(SCRIPT, lastPosted(view))
    }

    @Test
    fun unchangedConfigurationAnswered304KeepsTheCachedCopy() {
        createView()
        // The cdn now holds version "2", yet the second fetch is answered 304 and the cached
        // version "1" stays in use.
        cdn.put(CONFIG_PATH, SelvirenTestHost.config("2"), SelvirenTestHost.MODIFIED)
        createView()
        assertTrue(cdn.requests.toString(), cdn.requests.any { it.startsWith(CONFIG_PATH) && it.endsWith(" 304") })
        assertEquals("1", ConfigManager.requireInstance().getConfigFile()?.meta?.version)
    }

    /**
     * Wraps the given params in the envelope the page sends: action actionToNative, the wrapper as
     * sender, Native as recipient and a fixed message id.
     */
    private fun paymentsMessage(params: String) =
        """{"action":"actionToNative","sender":"KlarnaPaymentsWrapper","recipient":"Native","messageId":"m1","params":{$params}}"""

    @Test
    fun pageMessagesReachHandlersAndCallback() {
        val view = createView()
        pageFinished(view)
        send(view, paymentsMessage(""""actionType":"initializeResponse""""))
        // load(null) must post a load action to the page.
        view.load(null)
        assertTrue(lastPosted(view)!!.contains("\"actionType\":\"load\""))
        send(view, paymentsMessage(""""actionType":"loadResponse""""))
        assertTrue(view.isActive())
        // These replies carry booleans and error details as strings, and the callback receives
        // them in the expected order.
        send(view, paymentsMessage(""""actionType":"authorizeResponse","approved":"true","authToken":"auth-1","finalizeRequired":"false""""))
        send(view, paymentsMessage(""""actionType":"reauthorizeResponse","approved":"true","authToken":"auth-2""""))
        send(view, paymentsMessage(""""actionType":"finalizeResponse","approved":"true","authToken":"auth-3""""))
        send(view, paymentsMessage(""""actionType":"errorResponse","isPublic":"true","error":"invalid_fields","message":"Check the form","isFatal":"false","invalidFields":"[\"email\"]""""))
        assertEquals(
            listOf("initialized", "loaded", "authorized true auth-1 false", "reauthorized true auth-2", "finalized true auth-3",
                "error invalid_fields Check the form false"),
            callback.calls
        )

        // storage handler: the value put is read back, each reply going to the sender
        send(view, """{"action":"putData","sender":"KlarnaPaymentsWrapper","recipient":"Native","messageId":"s1","params":{"key":"k","value":"v1"}}""")
        // The reply to getData carries its own message id s2 and the value v1 stored under k.
        send(view, """{"action":"getData","sender":"KlarnaPaymentsWrapper","recipient":"Native","messageId":"s2","params":{"key":"k"}}""")
        val stored = lastPosted(view)!!
        assertTrue(stored, stored.contains("\"action\":\"getDataResponse\"") && stored.contains("\"messageId\":\"s2\"") && stored.contains("\"value\":\"v1\""))

        // fullscreen handler: the web view is replaced by its screenshot while it goes fullscreen
        send(view, """{"action":"fullscreenReplaceWebView","sender":"KlarnaPaymentsWrapper","recipient":"Native","messageId":"f1","params":{}}""")
        val answer = lastPosted(view)!!
        assertTrue(answer, answer.contains("\"action\":\"fullscreenReplaceWebViewResponse\"") && answer.contains("\"success\":\"true\""))
        // After the swap the view holds two children.
        assertEquals(2, view.childCount)
    }

    @Test
    fun pageOpensInternalBrowserAndHandsOffToExternalApp() {
        val view = createView()
        pageFinished(view)
        send(view, """{"action":"openInternalBrowser","sender":"KlarnaPaymentsWrapper","recipient":"Native","messageId":"b1","params":{"url":"https://pay.example/terms"}}""")
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(InternalBrowserActivity::class.java.name, browser.component?.className)
        // The url is handed over as a JSON string, and org.json escapes each "/" as "\/".
        assertEquals("{\"url\":\"https:\\/\\/pay.example\\/terms\"}", browser.getStringExtra("data"))

        send(view, """{"action":"openExternalBrowser","sender":"KlarnaPaymentsWrapper","recipient":"Native","messageId":"b2","params":{"url":"bankid:///?autostarttoken=t1"}}""")
        val external = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, external.action)
        assertEquals(Uri.parse("bankid:///?autostarttoken=t1"), external.data)

        // the browser's link handling: a phone link with no dialer to take it is handled without a crash
        val page = WebView(activity)
        val pageClient = ExternalUrlClient(emptyMap())
        page.webViewClient = pageClient
        // With checkActivities on, starting an activity that nothing resolves throws, so the tel
        // link has no dialer to take it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertTrue(pageClient.shouldOverrideUrlLoading(page, "tel:+46812345"))
        // a PDF link opens in the document viewer with its whole address as one parameter
        assertTrue(pageClient.shouldOverrideUrlLoading(page, "https://pay.example/get?id=5&name=terms.pdf"))
        // The whole PDF address, with its "?", "&" and "=", is URL-encoded into one url parameter
        // of the viewer address.
        assertEquals("https://docs.google.com/viewer?url=https%3A%2F%2Fpay.example%2Fget%3Fid%3D5%26name%3Dterms.pdf&noreload=true",
            shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun privateErrorsAndOtherSendersNeverReachTheCallback() {
        val view = createView()
        // A non-public error, a message from another sender and a review response are sent, and
        // only the review reaches the callback, as "review true".
        send(view, paymentsMessage(""""actionType":"errorResponse","isPublic":"false","error":"internal""""))
        send(view, """{"action":"actionToNative","sender":"SomeOtherPage","recipient":"Native","messageId":"x","params":{"actionType":"loadResponse"}}""")
        send(view, paymentsMessage(""""actionType":"loadPaymentReviewResponse","showForm":"false","isPaymentReview":"true""""))
        assertEquals(listOf("review true"), callback.calls)
        // After this review response the view reports itself not available.
        assertFalse(view.isAvailable())
    }

    @Test
    fun navigationOpensWebLinksInCustomTabAndFallsBackForUnknownApps() {
        val view = createView()
        val webView = webView(view)
        val client = shadowOf(webView).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://pay.example/help"))
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("https://pay.example/help"), tab.data)
        // An https link opens as a custom tab, which the session extra on the started intent
        // shows.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))

        // no app takes the intent: its browser fallback loads in the view instead
        val intentUrl = "intent://pay#Intent;scheme=someapp;S.browser_fallback_url=https%3A%2F%2Fpay.example%2Ffallback;end"
        // The intent URL's scheme has no app to take it, so its encoded S.browser_fallback_url is
        // decoded and loaded in the web view.
        assertTrue(client.shouldOverrideUrlLoading(webView, intentUrl))
        assertEquals("https://pay.example/fallback", shadowOf(webView).lastLoadedUrl)
        // Nothing is started for the intent URL.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
