package com.selviren.mobile.sdk.internal.payments

import com.selviren.mobile.sdk.a.i.handlers.FullscreenBaseDelegate
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.a.payments.PaymentController
import com.selviren.mobile.sdk.core.communication.MessageParamReader
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.fullscreen.FullscreenState

// Handler for wrappers "moving" fullscreen webview
class MovingFullscreenDelegate : FullscreenBaseDelegate() {

    /**
     * Confirms if this transition delegate can handle [message]
     * @param message The message the delegate should handle
     * @return `true` if this transition delegate can handle [message]
     */
    override fun canHandle(message: WebViewMessage): Boolean {
        // Only these five actions are accepted, and any other action returns false.
        return when (message.action) {
            "fullscreenReplaceOverlay" -> true
            "fullscreenRestoreWebView" -> true
            "fullscreenReplaceWebView" -> true
            "heightChanged" -> true
            "fullscreenMoveWebView" -> true
            else -> false
        }
    }

    /**
     * Responsible for handling a [message] from origin (wrapper web view)
     * @param message the message to handle
     * @param nativeFunctionsController The controller handling native functions
     */
    override fun handle(message: WebViewMessage, nativeFunctionsController: PaymentController) {
        // heightChanged skips the queue, source and state checks below, and it never gets a
        // response.
        when (message.action) {
            "heightChanged" -> {
                // A missing or unreadable number gives null, and the height is then left
                // unchanged.
                val height = MessageParamReader.readNumber(message.params)
                height?.let {
                    nativeFunctionsController.updateViewHeight(height.toFloat())
                }
                return
            }
        }
        // The three checks run in this order. Each failure answers false and stops handling.
        if (!nativeFunctionsController.hasMessageQueue()) {
            Logger.error(this, "Missing message queue controller for fullscreen.")
            sendResponse(false, message, nativeFunctionsController)
            return
        }
        if (!nativeFunctionsController.isMessageFromPaymentView(message)) {
            Logger.debug(this, "MovingFullscreenDelegate handleMessage: checkFullscreenMessageSource failed")
            sendResponse(false, message, nativeFunctionsController)
            return
        }
        if (!nativeFunctionsController.isMessageAllowed(message)) {
            Logger.debug(this, "MovingFullscreenDelegate handleMessage: checkFullscreenMessageState failed")
            sendResponse(false, message, nativeFunctionsController)
            return
        }
        // States other than these four get no response at all.
        when (nativeFunctionsController.getPaymentStatus()) {
            FullscreenState.ReplacedWebView -> {
                handleReplacedWebView(message, nativeFunctionsController)
            }
            FullscreenState.PresentingFullscreen -> {
                handlePresentingFullscreen(message, nativeFunctionsController)
            }
            FullscreenState.Gone -> {
                handleGone(message, nativeFunctionsController)
            }
            FullscreenState.ReplacedOverlay -> {
                handleReplacedOverlay(message, nativeFunctionsController)
            }
            else -> Unit
        }
    }

    /**
     * Responsible for handling when Fullscreen state is [FullscreenState.ReplacedWebView]
     * @param message the message to handle
     * @param nativeFunctionsController The controller handling native functions
     */
    override fun handleReplacedWebView(message: WebViewMessage, nativeFunctionsController: PaymentController) {
        // Base handling runs first, then the response reports whether the web view is ready. The
        // other state handlers follow the same pattern with their own condition.
        super.handleReplacedWebView(message, nativeFunctionsController)
        sendResponse(nativeFunctionsController.isWebViewReady(), message, nativeFunctionsController)
    }

    /**
     * Responsible for handling when Fullscreen state is [FullscreenState.PresentingFullscreen]
     * @param message the message to handle
     * @param nativeFunctionsController The controller handling native functions
     */
    override fun handlePresentingFullscreen(message: WebViewMessage, nativeFunctionsController: PaymentController) {
        super.handlePresentingFullscreen(message, nativeFunctionsController)
        sendResponse(nativeFunctionsController.isPaymentInProgress(), message, nativeFunctionsController)
    }

    /**
     * Responsible for handling when Fullscreen state is [FullscreenState.Gone]
     * @param message the message to handle
     * @param nativeFunctionsController The controller handling native functions
     */
    override fun handleGone(message: WebViewMessage, nativeFunctionsController: PaymentController) {
        super.handleGone(message, nativeFunctionsController)
        sendResponse(nativeFunctionsController.isPaymentReady(), message, nativeFunctionsController)
    }

    /**
     * Responsible for handling when Fullscreen state is [FullscreenState.ReplacedOverlay]
     * @param message the message to handle
     * @param nativeFunctionsController The controller handling native functions
     */
    override fun handleReplacedOverlay(message: WebViewMessage, nativeFunctionsController: PaymentController) {
        super.handleReplacedOverlay(message, nativeFunctionsController)
        // A missing result counts as false
        sendResponse(nativeFunctionsController.isPaymentCategory() ?: false, message, nativeFunctionsController)
    }
}
