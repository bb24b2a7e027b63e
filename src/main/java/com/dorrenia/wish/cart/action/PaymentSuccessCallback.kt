/*
 * Receives the resulting billing info and cart after a card submission succeeds.
 */
package com.dorrenia.wish.cart.action

import com.dorrenia.wish.model.AchBillingInfo
import com.dorrenia.wish.model.Cart

interface PaymentSuccessCallback {
    fun onSuccess(billingInfo: AchBillingInfo, cart: Cart)
}
