/*
 * Fetches the user's available rewards. fetchRewards sends a request with no parameters through
 * executeRequest. On success the listener parses the data into a GetAvailableRewardsResponse. The
 * parsed result or the error message is posted through postRunnable to whichever optional callback
 * is present.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.model.GetAvailableRewardsResponse
import com.dorrenia.wish.util.ApiResponseParser

class GetRewards : SingleRequestService() {

    /**
     * Single-method callback that receives the parsed rewards response.
     */
    interface RewardsCallback {
        fun onRewardsLoaded(result: GetAvailableRewardsResponse)
    }

    fun fetchRewards(callback: RewardsCallback?, failureCallback: BaseApiService.ValueListener?) {
        val request = ApiRequest("rewards/get-available")
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun getTag(): String = RequestTags.tagOf(this)

            override fun onSuccess(response: ApiResponse) {
                // The response is parsed before the null check, so parsing runs even when no
                // callback will use it.
                val result = ApiResponseParser.parseAvailableRewards(response.data)
                // With a null callback a successful result is dropped without notice.
                if (callback != null) {
                    postRunnable(Runnable { callback.onRewardsLoaded(result) })
                }
            }

            override fun onError(response: ApiResponse?, message: String?) {
                // A null failureCallback likewise swallows errors.
                if (failureCallback != null) {
                    postRunnable(Runnable { failureCallback.onValue(message) })
                }
            }
        })
    }
}
