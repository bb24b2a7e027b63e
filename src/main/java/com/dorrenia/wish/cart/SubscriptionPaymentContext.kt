/*
 * Adapts a subscription cart to the cart-context interface. Each cart-derived getter reads the
 * cart stored by applyBillingInfo and returns a fixed fallback until that call has run. The
 * billing details themselves go to the base class through updateData.
 */
package com.dorrenia.wish.cart

import com.dorrenia.wish.activity.subscription.billing.SubscriptionBillingInfo
import com.dorrenia.wish.model.Cart
import com.dorrenia.wish.model.AuctionPrice
import com.dorrenia.wish.model.SubscriptionCart

class SubscriptionPaymentContext : CartContext() {
    private var subscriptionCart: SubscriptionCart? = null

    override fun getCreditCardProcessor(): Cart.CreditCardProcessor = subscriptionCart?.creditCardProcessor ?: Cart.CreditCardProcessor.Unknown

    // The subscription cart names its modes as payment modes; the same names are switch modes.
    override fun getSupportedPaymentModes(): List<Cart.SwitchPaymentMode>? = subscriptionCart?.supportedPaymentModes
        ?.mapNotNull { mode -> Cart.SwitchPaymentMode.values().firstOrNull { it.name == mode.name } }

    override fun getTotal(): AuctionPrice? = subscriptionCart?.total

    override fun isValid(): Boolean = subscriptionCart?.requiresFullBillingAddress ?: false

    override fun hasCashPaymentOnly(): Boolean = false

    override fun getCartType(): CartType = CartType.COMMERCE_SUBSCRIPTION

    override fun getCurrencyCode(): String = subscriptionCart?.currencyCode ?: "USD"

    override fun getPaymentModeName(isShort: Boolean): String {
        return "PaymentModeCC"
    }

    fun applyBillingInfo(info: SubscriptionBillingInfo) {
        subscriptionCart = info.cartInfo
        // Subscription-specific billing info is preferred; the general billing info is used only
        // when it is null.
        super.updateData(null, null, info.subscriptionBillingInfo ?: info.billingInfo, false)
    }
}
