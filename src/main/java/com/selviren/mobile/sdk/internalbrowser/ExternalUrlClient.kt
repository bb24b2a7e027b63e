/*
 * Drives navigation inside the internal browser WebView and decides which urls leave it.
 * prepareUrl must run first: it records the redirect urls, picks up the shared
 * InternalBrowserObservable and builds the start url. shouldOverrideUrlLoading then routes each
 * navigation to the listener, to another app through handleIntentUrl, to a document viewer for
 * PDFs, or back to the WebView. Along the way it reports hide-on-url and 3D Secure result urls
 * through the observable, while the page callbacks keep the listener's loading, host and
 * navigation state current.
 */
package com.selviren.mobile.sdk.internalbrowser

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selviren.mobile.sdk.core.constants.ParamKeys
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.apifeature.ApiFeatureRegistry
import com.selviren.mobile.sdk.core.communication.MessageParamReader
import org.json.JSONObject
import java.net.URISyntaxException

internal class ExternalUrlClient(private val params: Map<String, String>) : WebViewClient() {

    interface Listener {

        fun onExternalAppOpened()
        fun onRedirectUrl(url: String)
        fun onPageLoaded(url: String?)
        fun onErrorUrl(url: String)
        fun onHostChanged(isSecure: Boolean, host: String)
        fun setLoading(loading: Boolean)
        fun onNavigationChanged(canGoForward: Boolean, canGoBack: Boolean)
    }

    private var listener: Listener? = null
    private var observable: InternalBrowserObservable? = null
    /**
     * Filled only by prepareUrl; navigations to these exact strings go to the listener instead of
     * being loaded.
     */
    private val openedUrls = ArrayList<String>()
    private val hideOnUrls: List<String>? = MessageParamReader.getHideOnUrlsList(params)

    /**
     * Counts only when the value is exactly the string true; a missing key leaves the result-url
     * checks off.
     */
    private val is3dSecure = params["3dSecure"] == "true"

    private fun removeRedirect(url: String) = url.replaceAfter("redirect=", "null")
    private fun shouldHideOnUrl(url: String?) = hideOnUrls?.isNotEmpty() == true && hideOnUrls.contains(url)

    fun prepareUrl(data: JSONObject): String {
        observable = InternalBrowserObservable.getOrCreate()

        val redirectsJArray = data.optJSONArray(ParamKeys.redirectUrlsKey)

        redirectsJArray?.let {
            for (i in 0 until redirectsJArray.length()) {
                openedUrls.add(redirectsJArray.getString(i))
            }
        }

        val urlValue = data.getString(ParamKeys.urlKey)
        val url = "${if (urlValue.startsWith("//")) "https:" else ""}$urlValue"

        // PDFs are not rendered directly but are url-encoded and passed as a parameter to a hosted
        // viewer page.
        val builtUrl = if (urlValue.endsWith(".pdf")) {
            "https://docs.google.com/viewer?url=${Uri.encode(url)}&noreload=true"
        } else {
            url
        }

        return builtUrl
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Open the specified external url.
     */
    fun handleIntentUrl(view: WebView, url: String): Boolean {
        // The redirect target is stripped only for this one scheme, before the url is parsed.
        val intentUrl = if (url.startsWith("bankid://")) removeRedirect(url) else url

        try {
            // Tried in order: an app that handles the intent, then an http or https
            // browser_fallback_url loaded in this WebView, then the store page for the intent's
            // package. The result is false when none applies or when parsing or launching throws.
            val intent = Intent.parseUri(intentUrl, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing component and selector leaves resolution to intent filters, so the url
            // cannot name an exact component to start.
            intent.component = null
            intent.selector = null
            val context = view.context

            val packageManager = context.packageManager
            val info = intent.resolveActivity(packageManager)
            if (info != null) {
                listener?.onExternalAppOpened()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return true
            }

            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
            val fallbackScheme = fallbackUrl?.let { Uri.parse(it).scheme }
            // Fallbacks with any other scheme are ignored, so a fallback cannot launch another
            // intent.
            if (fallbackUrl != null &&
                (fallbackScheme.equals("https", ignoreCase = true) || fallbackScheme.equals("http", ignoreCase = true))
            ) {
                view.loadUrl(fallbackUrl)
                return true
            }

            val packageName = intent.`package`
            if (packageName != null) {
                val marketUri = Uri.parse("market://details?id=$packageName")
                val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)

                val marketInfo = marketIntent.resolveActivity(packageManager)
                if (marketInfo != null) {
                    listener?.onExternalAppOpened()
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(marketIntent)
                    return true
                }
            }
        } catch (e: ActivityNotFoundException) {
            Logger.error(this, e.message ?: "Unknown error")
            return false
        } catch (e: URISyntaxException) {
            Logger.error(this, e.message ?: "Unknown error")
            return false
        } catch (throwable: Throwable) {
            Logger.error(this, throwable.message ?: "Unknown error")
            return false
        }

        return false
    }

    /**
     * Invoked when a page has been loaded. Sends the current url to [listener].
     */
    override fun onPageFinished(view: WebView, url: String?) {
        listener?.onPageLoaded(url)
        if (url != null) {
            // Only an https prefix counts as secure, and host is empty when the url has none.
            val isSecure = url.startsWith("https://")
            val host = Uri.parse(url).host ?: ""
            listener?.onHostChanged(isSecure, host)
        }
        listener?.onNavigationChanged(view.canGoForward(), view.canGoBack())

        listener?.setLoading(false)
        try {
            // Repeated after every page load, since each newly loaded document has its own
            // window.print; the script points it at print() on a named window object.
            val prerequisite = "javascript:(function(){ window.print = function(){ window.KLARNA_PRINT.print();}})();"
            view.loadUrl(prerequisite)
        } catch (throwable: Throwable) {
            Logger.error(this, throwable.message ?: "Unknown Error")
        }
    }

    /**
     * Invoked when a new page begins to load. Triggers for loading.
     */
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        listener?.setLoading(true)
    }

    /**
     * General error handler for Internal Browser.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        // Check if failed load targets a protocol that may be handled by a separate application
        if (!failingUrl.startsWith("http") && handleIntentUrl(view, failingUrl)) {
            // A handled intent counts as recovery, so the listener never sees this error.
            return
        }

        // Reached for http failures and for non-http urls that no app could take.
        listener?.onErrorUrl(failingUrl)
    }

    /**
     * Decides how a url is opened.
     *
     * @return true when the url was handled here, false to let the WebView load it.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Urls from the redirect list are handed to the listener
        if (openedUrls.contains(url)) {
            // Returning true stops the WebView from loading the url, and the listener decides what
            // follows.
            listener?.onRedirectUrl(url)
            return true
        }

        // Checked on every navigation, so toggling version 2 of internal-browser takes effect at
        // once; the notification never stops the load.
        val useHidingOnUrl = ApiFeatureRegistry.isFeatureEnabled("internal-browser", 2)
        if (useHidingOnUrl) {
            // Notify observers when the url is one of hideOnUrls
            if (shouldHideOnUrl(url)) {
                observable?.update("hideOnUrl", url)
            }
        }

        val newUrl = "${if (url.startsWith("//")) "https:" else ""}$url"

        // start the natural app for its scheme
        // tel:123   Open dialer with specified number
        // sms:123   Open SMS compose activity with specified number
        // mms:123   Open MMS compose activity with specified number
        if (newUrl.startsWith("tel:") ||
            newUrl.startsWith("sms:") ||
            newUrl.startsWith("smsto:") ||
            newUrl.startsWith("mms:") ||
            newUrl.startsWith("mmsto:")
        ) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(newUrl))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                view.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Logger.error(this, e.message ?: "Unknown error")
            }
            // Consumed even when no app could take it, so the WebView never tries to load these
            // schemes itself.
            return true
        }

        // In the 3D Secure flow check for the success and failure urls
        if (is3dSecure) {
            // Uses the raw url, not newUrl, and only reports; the page is still routed below.
            handleResultUrl(url)
        }

        // Check if failed load targets a protocol that may be handled by a separate application
        return when {
            // Order matters: file urls load in the WebView before the non-http test could send
            // them to handleIntentUrl.
            newUrl.startsWith("file") -> {
                // Load the url in the WebView.
                return false
            }
            // When no app takes a non-http url, evaluation falls through to the PDF and default
            // branches.
            newUrl.startsWith("http").not() && handleIntentUrl(view, newUrl) -> true
            newUrl.endsWith(".pdf") -> {
                val urlToOpen = "https://docs.google.com/viewer?url=" +
                    "${Uri.encode(newUrl)}&noreload=true"
                view.loadUrl(urlToOpen)
                true
            }
            else -> {
                // Load the url in the WebView.
                return false
            }
        }
    }

    private fun handleResultUrl(url: String) {
        if (params["hideOnSuccess"] == "true" && url == params["successUrl"]) {
            val cause = if (params["successUrl"] == params["failureUrl"]) "completed" else "success"
            observable?.update("completed", cause)
        } else if (params.get("hideOnFailure") == "true" && url == params["failureUrl"]) {
            val cause = if (params["successUrl"] == params["failureUrl"]) "completed" else "failure"
            observable?.update("completed", cause)
        }
    }
}
