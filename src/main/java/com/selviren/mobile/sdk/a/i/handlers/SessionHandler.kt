/*
 * Replies to a handshake with the native side's supported features as a JSON array string under
 * "featureSet".
 */
package com.selviren.mobile.sdk.a.i.handlers

import com.selviren.mobile.sdk.a.payments.MessageDelegate
import com.selviren.mobile.sdk.a.payments.PaymentController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.sdkinfo.toJsonArray

/**
 * Answers a component's handshake with the features the native side supports.
 */
internal class SessionHandler : MessageDelegate {

    override fun canHandle(message: WebViewMessage): Boolean = message.action == "handshake"

    override fun handle(message: WebViewMessage, paymentController: PaymentController) {
        // The reply goes back to the sender with the request's messageId. The feature set comes
        // from PaymentController's shared supportedFeatures, so it is the same for every page.
        paymentController.sendMessage(
            WebViewMessage(
                action = "handshakeResponse",
                sender = paymentController.getSourceName(),
                recipient = message.sender,
                messageId = message.messageId,
                params = mapOf("featureSet" to PaymentController.supportedFeatures.toJsonArray().toString())
            )
        )
    }
}
