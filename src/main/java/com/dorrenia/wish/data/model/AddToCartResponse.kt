package com.dorrenia.wish.data.model

import com.dorrenia.wish.model.AchBillingInfo
import com.dorrenia.wish.model.Cart
import com.dorrenia.wish.model.CartDiscountInfo
import com.dorrenia.wish.model.CartPaymentInfo

/**
 * What the server answers an add to cart with: the cart holding the new line, and the address and
 * payment details the cart screen shows beside it.
 */
data class AddToCartResponse(
    val cart: Cart,
    val shippingAddress: ShippingAddress?,
    val billingInfo: AchBillingInfo?,
    val discountInfo: CartDiscountInfo?,
    val paymentInfo: CartPaymentInfo?
)
