package com.dorrenia.wish.activity.cart.shipping.bulkshipping

import com.dorrenia.wish.model.CartItem
import com.dorrenia.wish.model.WishBluePickupLocation

/**
 * Defaults describe an idle, empty screen. The view model overrides `isLoading` at start.
 */
data class BulkChangeShippingOptionViewState(
    val cartItems: List<CartItem> = listOf(),
    val shippingOptionId: String? = null,
    val shippingOptionName: String? = null,
    val store: WishBluePickupLocation? = null,
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
    val isErrored: Boolean = false,
    val isComplete: Boolean = false)
