/*
 * Coordinates a payment session's messaging with web views. At construction it opens preference
 * storage, registers with a weakly held MessageBus under "Native" and sends a handshake; each
 * incoming message goes to every registered MessageDelegate that accepts it. Most view and state
 * queries forward to a FullscreenViewManager, which receives the PaymentComponents through
 * setSdkComponents. A fullscreen dialog exists only after openNewFullscreen builds a web view from
 * the first unowned parent and showFullscreenView wraps it; openFullscreen then shows it. Missing
 * buses or parents are logged or reported as analytics error events, not thrown.
 */
package com.selviren.mobile.sdk.a.payments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import com.selviren.mobile.sdk.api.ApplicationHolder
import com.selviren.mobile.sdk.core.communication.MessageBus
import com.selviren.mobile.sdk.core.communication.TouchTracker
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.webview.KlarnaWebView
import com.selviren.mobile.sdk.core.webview.WebViewInstance
import com.selviren.mobile.sdk.core.webview.WebViewManager
import com.selviren.mobile.sdk.core.webview.WebViewOwner
import com.selviren.mobile.sdk.core.webview.WebViewOwnership
import com.selviren.mobile.sdk.core.webview.intercept.UrlInterceptClient as HybridFullscreenWebViewClient
import com.selviren.mobile.sdk.events.EventDispatcher
import com.selviren.mobile.sdk.events.createErrorEvent
import com.selviren.mobile.sdk.analytics.identity.FullscreenConfigPayload
import com.selviren.mobile.sdk.events.logAnalyticEvent as sendAnalyticsEvent
import com.selviren.mobile.sdk.dispatch.AppDispatchers
import com.selviren.mobile.sdk.a.logging.loge
import com.selviren.mobile.sdk.internalbrowser.InternalBrowserController
import com.selviren.mobile.sdk.fullscreen.FullscreenDialog
import com.selviren.mobile.sdk.fullscreen.FullscreenState
import com.selviren.mobile.sdk.fullscreen.FullscreenViewManager
import com.selviren.mobile.sdk.fullscreen.PlacementInfo
import com.selviren.mobile.sdk.storage.PreferenceStore
import com.selviren.mobile.sdk.storage.SharedPreferenceStore
import java.lang.ref.WeakReference

/**
 * The init block runs while sdkComponents is still an empty PaymentComponents, so any error event
 * built during construction carries a null payment view.
 */
class PaymentController internal constructor(
    dispatchers: AppDispatchers,
    private var messageQueueController: WeakReference<MessageBus>,
    private var webViewStateController: WebViewManager,
    private val analyticsManager: EventDispatcher
    ) : TouchTracker {
    /**
     * Used both to register on the bus and as the second field of the handshake message;
     * getSourceName returns it.
     */
    private val sourceName = "Native"

    /**
     * handleMessage checks these in insertion order and gives the message to every delegate whose
     * canHandle is true, not just the first.
     */
    private var delegates = ArrayList<MessageDelegate>()
    private var initialReturnUrl: String? = null
    private var sdkComponentsStorage: FullscreenViewManager = FullscreenViewManager()
    /**
     * Built with a reference to this controller; dispatchMessage and reset both forward to it.
     */
    private var messageSenderStored: InternalBrowserController = InternalBrowserController(this)
    private var sdkComponents: PaymentComponents = PaymentComponents()
    private var webViewStorage: WebViewStorage = WebViewStorage()
    private var storage: PreferenceStore? = null
    override val platformName = "Native"

    private var paymentUrl: String? = null
    /**
     * When set, it is passed to each fullscreen client created in createFullscreenClient.
     */
    private var urlListener: ((String?) -> Unit)? = null

    /**
     * Null until showFullscreenView runs; every method touching it uses a safe call, so before
     * then they skip the dialog work.
     */
    private var fullscreenController: FullscreenDialog? = null
    private var fullscreenWebViewClient: HybridFullscreenWebViewClient? = null

    /**
     * If the bus is already gone, construction reports it twice: once from initMessageQueue and
     * again when sendHandshake reaches sendMessage.
     */
    init {
        initStorage()
        initMessageQueue()
        sendHandshake()

    }

    /**
     * Returns the dialog's dismissIfShowing result, or false when no dialog exists yet.
     */
    fun isFullscreenLoaded(): Boolean {
        return this.fullscreenController?.dismissIfShowing() ?: false
    }

    fun hasMessageQueue(): Boolean {
        return messageQueueController.get() != null
    }

    /**
     * These checks go to the view manager, not to fullscreenController, and return its results
     * unchanged.
     */
    fun isWebViewReady(): Boolean {
        return sdkComponentsStorage.showFullscreenDialog()
    }

    fun isPaymentInProgress(): Boolean {
        return this.sdkComponentsStorage.replaceOverlayWithWebView()
    }

    fun isPaymentReady(): Boolean {
        return sdkComponentsStorage.replaceWebViewWithScreenshot()
    }

    fun isPaymentCategory(): Boolean? {
        return sdkComponentsStorage.restoreWebView()
    }

    /**
     * True whenever the view manager holds a current URL; openFullscreen and
     * isMessageFromPaymentView both test this.
     */
    fun hasPaymentView(): Boolean {
        return sdkComponentsStorage.getCurrentUrl() != null
    }

    fun hasReturnUrl(): Boolean {
        return initialReturnUrl != null
    }

    private fun initMessageQueue() {
        // get() is null once the weakly held bus has been collected; then no registration happens,
        // and only a log line and an error event are produced.
        val messageQueue: MessageBus? = messageQueueController.get()
        if (messageQueue != null) {
            messageQueue.register(this, sourceName)
        } else {
            loge("Message queue shouldn't be null")
            val event = createErrorEvent("missingMessageQueueController", "Message queue shouldn't be null")
            event.withPaymentController(sdkComponents.paymentViewRef?.get())
            sendAnalyticsEvent(event)
        }
    }

    private fun initStorage() {
        // Uses the SDK storage mode; storageGet and storageSet always pass true as the third
        // argument.
        this.storage = SharedPreferenceStore(SharedPreferenceStore.StorageMode.SDK)
    }

    private fun createHandshakeMessage(): WebViewMessage {
        return WebViewMessage("handshake", sourceName, "", "", emptyMap())
    }

    private fun sendHandshake() {
        sendMessage(createHandshakeMessage())
    }

    /**
     * Returns true if at least one delegate accepted; with no delegates added, every message is
     * logged and reported as failedToFindHandlerForAction, and false is returned.
     */
    override fun handleMessage(message: WebViewMessage): Boolean {
        var isMessageHandled = false
        for (delegate in this.delegates) {
            if (delegate.canHandle(message)) {
                delegate.handle(message, this)
                isMessageHandled = true
            }
        }
        if (!isMessageHandled) {
            loge("Unhandled message with action ${message.action}")
            val event = createErrorEvent(
                "failedToFindHandlerForAction",
                "Unhandled message with action ${message.action}"
            )
            event.withMessage(message)
            sendAnalyticsEvent(event)
        }
        return isMessageHandled
    }

    fun updateViewHeight(height: Float) {
        sdkComponentsStorage.updateHeight(height)
    }

    fun openExternalUrl(uri: Uri) {
        // Without an application context the URL is dropped silently; FLAG_ACTIVITY_NEW_TASK is
        // required because the activity is started from an application context rather than an
        // Activity.
        val context = ApplicationHolder.application
        if (context != null) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    @Suppress("unused")
    fun addDelegate(delegate: MessageDelegate) {
        this.delegates.add(delegate)
    }

    @Suppress("unused")
    fun setSdkComponents(pc: PaymentComponents) {
        this.sdkComponents = pc
        this.sdkComponentsStorage.setComponents(pc)
    }

    @Suppress("unused")
    fun addParentWebView(wrapper: WebViewInstance) {
        // Adds to the owned list only; openFullscreen and openNewFullscreen read the unowned list.
        this.webViewStorage.primaryOwnedWebView.add(WeakReference(wrapper))
    }

    /**
     * Replaces any earlier dialog and fullscreen reference without dismissing or releasing the
     * previous ones here.
     */
    fun showFullscreenView(wrapper: WebViewInstance, originWebViewId: Int) {
        webViewStorage.fullscreenWebView = WeakReference(wrapper)
        fullscreenController = FullscreenDialog(this, originWebViewId, analyticsManager)
    }

    fun loadHtmlSnippet(htmlSnippet: String, url: String) {
        this.fullscreenController?.loadHtml(htmlSnippet, url)
    }

    @Suppress("unused")
    fun openFullscreen(fullscreenConfiguration: PlacementInfo): Boolean {
        // Only the first unowned parent is used, and only for its Context; with none, the error
        // event also carries the placement configuration.
        val unownedParentWebViews = webViewStorage.primaryUnownedWebViews
        if (unownedParentWebViews.isEmpty()) {
            val event = createErrorEvent(
                "failedToShowSeparateFullscreen",
                "Missing parent web view to show separate fullscreen dialog from"
            )
            event.withPaymentController(sdkComponents.paymentViewRef?.get())
            event.addPayload(FullscreenConfigPayload.fromPlacementInfo(fullscreenConfiguration))
            sendAnalyticsEvent(event)
            return false
        }

        val webView = unownedParentWebViews[0].get()?.webView
        // Returns false without an event if that parent was collected or holds no web view.
        val context = webView?.context ?: return false
        // A second fullscreen is reported but not blocked; execution continues and show is still
        // called.
        if (hasPaymentView()) {
            val event = createErrorEvent(
                "tryingToShowSeparateFullscreenTwice",
                "Tried to show a separate fullscreen while another one is already showing"
            )
            event.withPaymentController(sdkComponents.paymentView)
            event.withWebView(sdkComponents.webView)
            sendAnalyticsEvent(event)
        }
        // Returns true even when no dialog exists, because the safe call then does nothing.
        this.fullscreenController?.show(context, fullscreenConfiguration)
        return true
    }

    /**
     * With no current URL every message is accepted; otherwise the sender must match the current
     * URL exactly as a string, so "page" and "page/" differ.
     */
    fun isMessageFromPaymentView(message: WebViewMessage): Boolean {
        if (!hasPaymentView()) {
            return true
        }
        return message.sender == sdkComponentsStorage.getCurrentUrl()
    }

    fun storageGet(key: String): String? {
        // Null when no store exists; otherwise whatever getItem returns.
        return storage?.getItem(key, true)
    }

    // Returns the stored value, or null when no storage is available.
    fun storageSet(key: String, value: String?): String? {
        // A null result is ambiguous: either no store exists, or null was the value written.
        val store = this.storage ?: return null
        store.setItem(key, value, true)
        return value
    }

    /**
     * Without a parent it reports an error event; if the parent was collected it returns silently,
     * creating nothing.
     */
    fun openNewFullscreen() {
        val unowned = webViewStorage.primaryUnownedWebViews
        if (unowned.isEmpty()) {
            val event = createErrorEvent(
                "failedToShowSeparateFullscreen",
                "Missing parent web view to show separate fullscreen dialog from"
            )
            event.withPaymentController(sdkComponents.paymentViewRef?.get())
            sendAnalyticsEvent(event)
            return
        }

        val webView = unowned[0].get()?.webView
        val context = webView?.context ?: return
        val klarnaWebView = KlarnaWebView(context)
        val newWebView = this.webViewStateController.registerWebView(klarnaWebView, WebViewOwnership.FULLSCREEN)
        val fullscreenClient = createFullscreenClient(newWebView, context)
        klarnaWebView.webViewClient = fullscreenClient
        showFullscreenView(newWebView, WebViewOwner.getInstance().getWebViewId(newWebView))
    }

    fun setFullscreenHeight(height: Float) {
        this.fullscreenController?.setHeight(height)
    }

    /**
     * If the current dialog's web view is found, it is marked closed, released, unregistered,
     * detached and destroyed, then openNewFullscreen builds a replacement; the URL below loads
     * into that new dialog, or into the old one when no replacement or no teardown happened.
     */
    fun closeFullscreen(url: String) {
      fullscreenController?.let {
          val webViewId = it.webViewId
          WebViewOwner.getInstance().getWebViewWrapper(webViewId)?.let { webViewInstance ->
              webViewInstance.isClosed = true
              this.webViewStateController.releaseWebView(webViewInstance)
              WebViewOwner.getInstance().removeWebView(webViewId)
              val webView = webViewInstance.webView
              (webView?.parent as? ViewGroup)?.removeView(webView)
              webView?.removeAllViews()
              webView?.destroy()
              openNewFullscreen()
          }
      }

        this.fullscreenController?.loadFullscreenUrl(url)
    }

    fun isMessageAllowed(message: WebViewMessage): Boolean {
        return this.sdkComponentsStorage.isActionAllowed(message)
    }

    /**
     * Null, not false, when the bus has been collected.
     */
    fun isComponentAvailable(component: String): Boolean? {
        return messageQueueController.get()?.isComponentAvailable(component)
    }

    fun getSourceName(): String {
        return this.sourceName
    }

    /**
     * Forwards the message, which may be null, to the view manager's advanceState.
     */
    fun setMessageSender(message: WebViewMessage?) {
        sdkComponentsStorage.advanceState(message)
    }

    fun dispatchMessage(message: WebViewMessage) {
        messageSenderStored.openBrowser(message)
    }

    /**
     * Passes this controller along with the message; if the weak bus is gone, the message is
     * dropped and reported with the message attached.
     */
    fun sendMessage(message: WebViewMessage) {
        val queue = messageQueueController.get()
        if (queue != null) {
            queue.enqueue(message, this)
        } else {
            loge("Message queue shouldn't be null")
            val event = createErrorEvent("missingMessageQueueController", "Message queue shouldn't be null")
            event.withPaymentController(sdkComponents.paymentViewRef?.get())
            event.withMessage(message)
            sendAnalyticsEvent(event)
        }
    }

    fun setCurrentUrl(url: String?) {
        sdkComponentsStorage.setCurrentUrl(url)
    }

    fun getPaymentStatus(): FullscreenState? {
        return this.sdkComponentsStorage.getState()
    }

    fun getPaymentUrl(): String? {
        return this.paymentUrl
    }

    fun getReturnUrl(): String? {
        return this.initialReturnUrl
    }

    /**
     * Only notifies the internal browser controller; no state held here is cleared.
     */
    fun reset() {
        this.messageSenderStored.notifyObservable()
    }

    /**
     * Stores the client in fullscreenWebViewClient, replacing any earlier one, and applies
     * urlListener when set; the returned value is that same client.
     */
    private fun createFullscreenClient(
        webViewInstance: WebViewInstance,
        context: Context
    ): HybridFullscreenWebViewClient {
        val client = HybridFullscreenWebViewClient(webViewInstance, context)
        fullscreenWebViewClient = client
        urlListener?.let { client.setUrlCallback(it) }
        return fullscreenWebViewClient as HybridFullscreenWebViewClient
    }

    companion object {
        val supportedFeatures: List<String> = mutableListOf("experiments", "api-features")
    }

}
