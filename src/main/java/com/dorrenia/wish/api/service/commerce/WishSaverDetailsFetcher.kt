/*
 * Fetches the details of one Wish Saver subscription and passes the parsed WishSaverSubscription
 * to a Kotlin function callback. It takes function types rather than listener interfaces, and the
 * failure handler is optional.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.WishSaverSubscription
import com.dorrenia.wish.util.ApiResponseParser

class WishSaverDetailsFetcher : SingleRequestService() {

    fun fetchDetails(
        subscriptionId: String?,
        successCallback: (WishSaverSubscription) -> Unit,
        failureCallback: ((String?) -> Unit)?,
    ) {
        val request = ApiRequest("wish-saver/details")
        // subscriptionId may be null and is passed to the request unchanged.
        request.addParameter("subscription_id", subscriptionId)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val parsedSubscription = ApiResponseParser.parseWishSaverSubscription(response.data)
                runOnMainThread { successCallback(parsedSubscription) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // The runnable is posted even when failureCallback is null; the safe call then
                // makes it a no-op.
                runOnMainThread { failureCallback?.invoke(errorMessage) }
            }
        })
    }
}
