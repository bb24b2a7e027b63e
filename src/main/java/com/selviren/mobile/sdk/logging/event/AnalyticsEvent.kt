package com.selviren.mobile.sdk.logging.event

import android.webkit.WebView
import com.selviren.mobile.sdk.a.info.SdkInfo
import com.selviren.mobile.sdk.analytics.identity.ErrorPayload
import com.selviren.mobile.sdk.analytics.identity.Identifier
import com.selviren.mobile.sdk.common.logging.event.payload.PaymentErrorPayload
import com.selviren.mobile.sdk.sdkinfo.put as putPair
import com.selviren.mobile.sdk.core.communication.MessageCommunicator
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.webview.WebViewBridgeMessage
import com.selviren.mobile.sdk.core.webview.WebViewInstance
import com.selviren.mobile.sdk.view.PaymentView

/**
 * A class based on the builder pattern, which simplifies "on-the-go" building of tracking events.
 *
 * Use [build] to generate the [Event] to be tracked.
 */
internal class AnalyticsEvent(private val eventName: String, val level: LogLevel) {

    /**
     * Holds the URL and hash read from the most recent web view passed in, not the view itself.
     * Each later call replaces it.
     */
    private var webViewRef: IdentityInfo? = null
    private var webViewWrapper: WebViewInstance? = null
    private var deviceInfoSource: SdkInfo? = null
    private var messageCommunicator: MessageCommunicator? = null
    private var message: WebViewMessage? = null
    private var bridgeMessage: WebViewBridgeMessage? = null
    private var paymentController: PaymentView? = null
    private var errorDetails: ErrorPayload? = null
    private var paymentError: PaymentErrorPayload? = null

    /**
     * Holds at most one payload per concrete class. The first one added for a class is kept and
     * later ones are dropped.
     */
    private val payloads = mutableListOf<Identifier>()
    /**
     * Extras merge by key, so a later value for the same key replaces the earlier one.
     */
    private val extras = mutableMapOf<String, String>()

    /**
     * Constructor for an internal error event.
     */
    internal constructor(errorMessage: String, errorClass: String) : this("internalError", LogLevel.Error) {
        // This fixes the level at Error, so build() returns an ErrorEvent carrying this error
        // payload.
        this.errorDetails = ErrorPayload.create(errorMessage, errorClass)
    }

    /**
     * Create a proper event class based on [eventName] and [level].
     *
     * @return a proper instance of [Event] for that level.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    private fun createEvent(): Event {
        // Every Error-level event becomes an ErrorEvent named "internalError", so eventName is not
        // carried into it. errorDetails is null when the primary constructor was used.
        return if (level == LogLevel.Error) {
            ErrorEvent(errorDetails).also {
                paymentError?.let { error -> it.withPaymentError(error) }
            }
        } else {
            Event(eventName, level)
        }
    }

    /**
     * Use [WebView] info
     */
    @Suppress("unused", "MemberVisibilityCanBePrivate")
    internal fun withWebView(webView: WebView?): AnalyticsEvent {
        // Passing null clears any web view recorded earlier.
        webViewRef = webView?.unwrap()
        return this
    }

    /**
     * Add custom Payloads
     */
    @Suppress("unused", "MemberVisibilityCanBePrivate")
    internal fun addPayload(payload: Identifier): AnalyticsEvent {
        // Ensure no payload of the same class is already added
        if (payloads.none { it.javaClass == payload.javaClass }) {
            payloads.add(payload)
        }
        return this
    }

    /**
     * Use [PaymentView] info.
     */
    @Suppress("unused")
    internal fun withPaymentController(paymentController: PaymentView?): AnalyticsEvent {
        this.paymentController = paymentController
        // When its web view is reachable, this also records that view and replaces any earlier
        // one. Otherwise the earlier web view is kept.
        paymentController?.paymentView?.paymentSDKController?.webView?.let { webView ->
            withWebView(webView)
        }
        return this
    }

    /**
     * Use [WebViewMessage] info.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal fun withMessage(message: WebViewMessage?): AnalyticsEvent {
        this.message = message
        // A message that has a wrapper also records that wrapper and, through it, the wrapper's
        // web view.
        message?.wrapper?.let { withWebViewWrapper(it) }
        return this
    }

    /**
     * Use [MessageCommunicator] info.
     */
    @Suppress("unused", "MemberVisibilityCanBePrivate")
    internal fun withMessageCommunicator(communicator: MessageCommunicator?): AnalyticsEvent {
        messageCommunicator = communicator
        return this
    }

    /**
     * Use [WebViewBridgeMessage] info.
     */
    @Suppress("unused", "MemberVisibilityCanBePrivate")
    internal fun withBridgeMessage(bridge: WebViewBridgeMessage?): AnalyticsEvent {
        this.bridgeMessage = bridge
        // The bridge cascades to its message, then the wrapper, then the web view, and each step
        // overwrites values set by earlier calls.
        bridge?.message?.let { withMessage(it) }
        return this
    }

    /**
     * Use [WebViewInstance] info.
     */
    internal fun withWebViewWrapper(wrapper: WebViewInstance?): AnalyticsEvent {
        this.webViewWrapper = wrapper
        // The web view is replaced only when the wrapper currently has one. A null wrapper keeps
        // the earlier web view.
        wrapper?.webView?.let { webView ->
            withWebView(webView)
        }
        return this
    }

    /**
     * Use extra params.
     *
     * Collected in a Map format in the tracking event as:
     *
     * ```
     * {
     *   "extraParams": {
     *     "param1": value1,
     *     "param2": value2
     *     ...
     *   }
     * }
     * ```
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal fun withExtras(params: Map<String, String>): AnalyticsEvent {
        extras.putAll(params)
        return this
    }

    /**
     * Use extra param. Pairs with a null value are ignored.
     *
     * Collected in a Map format in the tracking event as:
     *
     * ```
     * {
     *   "extraParams": {
     *     "param": value
     *   }
     * }
     * ```
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal fun withExtra(pair: Pair<String, String?>): AnalyticsEvent {
        // A null value leaves any existing entry for the key untouched.
        pair.second?.let { nonNull ->
            extras.putPair(pair.first to nonNull)
        }
        return this
    }

    /**
     * Build tracking event from the added parameters.
     *
     * @return well formatted [Event].
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal fun build(): Event {
        // Only parts that were set are applied. Both wrapper info and bridge info write the base
        // event's view info, so the bridge, applied later, wins when both are set.
        return createEvent().also {
            webViewRef?.let(it::withWebView)
            webViewWrapper?.let(it::withWrapperInfo)
            deviceInfoSource?.let(it::withDeviceInfo)
            messageCommunicator?.let(it::withCommunicatorInfo)
            message?.let(it::withMessageInfo)
            bridgeMessage?.let(it::withBridgeInfo)
            paymentController?.let(it::withPaymentInfo)
            if (extras.isNotEmpty()) {
                it.withExtras(extras)
            }
            if (payloads.isNotEmpty()) {
                it.addPayloads(payloads)
            }
        }
    }
}
