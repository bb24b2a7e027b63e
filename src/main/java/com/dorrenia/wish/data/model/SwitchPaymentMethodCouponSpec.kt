package com.dorrenia.wish.data.model

import com.dorrenia.wish.model.Cart
import com.dorrenia.wish.model.TextSpec

/**
 * A coupon that applies when the user pays with another payment method: its texts, image, code
 * and the method to switch to.
 */
data class SwitchPaymentMethodCouponSpec(
    val titleSpec: TextSpec?,
    val descriptionSpec: TextSpec?,
    val subtitle: String?,
    val imageUrl: String?,
    val promoCode: String?,
    val paymentMode: Cart.PaymentMode
)
