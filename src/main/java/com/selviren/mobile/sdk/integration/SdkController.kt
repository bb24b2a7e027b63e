package com.selviren.mobile.sdk.integration

import android.webkit.WebView
import com.selviren.mobile.sdk.core.communication.MessageBus
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.webview.WebViewManager
import com.selviren.mobile.sdk.core.webview.WebViewOwner
import com.selviren.mobile.sdk.core.webview.WebViewOwnership
import com.selviren.mobile.sdk.events.AnalyticsController
import com.selviren.mobile.sdk.events.AnalyticsEventFactory
import com.selviren.mobile.sdk.events.AnalyticsEventSender
import com.selviren.mobile.sdk.events.EventDispatcher
import com.selviren.mobile.sdk.analytics.identity.CommonSdkControllerPayload
import com.selviren.mobile.sdk.config.ConfigManager
import com.selviren.mobile.sdk.sdkinfo.DeviceInfo
import com.selviren.mobile.sdk.dispatch.DefaultAppDispatchers
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.a.payments.PaymentComponents
import com.selviren.mobile.sdk.a.payments.PaymentController
import com.selviren.mobile.sdk.a.payments.MessageDelegate
import com.selviren.mobile.sdk.integration.payments.timeout.TimeoutManager
import okhttp3.OkHttpClient
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Controller for native side in SDK.
 *
 * @property integration Identifier to SDK Integration.
 */
class SdkController(val integration: Integration) {

    /** Will act as a bridge for all the incoming and outgoing messages between the SDK and the WebView(s). */
    private var messageBus = MessageBus()

    /** Will control the navigation of every HTML page and link rendered by the SDK. */
    private var webViewManager: WebViewManager

    /** Will control the logic of the Integration and communication functionality of the Payment SDK. */
    private var paymentController: PaymentController

    /**
     * This single dispatcher set is shared by analytics, the WebView manager and the payment
     * controller.
     */
    private val sdkEnvironment = DefaultAppDispatchers()

    /** Builds and sends analytic events internally as per SDK implementation */
    private val eventSource: AnalyticsController = AnalyticsController.initialize(sdkEnvironment)

    /** The instance id of this controller, which constitutes the unique reference used for tracking. */
    val instanceId: String = UUID.randomUUID().toString()

    /**
     * The event dispatcher, built on top of [eventSource].
     */
    private var eventDispatcher: EventDispatcher

    // Initialize SDK
    init {
        // Device info is set up before any analytics event is built in this init block.
        DeviceInfo.sdkInstance = integration

        // Start is called from every controller created, not only the first one.
        TimeoutManager.start()

        // A new client is built for each controller and handed to the config manager.
        val okhttp = OkHttpClient.Builder().build()
        ConfigManager.initialize(okhttp)

        // A failed config update is logged and the controller still finishes constructing, keeping
        // the existing config.
        try {
            ConfigManager.requireInstance().initialize()
        } catch (exception: Throwable) {
            Logger.error(this, "Failed to get and update config, exception: ${exception.message}")
        }

        // Must exist before paymentController is built, which takes it as an argument.
        eventDispatcher = EventDispatcher(eventSource)


        // Sent only after the dispatcher is set, and before the WebView manager and payment
        // controller are created.
        val controllerInitializedEvent = AnalyticsEventFactory.createEvent(this, "controllerInitialized")
        controllerInitializedEvent.addPayload(CommonSdkControllerPayload.fromController(this))
        AnalyticsEventSender.send(this, controllerInitializedEvent)

        // The manager holds the bus only weakly; the bus stays alive through this controller's own
        // field.
        webViewManager = WebViewManager(sdkEnvironment, WeakReference(messageBus))


        // Needs webViewManager, so it is built last.
        paymentController = PaymentController(sdkEnvironment, WeakReference(messageBus), webViewManager, eventDispatcher)
    }

    /**
     * Attach and take ownership of an existing WebView
     * @param webView: the webView to be taken ownership.
     * @param url: the url that is initially loaded to said WebView.
     */
    fun attachWebView(webView: WebView, url: String?) {
        // PrimaryOwned means that this WebView was externally owned and controlled prior to being given
        // over to us explicitly via this function.
        val webViewOwnership = WebViewOwnership.PRIMARYOWNED

        // Registration wraps the WebView; that wrapped instance is what gets shared with the owner
        // and the payment controller.
        val webViewInstance = webViewManager.registerWebView(webView, webViewOwnership, url)
        WebViewOwner.getInstance().addWebView(webViewInstance)

        // The provided WebView needs to be added as the current "known" view to the Paymentcontroller.
        paymentController.addParentWebView(webViewInstance)

        val attachWebViewEvent = AnalyticsEventFactory.createEvent(this, "attachWebView")
        attachWebViewEvent.withWebView(webView)
        AnalyticsEventSender.send(this, attachWebViewEvent)
    }

    /**
     * Adds a delegate per component to later be able to communicate events to the partner.
     * @param delegate: the delegate instance (for example PaymentDelegate).
     */
    fun addDelegate(delegate: MessageDelegate) {
        // Passed straight on; the payment controller decides how delegates are stored.
        paymentController.addDelegate(delegate)
    }

    /**
     * Receives fullscreen callback for payment components.
     * @param paymentCallback: the payment callback.
     */
    fun addPaymentCallback(paymentCallback: PaymentComponents) {
        // Passed straight on to the payment controller.
        paymentController.setSdkComponents(paymentCallback)
    }

    /**
     * Convenience function to send / post messages to the web client.
     * @param message: the message to send to the payment view
     */
    fun sendMessage(message: WebViewMessage) {
        // Messages all go through the payment controller, never straight to the bus.
        paymentController.sendMessage(message)
    }

    /**
     * Notifies instance about to load page with provided WebView.
     * @param webView: the webView that will load the page.
     */
    fun notifyNewPageLoad(webView: WebView) {
        // Send event
        val pageLoadEvent = AnalyticsEventFactory.createEvent(this, "newPageWillLoad")
        // The event is sent before tracking starts, so it goes out even if tracking later fails.
        pageLoadEvent.withWebView(webView)
        AnalyticsEventSender.send(this, pageLoadEvent)

        // Track webView
        webViewManager.trackWebView(webView)
    }
}
