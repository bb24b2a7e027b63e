package com.selviren.mobile.sdk.internal.payments

import android.net.Uri
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.webkit.WebView
import android.widget.FrameLayout
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.a.payments.PaymentComponents as FullscreenComponents
import com.selviren.mobile.sdk.api.ApplicationHolder
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentCallback
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.view.PaymentView
import com.selviren.mobile.sdk.config.ConfigManager
import com.selviren.mobile.sdk.config.WrapperInstaller
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.webview.KlarnaWebView
import com.selviren.mobile.sdk.core.webview.intercept.ExternalAppWebClient
import com.selviren.mobile.sdk.dispatch.DefaultAppDispatchers
import com.selviren.mobile.sdk.events.AnalyticsEventFactory
import com.selviren.mobile.sdk.events.AnalyticsEventSender
import com.selviren.mobile.sdk.integration.Integration
import com.selviren.mobile.sdk.integration.SdkController
import com.selviren.mobile.sdk.a.i.handlers.ComponentHandler
import com.selviren.mobile.sdk.a.i.handlers.ComponentMessageHandler
import com.selviren.mobile.sdk.a.i.handlers.ConfigHandler
import com.selviren.mobile.sdk.a.i.handlers.FullscreenMessageHandler
import com.selviren.mobile.sdk.a.i.handlers.ListenerHandler
import com.selviren.mobile.sdk.a.i.handlers.NativeFunctionHandler
import com.selviren.mobile.sdk.a.i.handlers.PaymentsMessageHandler
import com.selviren.mobile.sdk.a.i.handlers.RequestHandler
import com.selviren.mobile.sdk.a.i.handlers.SessionHandler
import com.selviren.mobile.sdk.a.i.handlers.StorageMessageHandler
import okhttp3.OkHttpClient
import java.lang.ref.WeakReference

/**
 * Owns the web view that hosts the Payments wrapper and wires it to an SdkController. Construction
 * has side effects: a config update, a wrapper install, and adding the web view to paymentView.
 */
class PaymentViewController(val paymentView: PaymentView) {

    /**
     * The underlying web view for the PaymentView to host the wrapper.
     */
    var webView: WebView
        /**
         * Assigned once in init. Other code can read it but not replace it.
         */
        private set

    // Private
    /**
     * The bridge to the Payments wrapper.
     */
    private val bridge: SdkController

    /**
     * The web view client for the Payments wrapper.
     */
    private lateinit var webViewClient: ExternalAppWebClient

    /**
     * The handlers for each type of message.
     */
    private lateinit var sessionHandler: PaymentsMessageHandler
    private lateinit var componentHandler: ConfigHandler
    private lateinit var sessionDataHandler: NativeFunctionHandler
    private lateinit var paymentsHandler: ComponentHandler
    private lateinit var requestHandler: RequestHandler
    private lateinit var listenerHandler: StorageMessageHandler
    private lateinit var nativeHandler: SessionHandler
    private lateinit var resizeHandler: FullscreenMessageHandler
    private lateinit var fullscreenDelegate: MovingFullscreenDelegate
    private lateinit var messageHandler: ListenerHandler
    private lateinit var configHandler: ComponentMessageHandler

    /** Specify if PaymentView is available (not disabled) **/
    var isAvailable: Boolean = true
        set(value) {
            // Going from false back to true is reported as an error event, but the new value is
            // still stored below.
            if (!field && value) {
                AnalyticsEventSender.send(
                    this,
                    AnalyticsEventFactory.createErrorEvent(
                        this,
                        eventName = "isAvailableCanNotBecomeTrueOnceBecomeFalse",
                        message = "Once `isAvailable` becomes false, it will not become true again."
                    )
                )
            }
            // Only real changes are reported, so assigning the current value again sends no event.
            if (field != value) {
                val event = AnalyticsEventFactory.createInfoEvent(
                    this,
                    eventName = "paymentViewAvailabilityChanged"
                )
                event.withPaymentController(paymentView)
                AnalyticsEventSender.send(this, event)
            }
            field = value
        }

    /** Specify if PaymentView is ready **/
    var isReady: Boolean = false

    // Lazy
    private val listeners: MutableList<KlarnaPaymentCallback> by lazy { ArrayList<KlarnaPaymentCallback>() }

    /**
     * Creates the underlying web view, creates and registers all of the
     * individual handlers, and loads the wrapper.
     */
    init {
        // Initialize the web view
        val context = paymentView.context
        webView = KlarnaWebView(context)

        // True for any PaymentView that is not a KlarnaPaymentView. It decides which integration
        // the bridge is built with.
        @Suppress("ConstantConditions")
        val savedController = paymentView !is KlarnaPaymentView

        // Register the bridge and all the handlers.
        val withView = Integration.PaymentsIntegration(savedController)
        bridge = SdkController(withView)

        // Main handler for wrapper messages.
        sessionHandler = PaymentsMessageHandler(this)
        componentHandler = ConfigHandler()
        sessionDataHandler = NativeFunctionHandler()
        paymentsHandler = ComponentHandler()
        requestHandler = RequestHandler()
        listenerHandler = StorageMessageHandler()
        nativeHandler = SessionHandler()
        resizeHandler = FullscreenMessageHandler()
        fullscreenDelegate = MovingFullscreenDelegate()
        messageHandler = ListenerHandler()
        configHandler = ComponentMessageHandler()

        // Update config in ConfigManager
        ConfigManager.initialize(OkHttpClient.Builder().build())
        // A config failure is logged and swallowed, so construction continues.
        try {
            ConfigManager.getInstance()?.initialize()
        } catch (imp: Throwable) {
            Logger.error(this, "Failed to update config manager, exception: ${imp.message}")
        }

        // Install the wrapper using the application context.
        val application = ApplicationHolder.application?.applicationContext ?: throw NullPointerException("Failed to retrieve application context")
        // Reached only with an application context. A missing one throws NullPointerException on
        // the line above and aborts construction.
        WrapperInstaller(DefaultAppDispatchers(), application, OkHttpClient.Builder().build()).install()

        // Log analytics event for controller instantiation.
        val event = AnalyticsEventFactory.createDebugEvent(this, eventName = "paymentsControllerInit")
        event.withPaymentController(paymentView)
        event.withWebView(webView)
        AnalyticsEventSender.send(this, event)

        // Attach WebView instance to bridge, and add the payment callback to bridge.
        bridge.attachWebView(webView, paymentView.category)
        // The same listeners list object is passed, so callbacks added later through addListener
        // reach it too. The view is held weakly, so the bridge does not keep it alive.
        bridge.addPaymentCallback(
            FullscreenComponents(
                WeakReference(paymentView),
                webView,
                listeners
            )
        )

        // Runs before loadWrapper, so every delegate is registered before the wrapper page starts
        // loading.
        registerHandlers()

        // Load the wrapper.
        webViewClient = ExternalAppWebClient(bridge, paymentView)
        // webViewClient must be assigned first, because loadWrapper sets it on the web view and
        // reading an unset lateinit throws.
        loadWrapper()
    }

    /**
     * Loads the wrapper web page in the controller's web view. The wrapper html file must be
     * on the local filesystem.
     */
    private fun loadWrapper() {

        // IF WEBVIEW ALREADY HAS A PARENT, NO NEED TO LOAD WRAPPER!
        if (webView.parent != null) return

        // Set the WebViewClient
        webView.webViewClient = webViewClient

        // Make the main webview invisible
        webView.visibility = View.INVISIBLE

        // Add the web view to the main UI
        paymentView.addView(
            webView,
            FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )

        // Get the wrapper path from the wrapper installer
        WrapperInstaller.getWrapperPath(paymentView.context)?.let { path ->
            val builder = Uri.parse("file://$path").buildUpon()

            // These three fixed query parameters are appended to every wrapper URL.
            builder.appendQueryParameter("mockkp", "true")
            builder.appendQueryParameter("storeall", "true")
            builder.appendQueryParameter("loglevel", "0")
            // A failing loadUrl is logged and not rethrown, so the controller stays constructed
            // without a loaded wrapper.
            try {
                webView.loadUrl(builder.build().toString())
            } catch (untestable: Throwable) {
                Logger.error(this, "Failed to load url, exception: ${untestable.message}")
            }
        } ?: run {
            // Without a wrapper path nothing is loaded, and the web view stays attached and
            // invisible.
            Logger.error(this, "Failed to get wrapper path, unable to initialize Klarna Payments. This is a fatal error.")
        }
    }

    /**
     * Creates and registers all of the individual handlers.
     */
    private fun registerHandlers() {
        // Each handler created in init is added exactly once.
        bridge.addDelegate(sessionHandler)
        bridge.addDelegate(sessionDataHandler)
        bridge.addDelegate(paymentsHandler)
        bridge.addDelegate(componentHandler)
        bridge.addDelegate(listenerHandler)
        bridge.addDelegate(requestHandler)
        bridge.addDelegate(nativeHandler)
        bridge.addDelegate(resizeHandler)
        bridge.addDelegate(fullscreenDelegate)
        bridge.addDelegate(messageHandler)
        bridge.addDelegate(configHandler)
    }

    /**
     * Locks on listeners. The callback goes to sessionHandler on every call but is added to
     * listeners only once, so the shared list holds no duplicates.
     */
    fun addListener(callback: KlarnaPaymentCallback) {
        synchronized(listeners) {
            sessionHandler.addCallback(callback)
            if (!listeners.contains(callback)) listeners.add(callback)
        }
    }

    // External

    /**
     * Sends a `WebViewMessage` to the underlying web view.
     * @param message The message to send.
     */
    fun sendMessage(message: WebViewMessage) {
        // Forwarded as is, with no check that the wrapper has finished loading.
        bridge.sendMessage(message)
    }
}
