/*
 * Fetches a page of the user photo and video feed by page number and parses rating_dicts into
 * Rating objects. A UGCFeedResponseModel goes to successListener through post, and errors go to
 * failureListener.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.model.Rating
import com.dorrenia.wish.model.UGCFeedResponseModel

/**
 * A page of the feed of user photos and videos (mobile/get-ugc-feed).
 */
class GetUgcFeedService : SingleRequestService() {

    /**
     * Reports whether this service still has a request outstanding.
     */
    fun isRequestInProgress(): Boolean = hasPendingRequest()

    fun requestService(
        pageNumber: Int,
        successListener: BaseApiService.SuccessListener<UGCFeedResponseModel>,
        failureListener: BaseApiService.ValueListener
    ) {
        val request = ApiRequest("mobile/get-ugc-feed")
        request.addParameter("page", pageNumber)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                val array = data.optJSONArray("rating_dicts")
                // A missing rating_dicts array gives an empty list, and array!! only runs inside a
                // non-empty range.
                val ratings = (0 until (array?.length() ?: 0)).map { Rating(array!!.getJSONObject(it)) }
                // firstFeedLoad is true only for page 0; page 1 and later give false. A missing or
                // JSON-null upvote_text gives null rather than text.
                val page = UGCFeedResponseModel(
                    results = ratings,
                    feedEnded = data.optBoolean("feed_ended"),
                    firstFeedLoad = pageNumber == 0,
                    nextOffset = data.optInt("next_offset"),
                    upvoteText = if (data.isNull("upvote_text")) null else data.optString("upvote_text")
                )
                post(Runnable { successListener.onSuccess(page) })
            }

            override fun onError(response: ApiResponse?, error: String?) {
                post(Runnable { failureListener.onValue(error) })
            }
        })
    }
}
