/*
 * Decides where WebView navigations go. Web URLs that pass Patterns.WEB_URL open in a Custom Tab,
 * and file URLs stay in the WebView. Anything else is parsed as an Android intent and sent to an
 * installed app, a browser fallback URL or an app store page. Both shouldOverrideUrlLoading
 * overloads funnel into handleInternalUrl, which hands non-web URLs to handleFullscreenUrl, which
 * may in turn call tryOpenMarketPage. Requests are recorded by logNetworkRequest before the
 * inherited bridge interception runs, each finished page is reported to the SDK controller, and
 * every launch uses the PaymentView's context.
 */
package com.selviren.mobile.sdk.core.webview.intercept

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Patterns
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsIntent
import com.selviren.mobile.sdk.integration.SdkController
import com.selviren.mobile.sdk.events.AnalyticsEventFactory
import com.selviren.mobile.sdk.events.AnalyticsEventSender
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.view.PaymentView
import org.json.JSONObject
import java.net.URISyntaxException

/**
 * applies necessary url overrides to a WebView when external apps are present
 **/
class ExternalAppWebClient(
    private val commonSDKController: SdkController,
    private val paymentView: PaymentView
) : DefaultInterceptor(paymentView.context) {

    private var urlCallback: ((String) -> Unit)? = null

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs after the base handling so the controller gets each completed page along with its
        // WebView.
        commonSDKController.notifyNewPageLoad(view!!)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Recording comes first, so bridge calls answered by the superclass are recorded too.
        logNetworkRequest(request)
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * handling of URL loading when using WebViewClient.shouldOverrideUrlLoading()
     * with a WebResourceRequest.
     *
     * @returns true if the host application wants to leave the current WebView and handle the url itself,
     * otherwise return false.
     */
    @TargetApi(21)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // True cancels the WebView's own load of the URL; both overloads share handleInternalUrl.
        return handleInternalUrl(view, request?.url.toString())
    }

    /**
     * handling of URL loading when using WebViewClient.shouldOverrideUrlLoading()
     * with a plain url.
     *
     * @returns true if the host application wants to leave the current WebView and handle the url itself,
     * otherwise return false.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleInternalUrl(view, url)
    }

    /**
     * Handles the opening of the given marketPage by checking if there is any activity that can open it.
     * If no activity is found it simply returns false.
     *
     * @return true if the marketPopup was opened, otherwise false.
     */
    private fun tryOpenMarketPage(
        intent: Intent,
        packageManager: PackageManager,
        url: String?
    ): Boolean {
        val packageNameFromIntent = intent.getPackage()
        val marketPackageName: String? =
            if (url != null && url.startsWith("bankid://")) {
                // special case for bankid
                BANK_ID_PACKAGE_NAME
            } else {
                packageNameFromIntent
            }
        val marketIntent = Intent(
            Intent.ACTION_VIEW, Uri.parse(KEY_MARKET_SCHEMA + marketPackageName)
        )
        // Only launches when some app can show the store URL; otherwise false goes back to the
        // caller, which then reports failure.
        if (marketIntent.resolveActivity(packageManager) != null) {
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            paymentView.context.startActivity(marketIntent)
            val debugEvent = AnalyticsEventFactory.createDebugEvent(this, "openExternalAppMarketPage")
            debugEvent.withExtra("url" to url)
            AnalyticsEventSender.sendEvent(this, debugEvent)
            return true
        }
        return false
    }

    /**
     * Handles the URL loading when a WebView is open and a new URL should be opened.
     *
     * @return true if the urlLoading should be overridden, otherwise returns false.
     */
    private fun handleFullscreenUrl(view: WebView?, url: String?): Boolean {
        try {
            // URI_INTENT_SCHEME reads intent: URIs with their package and extras and turns other
            // URIs into a VIEW intent for them; malformed input throws URISyntaxException, caught
            // below.
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            // only let the url reach activities that accept links from a browser
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // With component and selector cleared, the page cannot name an exact activity, so the
            // target is chosen only by intent filters among browsable activities.
            intent.component = null
            intent.selector = null
            // Masking out the four grant flags means the launched app gets no read, write,
            // persistable or prefix access to this app's content URIs from this intent.
            intent.flags = intent.flags and (
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                ).inv()
            val context = paymentView.context
            val packageManager = context.packageManager

            // open external app if available
            if (intent.resolveActivity(packageManager) != null) {
                // NEW_TASK lets the launch start from the view's context, which need not be an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                paymentView.context.startActivity(intent)
                val debugEvent = AnalyticsEventFactory.createDebugEvent(this, "openExternalApp")
                debugEvent.withExtra("url" to url)
                AnalyticsEventSender.sendEvent(this, debugEvent)
                return true
            }

            // load the fallback url in the WebView when "browser_fallback_url" exists
            if (intent.hasExtra("browser_fallback_url")) {
                // Reached only when no app matched; the fallback is loaded only for http or https,
                // ignoring case, and any other value falls through to the store step.
                val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                if (fallbackUrl != null && (fallbackUrl.startsWith("http://", ignoreCase = true) ||
                        fallbackUrl.startsWith("https://", ignoreCase = true))
                ) {
                    view?.loadUrl(fallbackUrl)
                    val debugEvent = AnalyticsEventFactory.createDebugEvent(this, "openExternalAppFallbackUrl")
                    debugEvent.withExtra("url" to url)
                    AnalyticsEventSender.sendEvent(this, debugEvent)
                    return true
                }
            }

            // The store step needs a package to look up, so it runs only when the intent names one
            // or the URL uses the special-cased scheme.
            if (intent.getPackage() != null || url != null && url.startsWith("bankid://")) {
                val couldOpenMarketPage = tryOpenMarketPage(intent, packageManager, url)
                // if couldOpenMarketPage is false,
                // we fall through to the failure event and return false at the end.
                if (couldOpenMarketPage) {
                    return true
                }
            }
        } catch (e: ActivityNotFoundException) {
            // Each caught exception sends its own error event and then falls through to the
            // generic failure event, so a throwing URL reports two events; other Throwables are
            // only logged before that event.
            val errorEvent = AnalyticsEventFactory.createErrorEvent(
                this,
                "externalActivityNotFound",
                "ActivityNotFoundException was thrown when trying to resolve url in fullscreen"
            )
            errorEvent.withExtras(mapOf("url" to (url ?: "not-available")))
            AnalyticsEventSender.sendEvent(this, errorEvent)
        } catch (e: URISyntaxException) {
            val errorEvent = AnalyticsEventFactory.createErrorEvent(
                this,
                "fullscreenLoadUriSyntaxException",
                "URISyntaxException was thrown when trying to resolve url in fullscreen"
            )
            errorEvent.withExtras(mapOf("url" to (url ?: "not-available")))
            AnalyticsEventSender.sendEvent(this, errorEvent)
        } catch (e: Throwable) {
            Logger.error(this, "Failed to handle url $url, exception: ${e.message}")
        }

        // Sent whenever no launch, fallback or store page succeeded, and false then leaves the URL
        // to the WebView.
        AnalyticsEventSender.sendEvent(
            this,
            AnalyticsEventFactory.createErrorEvent(
                this,
                eventName = "failedToResolveFullscreenUrl",
                message = "Failed to resolve $url when overriding fullscreen url loading"
            )
        )
        return false
    }

    /**
     * Called when a URL is loaded inside the PaymentWebView.
     *
     * Verifies the provided URL and if successful opens it in a custom tab.
     * If opening the custom tab fails, the URL is left to the PaymentsWebView.
     *
     * @return true if the url was handled outside the WebView, otherwise false.
     */
    private fun handleInternalUrl(
        view: WebView?,
        url: String?
    ): Boolean {
        // URL may be opened in a custom tab
        if (url != null && url.startsWith("http://") || url != null && url.startsWith("https://")) {
            // Only http(s) URLs fully matching Patterns.WEB_URL go to a Custom Tab; an http(s) URL
            // that fails the match returns false without an event and loads in the WebView.
            val matcher = Patterns.WEB_URL.matcher(url)
            if (matcher.matches()) {
                try {
                    CustomTabsIntent.Builder().apply {
                        setShowTitle(true)
                        val customTabsIntent = build()
                        customTabsIntent.launchUrl(paymentView.context, Uri.parse(url))
                    }
                    return true
                } catch (e: Throwable) {
                    Logger.error(this, "Failed to load custom tabs intent for url $url, exception: ${e.message}")
                    return false
                }
            }
            return false
        } else if (url != null && url.startsWith("file://")) {
            // file URLs are kept in the WebView and raise no event.
            return false
        }
        // Every other URL, null included, reaches here, and the verification error event is sent
        // even when handleFullscreenUrl goes on to open it.
        val errorEvent = AnalyticsEventFactory.createErrorEvent(
            this,
            "failedToVerifyUrlForInternalBrowser",
            "Failed to verify the provided url that was loaded in PaymentsWebView with Patterns.WEB_URL.matcher()"
        )
        errorEvent.withPaymentController(paymentView)
        errorEvent.withExtras(mapOf("url" to (url ?: "not-available")))
        AnalyticsEventSender.sendEvent(this, errorEvent)

        // falling back to the behaviour of opening it externally.
        return handleFullscreenUrl(view, url)
    }

    /**
     * Builds a JSON record with the event type and, from API 21, the headers, method and URL, then
     * passes its string to urlCallback if one is set; a null request records nothing.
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

    companion object {
        private const val KEY_MARKET_SCHEMA = "market://details?id="

        // Special package name for bank id
        private const val BANK_ID_PACKAGE_NAME = "com.bankid.bus"
    }
}
