/*
 * The base openPaymentScreen reads the cart context's stored payment mode and turns it into a
 * billing section. It reports that section and opens it through the cart's service fragment.
 * Subclasses supply the enable flag and titles and may override the opening step.
 */
package com.dorrenia.wish.cart.checkout

import com.dorrenia.wish.activity.cart.billing.PaymentMode
import com.dorrenia.wish.cart.CartContext

/**
 * A way into the payment screen for one checkout: whether it may check out, the screen's titles,
 * and opening the payment section on the checkout's payment mode.
 */
abstract class PaymentContext(protected val mCartContext: CartContext) {
    abstract val isCheckoutEnabled: Boolean

    abstract fun createTitles(): CartCheckoutController.PaymentTitles

    /**
     * Tracks the section being opened, then has the cart's service fragment load and show its
     * form.
     */
    open fun openPaymentScreen(tracker: TouchTracker?, isEditingBilling: Boolean) {
        // Maps the stored payment mode key to the billing event the screen knows.
        val section = PaymentMode.fromPaymentModeKey(mCartContext.paymentMode)
        // Tracking is skipped when no tracker is given.
        tracker?.track(isEditingBilling, section)
        // Nothing opens when the context has no service fragment.
        mCartContext.serviceFragment?.selectBillingSection(section)
    }
}

/**
 * Hears which payment section is opened, and whether billing is being edited.
 */
fun interface TouchTracker {
    fun track(isEditingBilling: Boolean, section: PaymentMode.CartBillingEvent)
}

/**
 * The payment screen's title and its action button's title.
 */
interface PaymentTitleTexts {
    val title: String
    val actionTitle: String
}
