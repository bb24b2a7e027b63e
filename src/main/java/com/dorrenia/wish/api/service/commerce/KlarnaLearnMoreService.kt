/*
 * Loads the Klarna pay-in-four learn-more info from the cart endpoint and delivers it on the main
 * thread. The request has no parameters. The anonymous listener parses the whole response data
 * with ApiResponseParser and posts the result to the callback, or posts the raw error message to
 * errorListener. Either listener may be null, in which case that outcome is dropped without
 * posting.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.KlarnaPayInFourLearnMoreInfo
import com.dorrenia.wish.util.ApiResponseParser

class KlarnaLearnMoreService : SingleRequestService() {
    fun fetchKlarnaLearnMore(
        callback: KlarnaLearnMoreCallback?,
        errorListener: BaseApiService.ValueListener?
    ) {
        val request = ApiRequest("cart/get-klarna-pay-in-four-learn-more")
        executeRequest(
            request,
            object : BaseApiService.ResponseListener {
                override fun onSuccess(response: ApiResponse) {
                    val learnMoreJSON = response.data
                    val klarnaLearnMore = ApiResponseParser.parseKlarnaLearnMore(learnMoreJSON)
                    if (callback != null) {
                        runOnMainThread(
                            object : Runnable {
                                override fun run() {
                                    // callback is a captured val that was already checked for
                                    // null, so it smart-casts here without a safe call.
                                    callback.onKlarnaLearnMore(klarnaLearnMore)
                                }
                            }
                        )
                    }
                }

                override fun onError(response: ApiResponse?, message: String?) {
                    if (errorListener != null) {
                        runOnMainThread(object : Runnable {
                            override fun run() {
                                errorListener.onValue(message)
                            }
                        })
                    }
                }

                override fun getTag(): String? {
                    // This listener reports no tag, unlike the other services here, which use
                    // RequestTags.tagOf.
                    return null
                }
            }
        )
    }

    interface KlarnaLearnMoreCallback {
        fun onKlarnaLearnMore(klarnaLearnMoreInfo: KlarnaPayInFourLearnMoreInfo)
    }
}
