/*
 * Holds one immutable state: cart items, chosen shipping option id and name, pickup store, error
 * message, and loading, error and completion flags, all defaulting to empty.
 */
package com.dorrenia.wish.activity.cart.shipping.bulkshipping

import com.dorrenia.wish.model.CartItem
import com.dorrenia.wish.model.WishBluePickupLocation

data class BulkChangeShippingOptionViewState(
    val cartItems: List<CartItem> = emptyList(),
    val shippingOptionId: String? = null,
    val shippingOptionName: String? = null,
    val store: WishBluePickupLocation? = null,
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
    val isErrored: Boolean = false,
    val isComplete: Boolean = false,
)
