/*
 * Claims a free gift for one product variation and, on success, builds a Cart from the response's
 * cart_info object for the caller. Errors become a single message through getErrorMessage, which
 * goes to an optional listener.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.Cart

class ClaimFreeGifts : SingleRequestService() {
    fun claim(productId: String, variationId: String, successCallback: CartInfoCallback, failureCallback: BaseApiService.ValueListener?) {
        val req: ApiRequest = ApiRequest("claim-free-gifts-store-ua")
        req.addParameter("product_id", productId)
        req.addParameter("variation_id", variationId)
        executeRequest(req, ClaimResponseHandler(successCallback, failureCallback))
    }

    /**
     * Declared inner so it can reach the enclosing service's runOnMainThread and getErrorMessage.
     */
    inner class ClaimResponseHandler(private val successCallback: CartInfoCallback, private val failureCallback: BaseApiService.ValueListener?) : BaseApiService.ResponseListener {

        override fun onSuccess(response: ApiResponse) {
            // The response must contain cart_info, because getJSONObject throws rather than
            // returning null when the key is missing.
            val cart = Cart(response.data.getJSONObject("cart_info"))
            runOnMainThread(Runnable { successCallback.onSuccess(cart) })
        }

        override fun onError(response: ApiResponse?, errorMessage: String?) {
            // With a null failureCallback the runnable is still posted but does nothing.
            runOnMainThread(Runnable { failureCallback?.onValue(getErrorMessage(response, errorMessage)) })
        }
    }

    interface CartInfoCallback {
        fun onSuccess(cart: Cart)
    }
}
