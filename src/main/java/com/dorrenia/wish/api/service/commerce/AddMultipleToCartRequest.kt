/*
 * Sends a batch add-to-cart call to cart/add-multiple, passing product ids, variation ids and
 * quantities as three parallel array parameters. addMultipleToCart is a shortcut that fills in
 * zero quantities and delegates to addMultipleToCartWithQuantities, which builds and runs the
 * request. The response body is ignored. Success only signals completion, failure passes the error
 * message, and both are delivered through post.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService.CompletionListener
import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.BaseApiService.ValueListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class AddMultipleToCartRequest : SingleRequestService() {

    fun addMultipleToCart(
        productIds: List<String>,
        variationIds: List<String>,
        successCallback: CompletionListener,
        failureCallback: ValueListener
    ) {
        // IntArray starts zero-filled, so three product ids give quantities [0, 0, 0], one entry
        // per product id.
        addMultipleToCartWithQuantities(
            productIds,
            variationIds,
            IntArray(productIds.size).toList(),
            successCallback,
            failureCallback
        )
    }

    fun addMultipleToCartWithQuantities(
        productIds: List<String>,
        variationIds: List<String>,
        quantities: List<Int>,
        successCallback: CompletionListener,
        failureCallback: ValueListener
    ) {
        // The three lists are sent as given. Callers must align them by index so that entry i of
        // each describes the same item.
        val apiRequest = ApiRequest("cart/add-multiple")
        apiRequest.addParamList("pids[]", productIds)
        apiRequest.addParamList("vids[]", variationIds)
        apiRequest.addParamList("quantities[]", quantities)
        executeRequest(apiRequest, object : ResponseListener {
            override fun onSuccess(apiResponse: ApiResponse) {
                post { successCallback.onComplete() }
            }

            override fun onError(apiResponse: ApiResponse?, errorMessage: String?) {
                post { failureCallback.onValue(errorMessage) }
            }
        })
    }
}
