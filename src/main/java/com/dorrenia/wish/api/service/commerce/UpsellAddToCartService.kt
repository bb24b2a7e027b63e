/*
 * Adds an upsell product variation from a store to the cart. It returns the resulting cart through
 * a required SuccessListener, or an error string through an optional ValueListener, both on the
 * main thread. The entry point goes to addIntValuedParam as an IntValued enum constant.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.BaseApiService.SuccessListener
import com.dorrenia.wish.api.service.BaseApiService.ValueListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.Cart
import com.dorrenia.wish.util2.EnumUtils

class UpsellAddToCartService : SingleRequestService() {
    fun addToCart(
        productId: String,
        variationId: String,
        transactionId: String?,
        storeId: String,
        entryPoint: UpsellEntryPoint?,
        successCallback: SuccessListener<Cart?>,
        valueListener: ValueListener?
    ) {
        val request = ApiRequest("store-upsell-product-feed/add-to-cart")
        request.addParam("product_id", productId)
        request.addParam("variation_id", variationId)
        request.addParam("store_id", storeId)
        request.addParam("transaction_id", transactionId)
        request.addIntValuedParam("entry_point", entryPoint)
        executeRequest(request, object : ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                // The callback type allows a null Cart, but this path always builds one from
                // cart_info.
                val cart = Cart(response.data.getJSONObject("cart_info"))
                runOnMainThread { successCallback.onSuccess(cart) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                runOnMainThread { valueListener?.onValue(getErrorMessage(response, errorMessage)) }
            }
        })
    }

    /**
     * Each constant's number comes from value, not ordinal. For example, BROWSE_BY_STORE_FEED is
     * third in order but has value 4, so reordering constants keeps each value, while renumbering
     * changes it.
     */
    enum class UpsellEntryPoint(override val value: Int) : EnumUtils.IntValued {
        CART(1),
        ORDER_CONFIRMED(2),
        BROWSE_BY_STORE_FEED(4),
        ;

    }
}
