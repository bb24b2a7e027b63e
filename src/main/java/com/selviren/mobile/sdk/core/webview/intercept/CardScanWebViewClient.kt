/*
 * Answers card-scanning calls that web content makes through the bridge URL scheme by returning a
 * synthetic JSON response in place of a network load. Both shouldInterceptRequest overloads pass
 * the URL to handleBridgeRequest. It checks the scheme prefix, asks isTrustedReferer to approve
 * the Referer header and optional origin parameter, and then dispatches on a path segment to the
 * abstract fetchResponse or fetchFallbackResponse. Subclasses usually build those answers with
 * createJsonResponse or createRequestResponse. A null at any step lets the request continue to the
 * default WebViewClient handling.
 */
package com.selviren.mobile.sdk.core.webview.intercept

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.GsonBuilder
import com.selviren.mobile.sdk.core.communication.BridgeRequest
import com.selviren.mobile.sdk.core.communication.CardScanSupportRequest
import com.selviren.mobile.sdk.events.AnalyticsEventFactory
import com.selviren.mobile.sdk.events.AnalyticsEventSender
import com.selviren.mobile.sdk.a.logging.Logger
import java.io.ByteArrayInputStream

abstract class CardScanWebViewClient : WebViewClient() {

    /**
     * A host is accepted if it equals an entry or ends with a dot plus the entry, so for an entry
     * d the host a.d passes while ad does not.
     */
    private val trustedDomains = arrayOf("selviren.com", "klarna.net", "klarnacdn.net")

    /**
     * Answers card scanning requests that arrive through the in-app bridge scheme.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handleBridgeRequest(url: String?, request: WebResourceRequest?): WebResourceResponse? {
        // The try also covers the subclass hooks, so a malformed URL or a throwing hook is logged,
        // reported as an analytics event and turned into a null response.
        return try {
            val parsedUrl = Uri.parse(url)
            if (url?.startsWith("pgw-in-app-sdk-bridge") == true) {
                if (isTrustedReferer(request, parsedUrl)) {
                    val pathSegments = parsedUrl.pathSegments
                    when {
                        // Each name must equal one whole path segment, at any position, and the id
                        // query parameter becomes the url argument: a path /cardScanningEnabled
                        // with ?id=7 calls fetchResponse("7"). The scan segment is tested first,
                        // so it wins if both appear.
                        pathSegments.contains("scanCardNoAndExpiration") ->
                            fetchFallbackResponse(parsedUrl.getQueryParameter("id"))

                        pathSegments.contains("cardScanningEnabled") ->
                            fetchResponse(parsedUrl.getQueryParameter("id"))

                        else -> null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Throwable) {
            val errorMessage = "Failed to parse url for pgw, exception: ${e.message}"
            Logger.error(this, errorMessage)
            AnalyticsEventSender.sendEvent(
                this,
                AnalyticsEventFactory.createErrorEvent(
                    this,
                    eventName = "failedToProcessCardScanning",
                    message = errorMessage
                )
            )
            return null
        }
    }

    /**
     * With no request there is no Referer to check, so isTrustedReferer rejects and this overload
     * always falls back to the default handling.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        val bridgeResponse = handleBridgeRequest(url, null)
        if (bridgeResponse != null) {
            return bridgeResponse
        }
        return super.shouldInterceptRequest(view, url)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val url = request?.url?.toString()
        val bridgeResponse = handleBridgeRequest(url, request)
        if (bridgeResponse != null) {
            return bridgeResponse
        }
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * Checks that the referer and, when given, the origin of a bridge request are https hosts
     * of one of the trusted domains.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun isTrustedReferer(request: WebResourceRequest?, parsedUrl: Uri): Boolean {
        // The Referer header, looked up under the exact key Referer, must be an https URL with a
        // host. The origin query parameter may be absent or unparsable, but if it parses it must
        // also be https with a host. Every collected host must then match trustedDomains, so a
        // trusted Referer cannot carry an untrusted origin.
        if (request == null) return false
        try {
            val refererUrlList: MutableList<String> = mutableListOf()
            val refererUrl = try { Uri.parse(request.requestHeaders["Referer"]) } catch (_: Throwable) { null }
            if (refererUrl != null && refererUrl.isHttps && refererUrl.host != null) {
                refererUrlList.add(refererUrl.host!!)
            } else {
                return false
            }
            val originUrl = try { Uri.parse(parsedUrl.getQueryParameter("origin")) } catch (_: Throwable) { null }
            if (originUrl != null && originUrl.isHttps && originUrl.host != null) {
                refererUrlList.add(originUrl.host!!)
            } else if (originUrl != null) {
                return false
            }
            if (refererUrlList.isEmpty()) return false
            // For example, Referer host pay.d with origin host x.e and only d trusted gives false;
            // without an origin only pay.d is checked.
            return refererUrlList.all { host -> trustedDomains.any { host == it || host.endsWith(".$it") } }
        } catch (e: Throwable) {
            val errorMessage = "Failed to parse the origin url in pgw request, exception: ${e.message}"
            Logger.error(this, errorMessage)
            AnalyticsEventSender.sendEvent(
                this,
                AnalyticsEventFactory.createErrorEvent(
                    this,
                    eventName = "failedToParseOriginCardScanning",
                    message = errorMessage
                )
            )
            return false
        }
    }

    private val Uri.isHttps: Boolean
        get() = this.scheme == "https"

    /**
     * Wraps the JSON of CardScanSupportRequest(url, isEnabled) as an in-memory application/json
     * response. serializeNulls writes null fields as explicit nulls instead of dropping them, and
     * toByteArray encodes UTF-8, matching the declared charset. Failures are reported and yield
     * null, so the request then proceeds normally.
     */
    protected fun createJsonResponse(url: String?, isEnabled: Boolean): WebResourceResponse? {
        return try {
            val cardScanSupportRequest = CardScanSupportRequest(url, isEnabled)
            val gsonBuilder = GsonBuilder()
            gsonBuilder.serializeNulls()
            val jsonBody = gsonBuilder
                .create()
                .toJson(cardScanSupportRequest)
            val bytesResponse = jsonBody.toByteArray()
            val dataStream = ByteArrayInputStream(bytesResponse)
            WebResourceResponse("application/json", "utf-8", dataStream)
        } catch (e: Throwable) {
            val errorMessage = "Failed to create card scan enabled response, exception: ${e.message}"
            Logger.error(this, errorMessage)
            AnalyticsEventSender.sendEvent(
                this,
                AnalyticsEventFactory.createErrorEvent(
                    this,
                    eventName = "failedToCheckIfCardScanningIsSupported",
                    message = errorMessage
                )
            )
            return null
        }
    }

    /**
     * The caller's BridgeRequest has its url overwritten before serialization; with no request,
     * one holding only the url and four nulls is sent. Serialization failures are reported and
     * yield null.
     */
    protected fun createRequestResponse(url: String?, cardScanRequest: BridgeRequest?): WebResourceResponse? {
        cardScanRequest?.url = url
        return try {
            val bridgeRequest = cardScanRequest ?: BridgeRequest(url, null, null, null, null)
            val gsonBuilder = GsonBuilder()
            gsonBuilder.serializeNulls()
            val returnBody = gsonBuilder
                .create()
                .toJson(bridgeRequest)
            val bytesResponse = returnBody.toByteArray()
            val dataStream = ByteArrayInputStream(bytesResponse)
            WebResourceResponse("application/json", "utf-8", dataStream)
        } catch (e: Throwable) {
            val errorMessage = "Failed to create card scanning response, exception: ${e.message}"
            Logger.error(this, errorMessage)
            AnalyticsEventSender.sendEvent(
                this,
                AnalyticsEventFactory.createErrorEvent(
                    this,
                    eventName = "failedToProcessCardScanning",
                    message = errorMessage
                )
            )
            return null
        }
    }

    /**
     * Called by handleBridgeRequest with the id parameter: fetchResponse for cardScanningEnabled,
     * fetchFallbackResponse for scanCardNoAndExpiration. Returning null sends the request on to
     * default loading.
     */
    abstract fun fetchResponse(url: String?): WebResourceResponse?

    abstract fun fetchFallbackResponse(url: String?): WebResourceResponse?
}
