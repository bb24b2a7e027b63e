/*
 * Sends a billing update for one subscription and reports the result through optional lambdas,
 * each run via post.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class BillingUpdateRequest : SingleRequestService() {
    fun send(
        subscriptionId: String,
        onSuccess: (() -> Unit)?,
        onFailure: ((String?) -> Unit)?,
    ) {
        val apiRequest = ApiRequest("wish-saver/update/billing").apply {
            addParameter("subscription_id", subscriptionId)
        }
        executeRequest(
            apiRequest,
            object : BaseApiService.ResponseListener {
                // Either callback may be null, in which case that outcome is dropped. The success
                // path ignores the response body entirely.
                override fun onError(response: ApiResponse?, message: String?) {
                    post {
                        onFailure?.invoke(message)
                    }
                }

                override fun onSuccess(response: ApiResponse) {
                    post {
                        onSuccess?.invoke()
                    }
                }

                override fun getTag(): String = RequestTags.tagOf(this)
            },
        )
    }
}
