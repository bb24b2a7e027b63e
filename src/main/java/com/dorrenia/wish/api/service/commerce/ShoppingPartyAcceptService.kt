/*
 * Sends the shopping-party accept request and reports the outcome through two optional listeners,
 * each called on the main thread.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class ShoppingPartyAcceptService : SingleRequestService() {
    private val acceptEndpoint = "shopping-party/accept"

    fun acceptParty(
        onComplete: BaseApiService.CompletionListener?,
        onValue: BaseApiService.ValueListener?
    ) {
        executeRequest(ApiRequest(acceptEndpoint), object : BaseApiService.ResponseListener {
            override fun getTag(): String? {
                return null
            }

            // The response body is ignored and success only serves as a signal. Nothing happens
            // when onComplete is null.
            override fun onSuccess(response: ApiResponse) {
                if (onComplete != null) {
                    postToMainThread(java.lang.Runnable { onComplete.onComplete() })
                }
            }

            // Only the error message reaches onValue, and the response object is dropped.
            override fun onError(response: ApiResponse?, errorMessage: String?) {
                if (onValue != null) {
                    postToMainThread(java.lang.Runnable { onValue.onValue(errorMessage) })
                }
            }
        })
    }
}
