/*
 * Sends rating/remove-upvote with one rating id and relays the outcome through runOnMainThread,
 * not through post as the other services here do. Both callbacks are optional, and a null one
 * drops that outcome.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

/**
 * Removes the user's upvote on a rating. Only completion or an error message is reported.
 */
class RemoveRatingUpvote : SingleRequestService() {
    fun removeUpvote(ratingId: String, successCallback: BaseApiService.CompletionListener?, failureCallback: BaseApiService.ValueListener?) {
        val req = ApiRequest("rating/remove-upvote")
        req.addParameter("rating_id", ratingId)
        executeRequest(req, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                if (successCallback != null) {
                    runOnMainThread(Runnable { successCallback.onComplete() })
                }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                if (failureCallback != null) {
                    runOnMainThread(Runnable { failureCallback.onValue(errorMessage) })
                }
            }
        })
    }
}
