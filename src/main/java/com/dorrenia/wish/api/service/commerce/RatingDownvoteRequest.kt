/*
 * Sends a downvote for one rating to rating/downvote, identified by its id. The response body is
 * ignored. Success only fires the optional completion listener and failure passes the error
 * message, each through post, and each is skipped when its listener is null.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService.CompletionListener
import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.BaseApiService.ValueListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class RatingDownvoteRequest : SingleRequestService() {

    fun downvoteRating(
        ratingId: String,
        successCallback: CompletionListener?,
        failureCallback: ValueListener?
    ) {
        val apiRequest = ApiRequest("rating/downvote")
        apiRequest.addParam("rating_id", ratingId)
        executeRequest(apiRequest, object : ResponseListener {
            override fun onSuccess(apiResponse: ApiResponse) {
                // Checking for null before post means no block is scheduled when nobody listens.
                successCallback?.let {
                    post {
                        it.onComplete()
                    }
                }
            }

            override fun onError(apiResponse: ApiResponse?, errorMessage: String?) {
                failureCallback?.let {
                    post { it.onValue(errorMessage) }
                }
            }
        })
    }
}
