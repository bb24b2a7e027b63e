/*
 * Passes a page's feature request to ApiFeatureRegistry, which builds and sends the answer itself.
 */
package com.selviren.mobile.sdk.a.i.handlers

import com.selviren.mobile.sdk.a.payments.MessageDelegate
import com.selviren.mobile.sdk.a.payments.PaymentController
import com.selviren.mobile.sdk.apifeature.ApiFeatureRegistry
import com.selviren.mobile.sdk.core.communication.WebViewMessage

/**
 * Answers a page's request for the API features.
 */
internal class ConfigHandler : MessageDelegate {

    override fun canHandle(message: WebViewMessage): Boolean = message.action == "getApiFeatures"

    /**
     * The whole message is passed along, so the reply can be addressed to its sender and
     * messageId.
     */
    override fun handle(message: WebViewMessage, paymentController: PaymentController) =
        ApiFeatureRegistry.sendFeatures(message, paymentController)
}
