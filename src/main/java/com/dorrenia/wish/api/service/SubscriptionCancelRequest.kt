/*
 * Sends a cancel update for a subscription and reports which dialog to show next. The callback
 * parses the reply into a WishSaverCancellationDialogResponse, and only its dialogType reaches
 * onSuccess through a posted runnable. Failures post the message from getErrorMessage to
 * onFailure. CancellationViewModel treats a null dialogType as the end of the flow.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class SubscriptionCancelRequest : SingleRequestService() {
    fun send(
        subscriptionId: String,
        fromConfirmation: Boolean,
        reason: String?,
        onSuccess: (Int?) -> Unit,
        onFailure: (String?) -> Unit,
    ) {
        val apiRequest = ApiRequest("wish-saver/update/cancel").apply {
            addParameter("subscription_id", subscriptionId)
            addParameter("from_confirmation", fromConfirmation)
            // When the reason is null the parameter is left out entirely rather than sent empty.
            if (reason != null) {
                addParameter("reason", reason)
            }
        }

        executeRequest(apiRequest, SubscriptionCancelCallback(onFailure, onSuccess))
    }

    private inner class SubscriptionCancelCallback(
        private val onFailure: (String?) -> Unit,
        private val onSuccess: (Int?) -> Unit,
    ) : BaseApiService.ResponseListener {
        override fun onSuccess(response: ApiResponse) {
            val jsonObject = response.getData()
            // Parsing runs before posting, so only the lambda call is deferred to post.
            val apiResponse = ApiResponseParser.parseCancellationDialogResponse(jsonObject)

            post(SubscriptionCancelSuccessRunnable(apiResponse))
        }

        override fun onError(response: ApiResponse?, message: String?) {
            post(SubscriptionCancelFailureRunnable(response, message))
        }

        override fun getTag(): String = RequestTags.tagOf(this)

        private inner class SubscriptionCancelFailureRunnable(
            private val response: ApiResponse?,
            private val message: String?,
        ) : Runnable {
            override fun run() {
                // The message is null for a reply without one (an HTTP error, an unreadable body).
                onFailure.invoke(getErrorMessage(response, message))
            }
        }

        private inner class SubscriptionCancelSuccessRunnable(
            private val dialogResponse: WishSaverCancellationDialogResponse,
        ) : Runnable {
            override fun run() {
                // A null dialogType passes through as null and counts as success, not as an error.
                onSuccess.invoke(dialogResponse.dialogType)
            }
        }
    }
}
