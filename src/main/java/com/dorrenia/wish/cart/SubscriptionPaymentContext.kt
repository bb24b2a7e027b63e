package com.dorrenia.wish.cart

import com.dorrenia.wish.activity.subscription.billing.SubscriptionBillingInfo
import com.dorrenia.wish.model.Cart
import com.dorrenia.wish.data.model.CartTotal
import com.dorrenia.wish.model.SubscriptionCart

class SubscriptionPaymentContext : CartContext() {
    private var paymentInfo: SubscriptionCart? = null

    override val paymentStatus: Cart.CreditCardProcessor
        get() = paymentInfo?.creditCardProcessor ?: Cart.CreditCardProcessor.Unknown

    override val paymentItems: List<Cart.PaymentMode>?
        get() = paymentInfo?.supportedPaymentModes

    override val paymentSummary: CartTotal?
        get() = paymentInfo?.total

    /**
     * Readiness is taken from the cart's full-billing-address flag, and is false until billing
     * info has been applied.
     */
    override val isPaymentReady: Boolean
        get() = paymentInfo?.requiresFullBillingAddress ?: false

    override val isCashPayment: Boolean
        get() = false

    override val cartType: CartType
        get() = CartType.COMMERCE_SUBSCRIPTION

    override val currencyCode: String
        get() = paymentInfo?.currencyCode ?: "USD"

    override fun getPaymentModeName(isShort: Boolean): String {
        return "PaymentModeCC"
    }

    /**
     * Stores the cart info before handing billing to the base class, so the getters above reflect
     * it; ACH billing takes precedence over card billing when both are present.
     */
    fun applyBillingInfo(info: SubscriptionBillingInfo) {
        paymentInfo = info.cartInfo
        super.updateCart(null, null, info.achBillingInfo ?: info.billingInfo, false)
    }
}
