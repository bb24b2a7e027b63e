/*
 * Swaps a WebView between its payment view and a full-window dialog, using a screenshot so that
 * only one WebView seems to be on screen. The state moves one step at a time around the fixed
 * cycle Gone → ReplacedWebView → PresentingFullscreen → ReplacedOverlay → Gone. isActionAllowed
 * checks an incoming message's action against that state, and advanceState takes the next step and
 * reports it. The view operations read the components given to setComponents; when a component is
 * missing they send an error event and return false. A height from updateHeight is applied to the
 * WebView at once only in Gone; otherwise it is applied when replaceOverlayWithWebView puts the
 * WebView back.
 */
package com.selviren.mobile.sdk.fullscreen

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.view.ViewGroup
import android.view.Window
import com.selviren.mobile.R
import com.selviren.mobile.sdk.view.PaymentView
import com.selviren.mobile.sdk.events.AnalyticsEventFactory
import com.selviren.mobile.sdk.events.AnalyticsEventSender
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.dispatch.AppDispatchers
import com.selviren.mobile.sdk.dispatch.DefaultAppDispatchers
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.a.payments.PaymentComponents as FullscreenComponents
import com.selviren.mobile.sdk.sdkinfo.safeShow as adjustDialog
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * This is a local class for managing the view hierarchy.
 * It presents and dismisses the fullscreen experience by managing the WebView and the Dialog.
 * It also takes a screenshot of the WebView in order to make it seem it is replaced and just a single WebView.
 * The class is aware of the FullscreenState and acts accordingly.
 */
internal class FullscreenViewManager(private val dispatcherProvider: AppDispatchers = DefaultAppDispatchers()) :
    CoroutineScope {
    /**
     * Current step of the cycle; only advanceState changes it, and it decides both which action
     * isActionAllowed accepts and whether updateHeight resizes the WebView.
     */
    private var state: FullscreenState = FullscreenState.Gone
    /**
     * Pixel height for the WebView, or WRAP_CONTENT; it stays null until updateHeight runs, and
     * readers then fall back to a layout constant.
     */
    private var height: Int? = null
    /**
     * Set by showFullscreenDialog and cleared by restoreWebView only after a successful dismiss.
     */
    private var dialog: Dialog? = null
    private var components: FullscreenComponents? = null
    /**
     * Created in replaceWebViewWithScreenshot, turned into the dialog's content by
     * replaceOverlayWithWebView, and dropped by the dismiss listener.
     */
    private var screenshotView: ScreenshotView? = null
    private var currentUrl: String? = null
    private var job: Job = Job()
    /**
     * Coroutines launched from this scope run on the provided main dispatcher under this manager's
     * Job.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcherProvider.main + job

    /**
     * This function will create the dialog and add the WebView inside.
     * The WebView has already been replaced.
     * The listener will clear the screenshot ImageView once the WebView is brought back.
     */
    private fun createDialog(): Dialog? {
        // Either missing component makes createDialog return null, which showFullscreenDialog
        // reports as a creation failure.
        val paymentView = components?.paymentView ?: return null
        val webView = components?.webView ?: return null
        val dialogContext = paymentView.context
        return Dialog(dialogContext, R.style.KlarnaPaymentViewTheme).apply {
            // With cancelling turned off, back presses and outside taps do not close the dialog;
            // restoreWebView closes it with dismiss().
            this.setCancelable(false)
            this.setCanceledOnTouchOutside(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Remove WebView from the PaymentView before putting it into the dialog
            paymentView.removeView(webView)
            // A view can have only one parent, so the WebView must leave the payment view first;
            // adding a view that still has a parent throws IllegalStateException.
            this.setContentView(webView)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The listener runs on every dismiss, including the one in restoreWebView.
            setOnDismissListener(FullscreenDismissListener(paymentView, this@FullscreenViewManager))
        }
    }

    private class FullscreenDismissListener(paymentView: PaymentView, private val manager: FullscreenViewManager) :
        DialogInterface.OnDismissListener {
        override fun onDismiss(di: DialogInterface) {
            // After this, replaceOverlayWithWebView skips its screenshot step until a new
            // screenshot is captured.
            manager.screenshotView = null
        }
    }

    /**
     * Scales the height by the system display density, rounds it and adds 10. For example, 100 at
     * density 2.5 gives 250 + 10 = 260 pixels; if the payment view is only 200 pixels tall, 260 >
     * 200, so WRAP_CONTENT is stored instead.
     */
    fun updateHeight(height: Float) {
        val density = Resources.getSystem().displayMetrics.density
        this.height = (height * density).roundToInt() + 10
        components?.paymentView?.let {
            if ((this.height ?: 0) > it.height) {
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Only if state is FullscreenState.Gone (meaning nothing is presenting) the WebView should be updated.
        if (state == FullscreenState.Gone) {
            components?.webView?.apply {
                // Reassigning layoutParams to itself makes the view request a new layout after the
                // height is changed in place.
                layoutParams?.height = this@FullscreenViewManager.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = layoutParams
            }
        }
    }

    fun setComponents(components: FullscreenComponents) {
        this.components = components
    }

    fun setCurrentUrl(url: String?) {
        currentUrl = url
    }

    /**
     * Each of the four moving actions is allowed in exactly one state. For example,
     * "fullscreenMoveWebView" while Gone returns false with no report. Any other action string is
     * reported as an error event and a warning, then rejected.
     */
    fun isActionAllowed(message: WebViewMessage): Boolean {
        val state = state
        return when (val action = message.action) {
            "fullscreenReplaceWebView" -> state == FullscreenState.Gone
            "fullscreenReplaceOverlay" -> state == FullscreenState.PresentingFullscreen
            "fullscreenRestoreWebView" -> state == FullscreenState.ReplacedOverlay
            "fullscreenMoveWebView" -> state == FullscreenState.ReplacedWebView
            else -> {
                val description = "Invalid action $action during current state $state"
                val event = AnalyticsEventFactory.createErrorEvent(
                    this,
                    "incorrectMovingFullscreenTransition",
                    "Received an incorrect moving fullscreen action ($action)"
                )
                event.withMessage(message)
                AnalyticsEventSender.send(this, event)
                Logger.warning(this, description)
                false
            }
        }
    }

    fun getCurrentUrl(): String? = currentUrl

    /**
     * The message is only attached to the analytics event and may be null; the next state depends
     * on the current state alone.
     */
    fun advanceState(message: WebViewMessage?) {
        val newState = when (state) {
            FullscreenState.Gone -> FullscreenState.ReplacedWebView
            FullscreenState.ReplacedWebView -> FullscreenState.PresentingFullscreen
            FullscreenState.PresentingFullscreen -> FullscreenState.ReplacedOverlay
            FullscreenState.ReplacedOverlay -> FullscreenState.Gone
        }
        val event = AnalyticsEventFactory.createEvent(this, "movingFullscreenEvent")
        event.withExtra("oldState" to state.name)
        event.withExtra("newState" to newState.name)
        event.withMessage(message)
        AnalyticsEventSender.send(this, event)
        // Assigned last so that the event built above records the state before the change.
        state = newState
    }

    fun getState(): FullscreenState = state

    /**
     * Returns true only if a dialog was built and reports showing after adjustDialog. If
     * createDialog fails, two error events are sent: one for creation and one for showing.
     */
    fun showFullscreenDialog(): Boolean {
        dialog = createDialog()
        if (dialog == null) {
            Logger.error(this, "Failed to create fullscreen webview")
            val event = AnalyticsEventFactory.createErrorEvent(
                this,
                "failedToCreateFullscreenDialog",
                "PaymentView or WebView is null"
            )
            event.withPaymentController(components?.paymentView)
            event.withWebView(components?.webView)
            AnalyticsEventSender.send(this, event)
        }
        dialog?.adjustDialog()
        val isShowing = dialog?.isShowing ?: false
        if (!isShowing) {
            val description = "The dialog may have been successfully created but is not showing"
            val event =
                AnalyticsEventFactory.createErrorEvent(this, "failedToShowFullscreenDialog", description)
            event.withPaymentController(components?.paymentView)
            event.withWebView(components?.webView)
            AnalyticsEventSender.send(this, event)
        }
        return isShowing
    }

    /**
     * Puts the WebView back into the payment view, which ends up with the WebView as its only
     * child, and gives it the stored height.
     */
    fun replaceOverlayWithWebView(): Boolean {
        val paymentView = components?.paymentView
        if (paymentView == null) {
            val event =
                AnalyticsEventFactory.createErrorEvent(this, "failedToReplaceOverlay", "PaymentView reference is null")
            event.withWebView(components?.webView)
            AnalyticsEventSender.send(this, event)
            return false
        }
        val webView = components?.webView
        if (webView == null) {
            val description = "WebView reference is null"
            val event = AnalyticsEventFactory.createErrorEvent(this, "failedToReplaceOverlay", description)
            event.withPaymentController(paymentView)
            AnalyticsEventSender.send(this, event)
            return false
        }
        // The screenshot is taken out of its parent, its bitmap is cleared, and it becomes the
        // dialog's content in place of the WebView.
        screenshotView?.run {
            (parent as? ViewGroup)?.removeView(this)
            captureScreenshot(null)
            dialog?.setContentView(this)
        }
        // Remove WebView from parent if it already has one
        (webView.parent as ViewGroup?)?.removeView(webView)
        paymentView.removeAllViews()
        paymentView.addView(webView)
        webView.apply {
            // With no height stored, the WebView fills the payment view here, while updateHeight
            // falls back to WRAP_CONTENT.
            layoutParams?.height = this@FullscreenViewManager.height ?: ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = layoutParams
        }
        return true
    }

    /**
     * Adds a screenshot of the WebView as the payment view's last child and sets the WebView's
     * height to MATCH_PARENT. Any exception is reported as an error event, and the method then
     * returns false.
     */
    fun replaceWebViewWithScreenshot(): Boolean {
        return try {
            val paymentView = components?.paymentView ?: return false
            val webView = components?.webView ?: return false
            screenshotView = ScreenshotView(paymentView.context)
            screenshotView?.run {
                captureScreenshot(webView)
                paymentView.addView(this)
            }
            // Reaching this return leaves the screenshot already added to the payment view.
            val layoutParams = webView.layoutParams ?: return false
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            true
        } catch (e: Throwable) {
            val event = AnalyticsEventFactory.createErrorEvent(
                this,
                "failedToAddScreenshotToPaymentView",
                "${e.message} caused by: ${e.cause}"
            )
            event.withPaymentController(components?.paymentView)
            event.withWebView(components?.webView)
            AnalyticsEventSender.send(this, event)
            false
        }
    }

    /**
     * Returns true only when a showing dialog is dismissed; otherwise the dialog reference is
     * kept, and the error event says whether it was null or not showing.
     */
    fun restoreWebView(): Boolean {
        dialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
                this.dialog = null
                return true
            }
        }
        val description = if (dialog == null) "Fullscreen dialog is null" else "Fullscreen dialog is not showing"
        val event = AnalyticsEventFactory.createErrorEvent(this, "failedToRestoreWebView", description)
        event.withPaymentController(components?.paymentView)
        event.withWebView(components?.webView)
        AnalyticsEventSender.send(this, event)
        return false
    }
}
