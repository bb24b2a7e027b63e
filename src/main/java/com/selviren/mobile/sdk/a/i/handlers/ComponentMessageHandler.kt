/*
 * Handles this action by calling the controller's reset; it sends no reply and reads no params.
 */
package com.selviren.mobile.sdk.a.i.handlers

import com.selviren.mobile.sdk.a.payments.MessageDelegate
import com.selviren.mobile.sdk.a.payments.PaymentController
import com.selviren.mobile.sdk.core.communication.WebViewMessage

/**
 * Reports the internal browser's state again to its observers when a page asks for it.
 */
internal class ComponentMessageHandler : MessageDelegate {

    override fun canHandle(message: WebViewMessage): Boolean = message.action == "internalBrowserStatus"

    /**
     * The message's params are ignored, and any answer comes only from what reset does.
     */
    override fun handle(message: WebViewMessage, paymentController: PaymentController) = paymentController.reset()
}
