/*
 * Fetches the installments learn-more content with a request that has no parameters, parses the
 * whole response data into an InstallmentsLearnMoreInfo and posts it to the optional callback,
 * while errors post only the raw error string to the optional value listener.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.InstallmentsLearnMoreInfo
import com.dorrenia.wish.util.ApiResponseParser

class InstallmentsLearnMoreService : SingleRequestService() {

    interface LearnMoreCallback {
        fun onSuccess(learnMore: InstallmentsLearnMoreInfo)
    }

    fun getInstallmentsLearnMore(
        callback: LearnMoreCallback?,
        errorListener: BaseApiService.ValueListener?
    ) {
        executeRequest(
            ApiRequest("cart/get-installments-learn-more"),
            object : BaseApiService.ResponseListener {
                override fun getTag(): String? = null

                override fun onSuccess(response: ApiResponse) {
                    val data = response.data
                    // Parsing runs whether or not a callback was given.
                    val learnMore = ApiResponseParser.toInstallmentsLearnMoreInfo(data)
                    if (callback != null) {
                        postRunnable(Runnable { callback.onSuccess(learnMore) })
                    }
                }

                override fun onError(response: ApiResponse?, error: String?) {
                    if (errorListener != null) {
                        // Only the error string is forwarded, and it may be null; the response and
                        // its code are dropped.
                        postRunnable(Runnable { errorListener.onValue(error) })
                    }
                }
            }
        )
    }
}
