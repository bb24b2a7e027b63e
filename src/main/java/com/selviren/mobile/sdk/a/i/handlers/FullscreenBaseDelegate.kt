/*
 * Each fullscreen state hook by default only records the message as the controller's message
 * sender. Subclasses override the hooks to move the fullscreen state, and they also decide which
 * messages they handle. sendResponse builds the reply to the sender and reuses the request's
 * messageId.
 */
package com.selviren.mobile.sdk.a.i.handlers

import com.selviren.mobile.sdk.a.payments.MessageDelegate
import com.selviren.mobile.sdk.a.payments.PaymentController
import com.selviren.mobile.sdk.core.communication.WebViewMessage

/**
 * Base of the moving fullscreen delegates: each state handler advances the fullscreen state, and
 * the answer goes back to the sender as "<action>Response" with "success".
 */
abstract class FullscreenBaseDelegate : MessageDelegate {

    /**
     * Every default hook does the same thing, so a subclass changes behaviour only in the hooks it
     * overrides.
     */
    open fun handleGone(message: WebViewMessage, nativeFunctionsController: PaymentController) =
        nativeFunctionsController.setMessageSender(message)

    open fun handleReplacedWebView(message: WebViewMessage, nativeFunctionsController: PaymentController) =
        nativeFunctionsController.setMessageSender(message)

    open fun handlePresentingFullscreen(message: WebViewMessage, nativeFunctionsController: PaymentController) =
        nativeFunctionsController.setMessageSender(message)

    open fun handleReplacedOverlay(message: WebViewMessage, nativeFunctionsController: PaymentController) =
        nativeFunctionsController.setMessageSender(message)

    /**
     * The action name gets a "Response" suffix, so "show" is answered as "showResponse". The
     * success flag is sent as the string "true" or "false".
     */
    fun sendResponse(success: Boolean, message: WebViewMessage, nativeFunctionsController: PaymentController) {
        nativeFunctionsController.sendMessage(
            WebViewMessage(
                action = "${message.action}Response",
                sender = nativeFunctionsController.getSourceName(),
                recipient = message.sender,
                messageId = message.messageId,
                params = mapOf("success" to success.toString())
            )
        )
    }
}
