/*
 * Updates a cart item's saver settings through cart/update-wish-saver and refreshes the shared
 * cart state with the returned cart. On success the cart_info object is parsed into a Cart and
 * written to CartState before any listener is notified. The cart is then passed to the optional
 * CartInfoListener via post. Errors are forwarded with both the raw response and the message
 * through UpdateWishSaverErrorListener.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.Cart
import com.dorrenia.wish.persistence.CartState

class UpdateWishSaverRequest : SingleRequestService() {

    fun updateWishSaver(
        productId: String,
        variationId: String,
        quantity: Int,
        deliveryFrequency: Int?,
        isSelected: Boolean,
        cartInfoListener: CartInfoListener?,
        errorListener: UpdateWishSaverErrorListener?
    ) {
        val apiRequest = ApiRequest("cart/update-wish-saver")
        apiRequest.addParam("product_id", productId)
        apiRequest.addParam("quantity", quantity)
        apiRequest.addParam("variation_id", variationId)
        apiRequest.addBoolParam("is_selected", isSelected)
        // delivery_frequency is left out of the request when null rather than sent empty.
        deliveryFrequency?.let {
            apiRequest.addParam("delivery_frequency", it)
        }
        executeRequest(apiRequest, object : ResponseListener {
            override fun onSuccess(apiResponse: ApiResponse) {
                val cartInfo = Cart(apiResponse.data.getJSONObject("cart_info"))
                // This runs before the posted callback and whether or not a listener exists, so
                // CartState already holds the new cart when the listener is called.
                CartState.instance().updateCartInfo(cartInfo)
                cartInfoListener?.let {
                    post { it.onCartInfoLoaded(cartInfo) }
                }
            }

            override fun onError(apiResponse: ApiResponse?, errorMessage: String?) {
                errorListener?.let {
                    post {
                        it.onError(apiResponse, errorMessage)
                    }
                }
            }
        })
    }

    fun interface CartInfoListener {
        fun onCartInfoLoaded(cart: Cart)
    }

    /**
     * Unlike ValueListener, this passes the whole ApiResponse, which may be null, so a caller can
     * look beyond the message.
     */
    fun interface UpdateWishSaverErrorListener {
        fun onError(apiResponse: ApiResponse?, errorMessage: String?)
    }
}
