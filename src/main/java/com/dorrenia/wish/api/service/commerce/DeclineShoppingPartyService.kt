/*
 * Posts a product id to the shopping-party decline endpoint and reports back through two optional
 * listeners, each called on the main thread. CompletionListener gets a bare onComplete on success.
 * ValueListener gets the raw error message on failure, and that message may be null.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService.CompletionListener
import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.BaseApiService.ValueListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class DeclineShoppingPartyService : SingleRequestService() {
    private val path = "shopping-party/decline"

    fun decline(
        productId: String,
        completionListener: CompletionListener?,
        valueListener: ValueListener?
    ) {
        val request = ApiRequest(path)
        request.addParam("product_id", productId)
        executeRequest(request, object : ResponseListener {
            override fun getTag(): String? {
                return null
            }

            override fun onSuccess(response: ApiResponse) {
                // The response body is ignored, because success carries no data for the caller.
                completionListener?.let { listener ->
                    runOnMainThread { listener.onComplete() }
                }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // A null listener means failures are dropped silently.
                valueListener?.let {
                    runOnMainThread { it.onValue(errorMessage) }
                }
            }

        })
    }
}
