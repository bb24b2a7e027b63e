/*
 * Sends risk and score predictions to the server as one request, with no feedback to the caller.
 * Each map entry becomes a request parameter under its own key, with risk entries added first and
 * score entries after them. The response handler does nothing on success or error, so the outcome
 * is discarded.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class UserPredictionsService : SingleRequestService() {
    fun submitPredictions(
        riskPredictions: Map<String, String>,
        scorePredictions: Map<String, Double>,
    ) {
        val request = ApiRequest("user/predictions")
        for ((key, value) in riskPredictions) {
            request.addParameter(key, value)
        }
        for ((key, value) in scorePredictions) {
            request.addParameter(key, value)
        }
        val responseHandler = UserPredictionsResponseHandler()
        executeRequest(request, responseHandler)
    }

    /**
     * This is not an inner class, because it needs no outer state such as runOnMainThread.
     */
    private class UserPredictionsResponseHandler : BaseApiService.ResponseListener {
        override fun onSuccess(response: ApiResponse) {}

        override fun onError(response: ApiResponse?, message: String?) {}

        override fun getTag(): String {
            return RequestTags.tagOf(this)
        }
    }
}
