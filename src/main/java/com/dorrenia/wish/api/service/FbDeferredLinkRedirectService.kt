/*
 * Sends a deeplink to the redirect endpoint and returns the deeplink from the server's reply.
 * FbDeferredLinkRedirectCallback parses the response into an FbDeferredLinkRedirectResponse, keeps
 * only its deeplink field, and posts it to onSuccess. Errors become a message through
 * getErrorMessage and are posted to onFailure.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class FbDeferredLinkRedirectService : SingleRequestService() {

    fun redirectFbDeferredLink(deeplink: String, onSuccess: (String) -> Unit, onFailure: (String) -> Unit) {
        val apiRequest = ApiRequest("mobile/fb-deferredlink-redirect")
        apiRequest.addParameter("deeplink", deeplink)
        executeRequest(apiRequest,
                       FbDeferredLinkRedirectCallback(onFailure, onSuccess))
    }

    private inner class FbDeferredLinkRedirectCallback(private val onFailure: (String) -> Unit,
                                                       private val onSuccess: (String) -> Unit)
        : BaseApiService.ResponseListener {
        override fun onSuccess(response: ApiResponse) {
            // The caller receives the deeplink parsed from the response, not the one it sent.
            val result = ApiResponseParser.parseFbDeferredLinkRedirectResponse(response.data).deeplink
            post { onSuccess(result) }
        }

        override fun onError(response: ApiResponse?, errorMessage: String?) {
            post { onFailure(getErrorMessage(response, errorMessage)) }
        }
    }
}
