/*
 * Reports an error to analytics under the type "paymentError". The isFatal flag becomes "true" or
 * "false", or null when it is unknown.
 */
package com.selviren.mobile.sdk.common.logging.event.payload

import com.selviren.mobile.sdk.analytics.identity.Identifier

/**
 * A payment error as analytics reports it.
 */
internal data class PaymentErrorPayload(
    private val name: String?,
    private val message: String?,
    private val isFatal: Boolean?
) : Identifier {
    override val type = "paymentError"

    override val params
        get() = mapOf("name" to name, "message" to message, "isFatal" to isFatal?.toString())
}
