/*
 * Asks the server for a product's refresh schedule and hands the parsed RefreshSchedule to the
 * caller. request builds the call, and its listener turns the answer into a callback; both
 * outcomes are delivered through post.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.data.model.RefreshSchedule

/**
 * Fetches the next refresh schedule of a product page's live texts (product/get-refresh-schedule).
 */
class FeedRefreshService : SingleRequestService() {

    /**
     * Reports whether this service still has a request outstanding, so a caller can check before
     * asking again.
     */
    fun isPending(): Boolean = hasPendingRequest()

    fun request(
        productId: String?,
        successCallback: BaseApiService.SuccessCallback<RefreshSchedule>,
        failureCallback: BaseApiService.ValueListener?
    ) {
        val request = ApiRequest("product/get-refresh-schedule")
        request.addParameter("product_id", productId)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val schedule = RefreshSchedule(response.data)
                post { successCallback.onSuccess(schedule) }
            }

            // The failure callback is optional; when none is given, errors are dropped without any
            // callback.
            override fun onError(response: ApiResponse?, errorMessage: String?) {
                failureCallback?.let { post { it.onValue(errorMessage) } }
            }
        })
    }
}
