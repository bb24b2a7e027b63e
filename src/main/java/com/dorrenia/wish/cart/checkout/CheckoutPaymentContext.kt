/*
 * Supplies the payment context used at checkout. Checkout is always enabled, and both titles read
 * the same checkout string. Opening the payment screen is held back when the cart is neither
 * banking eligible nor cash-only.
 */
package com.dorrenia.wish.cart.checkout

import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.billing.PaymentMode
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.cart.CartContext

class CheckoutPaymentContext(cartContext: CartContext) : PaymentContext(cartContext) {
    override val isCheckoutEnabled: Boolean
        get() = true

    override fun openPaymentScreen(tracker: TouchTracker?, isEditingBilling: Boolean) {
        // In that case only the tracker records the banking event and the base screen is not
        // opened; with a null tracker nothing happens at all.
        if (!mCartContext.isBankingEligible &&
            !mCartContext.hasCashPaymentOnly()
        ) {
            tracker?.track(true, PaymentMode.CartBillingEvent.ADYEN_BANKING)
            return
        }
        super.openPaymentScreen(tracker, isEditingBilling)
    }

    override fun createTitles(): CartCheckoutController.PaymentTitles {
        return CheckoutPaymentTitles()
    }

    private class CheckoutPaymentTitles internal constructor() : CartCheckoutController.PaymentTitles() {
        override val title: String
            get() = WishApplication.getInstance().getString(R.string.checkout)

        override val actionTitle: String
            get() = WishApplication.getInstance().getString(R.string.checkout)
    }
}
