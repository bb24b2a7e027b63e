/*
 * Starts a Klarna pay-in-four session with a request that has no parameters, and passes the parsed
 * KlarnaPayInFourResponse to the caller. Both callbacks are optional, and a null one means that
 * outcome is silently dropped.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.KlarnaPayInFourResponse
import com.dorrenia.wish.util.ApiResponseParser

class KlarnaPayInFour : SingleRequestService() {
    fun initiate(callback: KlarnaInitiateCallback?, failureCallback: BaseApiService.ValueListener?) {
        executeRequest(ApiRequest("payment/klarna-pay-in-four/initiate"),
                object : BaseApiService.ResponseListener {
                    override fun onSuccess(response: ApiResponse) {
                        val data = response.data
                        // Parsing runs even when callback is null, so the response is read on
                        // every success.
                        val responseInfo = ApiResponseParser.parseKlarnaPayInFourResponse(data)
                        if (callback != null) {
                            runOnMainThread(Runnable { callback.onSuccess(responseInfo) })
                        }
                    }

                    override fun onError(response: ApiResponse?, errorMessage: String?) {
                        // Only errorMessage is forwarded; the response and its code are not passed
                        // on.
                        if (failureCallback != null) {
                            runOnMainThread(Runnable { failureCallback.onValue(errorMessage) })
                        }
                    }
                }
        )
    }

    interface KlarnaInitiateCallback {
        fun onSuccess(response: KlarnaPayInFourResponse)
    }
}
