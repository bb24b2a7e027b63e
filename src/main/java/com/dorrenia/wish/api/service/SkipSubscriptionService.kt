/*
 * Skips a subscription by id and returns an optional dialog type from the server. SkipCallback
 * parses the response with parseCancellationDialogResponse and posts only its dialogType. Errors
 * are posted as a message from getErrorMessage.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class SkipSubscriptionService: SingleRequestService() {
    /**
     * onSuccess may receive a null dialogType, and onFailure is typed to accept a null message.
     */
    fun skipSubscription(subscriptionId: String, onSuccess: (dialogType: Int?) -> Unit, onFailure: (String?) -> Unit) {
        val apiRequest = ApiRequest("wish-saver/update/skip")
        apiRequest.addParameter("subscription_id", subscriptionId)
        executeRequest(apiRequest, SkipCallback(onFailure, onSuccess))
    }

    private inner class SkipCallback(private val onFailure: (String?) -> Unit,
                                     private val onSuccess: (dialogType: Int?) -> Unit): BaseApiService.ResponseListener {
        override fun onSuccess(response: ApiResponse) {
            val dialogResponse = ApiResponseParser.parseCancellationDialogResponse(response.data)
            post { onSuccess(dialogResponse.dialogType) }
        }

        override fun onError(response: ApiResponse?, errorMessage: String?) {
            post { onFailure(getErrorMessage(response, errorMessage)) }
        }
    }
}
