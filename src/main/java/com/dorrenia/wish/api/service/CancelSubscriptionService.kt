/*
 * Sends a cancel request with an optional reason and returns the server's cancel-success spec.
 * cancelSubscription wires the lambdas into CancelCallback. On success, CancelCallback reads the
 * required "cancel_success_spec" object and posts the parsed spec. On error, it posts the message
 * from getErrorMessage.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.activity.subscription.SubscriptionCancelSuccessSpec
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class CancelSubscriptionService : SingleRequestService() {
    fun cancelSubscription(reason: String?, onSuccess: (spec: SubscriptionCancelSuccessSpec) -> Unit, onFailure: (String) -> Unit) {
        val apiRequest = ApiRequest("subscription/cancel")
        // reason may be null and is passed to addParameter unchanged.
        apiRequest.addParameter("reason", reason)
        executeRequest(apiRequest, CancelCallback(onFailure, onSuccess))
    }

    private inner class CancelCallback(private val onFailure: (String) -> Unit,
                                      private val onSuccess: (spec: SubscriptionCancelSuccessSpec) -> Unit) : BaseApiService.ResponseListener {
        override fun onSuccess(response: ApiResponse) {
            val responseJson = response.data
            // getJSONObject throws JSONException if "cancel_success_spec" is absent, and in that
            // case onSuccess is never posted.
            val spec = ApiResponseParser.parseSubscriptionCancelSuccessSpec(responseJson.getJSONObject("cancel_success_spec"))
            post { onSuccess(spec) }
        }

        override fun onError(response: ApiResponse?, errorMessage: String?) {
            post { onFailure(getErrorMessage(response, errorMessage)) }
        }
    }
}
