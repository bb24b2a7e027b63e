/*
 * Sends the product id and reports back through the listener built by the companion's completion
 * extension. That listener forwards only completion or the error message, each through post.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService

/**
 * Clears what the server kept of the user's last visit to a product page (product/clear-saved-state).
 */
class ClearSavedStateService : SingleRequestService() {

    fun request(productId: String?, successCallback: BaseApiService.CompletionListener?, failureCallback: BaseApiService.ValueListener?) {
        val request = ApiRequest("product/clear-saved-state")
        request.addParameter("product_id", productId)
        executeRequest(request, completion(successCallback, failureCallback))
    }

    /**
     * completion is an extension on SingleRequestService so its listener can call that service's
     * post. Because it is internal, other services in the same module can reuse it.
     */
    companion object {
        /** A listener that only reports that the call ended, on the main thread. */
        internal fun SingleRequestService.completion(
            successCallback: BaseApiService.CompletionListener?,
            failureCallback: BaseApiService.ValueListener?
        ) = object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                // Null callbacks are skipped, so a caller may pass null for either outcome.
                successCallback?.let { post { it.onComplete() } }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                failureCallback?.let { post { it.onValue(errorMessage) } }
            }
        }
    }
}
