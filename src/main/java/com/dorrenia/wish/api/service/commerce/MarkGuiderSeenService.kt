/*
 * Sends a single guider name to user/mark-guider-seen. Both callbacks are optional, and each is
 * invoked through post only when it is non-null.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService

/**
 * Tells the server the user has seen a guide (an info banner or tip), so it is not shown again.
 */
class MarkGuiderSeenService : SingleRequestService() {

    fun markGuiderSeen(
        guiderName: String,
        successCallback: BaseApiService.CompletionListener?,
        failureCallback: BaseApiService.ValueListener?
    ) {
        val request = ApiRequest("user/mark-guider-seen")
        request.addParameter("guider_name", guiderName)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                successCallback?.let { post { it.onComplete() } }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // The failure text comes from getErrorMessage(response, errorMessage), not from
                // errorMessage alone.
                failureCallback?.let { post { it.onValue(getErrorMessage(response, errorMessage)) } }
            }
        })
    }
}
