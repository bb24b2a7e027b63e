/*
 * Describes a PaymentView's category and state as a "paymentView" identifier, with flags
 * stringified or left null.
 */
package com.selviren.mobile.sdk.analytics.identity

import com.selviren.mobile.sdk.legacy.LegacyPaymentView
import com.selviren.mobile.sdk.view.PaymentView

data class PaymentViewPayload(
    private val category: String?,
    private val isAvailable: Boolean?,
    private val isLoaded: Boolean?,
    private val deprecated: Boolean?
) : Identifier {
    override val type: String
        get() = "paymentView"

    override val params: Map<String, String?>
        get() {
        return mutableMapOf(
            "category" to category,
            "isAvailable" to isAvailable?.toString(),
            "isLoaded" to isLoaded?.toString(),
            "deprecated" to deprecated?.toString()
        )
    }

    companion object {
        fun create(paymentView: PaymentView?): PaymentViewPayload {
            // isLoaded is filled from isActive(). deprecated is never null here, because `is` on a
            // null view is false. A null view therefore gives deprecated "false" while the other
            // values are null.
            return PaymentViewPayload(category = paymentView?.category,
                isAvailable = paymentView?.isAvailable(),
                isLoaded = paymentView?.isActive(),
                deprecated = paymentView is LegacyPaymentView
            )
        }
    }
}
