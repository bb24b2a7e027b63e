package com.selviren.mobile.sdk.logging.event

import com.selviren.mobile.sdk.analytics.identity.ErrorPayload
import com.selviren.mobile.sdk.common.logging.event.payload.PaymentErrorPayload

/**
 * An internal error event wrapper class, which provides specific functionality for error.
 *
 * @property errorLevel The error wrapper with its initialized error level params.
 */
internal class ErrorEvent(
    private val errorLevel: ErrorPayload?,
) : Event("internalError", LogLevel.Error) {

    private var paymentError: PaymentErrorPayload? = null

    /**
     * Error entries go in after everything Event collects and so replace any entry with the same
     * type key.
     */
    override fun collectParams(): MutableMap<String, Map<String, String?>> {
        return super.collectParams().apply {
            // A null error payload adds no error entry.
            errorLevel?.let { info -> put(info.type, info.params) }
            paymentError?.let { info -> put(info.type, info.params) }
        }
    }

    // The payment error payload is accepted but not attached to the event.
    fun withPaymentError(paymentErrorPayload: PaymentErrorPayload): ErrorEvent {
        return this
    }
}
