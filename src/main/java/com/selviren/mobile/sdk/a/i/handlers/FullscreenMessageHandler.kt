/*
 * Routes fullscreen-related web view messages to a PaymentController: canHandle accepts five
 * action names and handle passes each one to its own private method. Show and hide requests get a
 * reply that names the sender as recipient, echoes the original messageId and carries a "success"
 * flag as the string "true" or "false". Load and height requests get no reply. The handler keeps
 * no state of its own, so the controller given to each call holds everything, including the
 * current URL, which a successful show sets and a successful hide clears.
 */
package com.selviren.mobile.sdk.a.i.handlers

import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.getEnabled
import com.selviren.mobile.sdk.core.communication.getHeight
import com.selviren.mobile.sdk.core.communication.getHtml
import com.selviren.mobile.sdk.core.communication.getPlacement
import com.selviren.mobile.sdk.core.communication.getUrl
import com.selviren.mobile.sdk.core.communication.getVariant
import com.selviren.mobile.sdk.core.communication.getVisible
import com.selviren.mobile.sdk.core.communication.getWeight
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.a.payments.MessageDelegate
import com.selviren.mobile.sdk.a.payments.PaymentController
import com.selviren.mobile.sdk.fullscreen.PlacementInfo

internal class FullscreenMessageHandler : MessageDelegate {

    private fun handleFullscreenHide(
        message: WebViewMessage,
        nativeFunctionsController: PaymentController
    ) {
        // The loaded state is also the reported outcome: when no fullscreen is loaded, the reply
        // says "false" and the current URL is left as it was.
        val paymentViewComponent = nativeFunctionsController.isFullscreenLoaded()
        val responseMessage = WebViewMessage(
            action = "fullscreenHideResponse",
            sender = nativeFunctionsController.getSourceName(),
            recipient = message.sender,
            messageId = message.messageId,
            params = mapOf("success" to paymentViewComponent.toString())
        )
        if(paymentViewComponent) {
            nativeFunctionsController.setCurrentUrl(null)
        }
        // The reply is sent in both cases, after any URL reset, so the sender always gets an
        // answer carrying its messageId.
        nativeFunctionsController.sendMessage(responseMessage)
    }

    private fun handleLoadHtml(
        message: WebViewMessage,
        nativeFunctionsController: PaymentController
    ) {

        val html = message.params.getHtml()
        val origin = message.params.getUrl()

        // Both params must be present; if either is missing, nothing is loaded and only an error
        // is logged, with no reply to the sender.
        if (html != null && origin != null) {
            nativeFunctionsController.loadHtmlSnippet(html, origin)
        } else {
            Logger.error(
                this,
                "SeparateFullscreenDelegate loadHtmlIntoWebView: Failed to read html and/or url from params in message"
            )
        }
    }

    private fun handleLoadUrl(
        message: WebViewMessage,
        nativeFunctionsController: PaymentController
    ) {

        val url = message.params.getUrl()

        // The URL is handed to closeFullscreen; a missing URL is logged and otherwise ignored, and
        // no reply is sent in either case.
        if (url != null) {
            nativeFunctionsController.closeFullscreen(url)
        } else {
            Logger.error(
                this,
                "SeparateFullscreenDelegate loadUrlIntoWebView: Failed to read url from params in message"
            )
        }
    }

    private fun handleHeightChanged(
        message: WebViewMessage,
        nativeFunctionsController: PaymentController
    ) {
        val height = message.params.getHeight()

        // A missing or unreadable height leaves the fullscreen height unchanged and sends no
        // reply.
        if (height == null) {
            Logger.error(this,"Incorrect or missing height param in message.")
            return
        }

        nativeFunctionsController.setFullscreenHeight(height)
    }

    private fun handleFullscreenShow(
        message: WebViewMessage,
        nativeFunctionsController: PaymentController
    ) {
        // A missing placement is logged but does not stop the request; the show is still
        // attempted.
        val placementId = message.params.getPlacement() ?: run {
            Logger.error(
                this,
                "SeparateFullscreenDelegate"
            )
            ""
        }
        val weight = message.params.getWeight()
        // Only the variant gets a default here; weight, enabled and visible are passed on exactly
        // as getWeight, getEnabled and getVisible return them.
        val variant = message.params.getVariant() ?: "darken"
        val enabled = message.params.getEnabled()
        val visible = message.params.getVisible()

        val success = nativeFunctionsController.openFullscreen(
            fullscreenConfiguration = PlacementInfo(
                placement = placementId,
                weight = weight,
                variant = variant,
                enabled = enabled,
                visible = visible
            )
        )

        val responseMessage = WebViewMessage(
            action = "fullscreenShowResponse",
            sender = nativeFunctionsController.getSourceName(),
            recipient = message.sender,
            messageId = message.messageId,
            params = mapOf("success" to success.toString())
        )
        // On success the sender's name is stored as the current URL, which the hide handler later
        // resets to null.
        if (success) {
            nativeFunctionsController.setCurrentUrl(message.sender)
        }
        nativeFunctionsController.sendMessage(responseMessage)
    }

    /**
     * This list must match the actions in handle; an action accepted here but missing there would
     * fall to the else branch and be dropped silently.
     */
    override fun canHandle(message: WebViewMessage): Boolean = when (message.action) {
        "fullscreenLoadHtml",
        "fullscreenLoadUrl",
        "fullscreenHide",
        "fullscreenShow",
        "heightChanged" -> true
        else -> false
    }

    override fun handle(message: WebViewMessage, nativeFunctionsController: PaymentController) =
        when (message.action) {
            "fullscreenLoadHtml" -> handleLoadHtml(
                message,
                nativeFunctionsController
            )

            "fullscreenLoadUrl" -> handleLoadUrl(
                message,
                nativeFunctionsController
            )

            "fullscreenHide" -> handleFullscreenHide(
                message,
                nativeFunctionsController
            )

            "fullscreenShow" -> handleFullscreenShow(
                message,
                nativeFunctionsController
            )

            "heightChanged" -> handleHeightChanged(
                message,
                nativeFunctionsController
            )

            else -> Unit
        }
}
