/*
 * Forwards an external-browser request's URL to the controller. A message without a URL is logged
 * and dropped, with no reply.
 */
package com.selviren.mobile.sdk.a.i.handlers

import android.net.Uri
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.a.payments.MessageDelegate
import com.selviren.mobile.sdk.a.payments.PaymentController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.getUrl

/**
 * Hands a URL that a page opens externally to the app that handles it.
 */
internal class NativeFunctionHandler : MessageDelegate {

    override fun canHandle(message: WebViewMessage): Boolean = message.action == "openExternalBrowser"

    override fun handle(message: WebViewMessage, paymentController: PaymentController) {
        val url = message.params.getUrl()
        // No reply is sent on failure, so the page gets no answer for a missing URL.
        if (url == null) {
            Logger.error(this, "Missing url param in message.")
            return
        }
        // Uri.parse does not validate the text, so any string is passed on as a Uri.
        paymentController.openExternalUrl(Uri.parse(url))
    }
}
