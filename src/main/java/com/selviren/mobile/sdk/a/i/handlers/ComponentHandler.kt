/*
 * Answers the request with the component's name and "true" or "false". The answer reuses the
 * request's messageId and goes back to its sender, so the page can match the reply.
 */
package com.selviren.mobile.sdk.a.i.handlers

import com.selviren.mobile.sdk.a.payments.MessageDelegate
import com.selviren.mobile.sdk.a.payments.PaymentController
import com.selviren.mobile.sdk.core.communication.WebViewMessage

/**
 * Tells a page whether the component named in the "component" param has spoken on the bus.
 */
internal class ComponentHandler : MessageDelegate {

    override fun canHandle(message: WebViewMessage): Boolean = message.action == "isComponentAvailable"

    override fun handle(message: WebViewMessage, paymentController: PaymentController) {
        // A missing "component" param counts as unavailable. A component that has not yet sent any
        // message also answers false.
        val available = message.params["component"]?.let { paymentController.isComponentAvailable(it) } ?: false
        // The reply carries the param exactly as received, so a missing component name comes back
        // as null.
        paymentController.sendMessage(
            WebViewMessage(
                action = "isComponentAvailableResponse",
                sender = paymentController.getSourceName(),
                recipient = message.sender,
                messageId = message.messageId,
                params = mapOf("component" to message.params["component"], "available" to available.toString())
            )
        )
    }
}
