/*
 * Claims both internal-browser actions, opening the browser and showing 3-D Secure, and leaves all
 * handling to the controller.
 */
package com.selviren.mobile.sdk.a.i.handlers

import com.selviren.mobile.sdk.a.payments.MessageDelegate
import com.selviren.mobile.sdk.a.payments.PaymentController
import com.selviren.mobile.sdk.core.communication.WebViewMessage

/**
 * Opens the internal browser that a page asks for, also for 3-D Secure.
 */
internal class RequestHandler : MessageDelegate {

    override fun canHandle(message: WebViewMessage): Boolean = when (message.action) {
        "openInternalBrowser", "show3DSecure" -> true
        else -> false
    }

    /**
     * The whole message is forwarded unchanged, so the controller tells the two actions apart by
     * their action names.
     */
    override fun handle(message: WebViewMessage, paymentController: PaymentController) =
        paymentController.dispatchMessage(message)
}
