/*
 * Pluggable handler: PaymentController asks each delegate canHandle, then calls handle with
 * itself.
 */
package com.selviren.mobile.sdk.a.payments

import com.selviren.mobile.sdk.core.communication.WebViewMessage

interface MessageDelegate {

    fun canHandle(message: WebViewMessage): Boolean

    fun handle(message: WebViewMessage, paymentController: PaymentController)
}
