/*
 * Sends a "search/delete-term" request for one term and reports the outcome through the service's
 * main-thread posting: success fires the completion listener, and failure passes the error message
 * to the value listener.
 */
package com.dorrenia.wish.activity.search.pills

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class DeleteSearchTermService : SingleRequestService() {

    fun deleteTerm(
        term: String,
        completionListener: BaseApiService.CompletionListener?,
        valueListener: BaseApiService.ValueListener?,
    ) {
        val request = ApiRequest("search/delete-term").apply {
            addParam("term", term)
        }
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                completionListener?.let { postToMainThread { it.onComplete() } }
            }

            // The message may be null and is passed on unchanged, with no getErrorMessage step as
            // in PopularSearchesService.
            override fun onError(response: ApiResponse?, message: String?) {
                valueListener?.let { postToMainThread { it.onValue(message) } }
            }
        })
    }
}
