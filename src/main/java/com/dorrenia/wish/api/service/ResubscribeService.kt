/*
 * Resubscribes by subscription id and reports only success or an error message.
 * ResubscribeCallback never reads the response body on success and just posts onSuccess. On error
 * it posts the text from getErrorMessage.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class ResubscribeService : SingleRequestService() {
    fun resubscribe(subscriptionId: String, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        val apiRequest = ApiRequest("wish-saver/update/resubscribe")
        apiRequest.addParameter("subscription_id", subscriptionId)
        executeRequest(apiRequest, ResubscribeCallback(onFailure, onSuccess))
    }

    private inner class ResubscribeCallback(private val onFailure: (String) -> Unit,
                                            private val onSuccess: () -> Unit): BaseApiService.ResponseListener {
        override fun onSuccess(response: ApiResponse) {
            post { onSuccess() }
        }

        override fun onError(response: ApiResponse?, errorMessage: String?) {
            post { onFailure(getErrorMessage(response, errorMessage)) }
        }
    }
}
