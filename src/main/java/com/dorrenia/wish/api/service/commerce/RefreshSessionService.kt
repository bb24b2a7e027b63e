/*
 * Asks the server to refresh the session, sending a reason supplied by the caller, and reports
 * completion or an error on the main thread. refreshSession passes the request and a
 * RefreshSessionResponseHandler to executeRequest. The handler ignores the response body and posts
 * one of two runnables. The success runnable calls onComplete, and the failure runnable passes the
 * getErrorMessage text to the ValueListener.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class RefreshSessionService : SingleRequestService() {
    fun refreshSession(
        reason: String,
        successCallback: BaseApiService.CompletionListener,
        failureCallback: BaseApiService.ValueListener
    ) {
        val request = ApiRequest("refresh-session")
        request.addParameter("reason", reason)
        // The handler takes the failure callback first and the success callback second, which is
        // the reverse of refreshSession's parameter order.
        executeRequest(request, RefreshSessionResponseHandler(failureCallback, successCallback))
    }

    private inner class RefreshSessionResponseHandler(
        private val failureCallback: BaseApiService.ValueListener,
        private val successCallback: BaseApiService.CompletionListener
    ) : BaseApiService.ResponseListener {
        override fun onSuccess(response: ApiResponse) {
            // No data is read from the response; success alone triggers onComplete.
            runOnMainThread(RefreshSessionSuccessRunnable())
        }

        override fun onError(response: ApiResponse?, message: String?) {
            runOnMainThread(RefreshSessionFailureRunnable(response, message))
        }

        override fun getTag(): String {
            return RequestTags.tagOf(this)
        }

        private inner class RefreshSessionSuccessRunnable : Runnable {
            override fun run() {
                successCallback.onComplete()
            }
        }

        private inner class RefreshSessionFailureRunnable(private val response: ApiResponse?, private val message: String?) :
            Runnable {
            override fun run() {
                failureCallback.onValue(getErrorMessage(response, message))
            }
        }
    }
}
