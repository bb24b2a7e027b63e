/*
 * Fetches the earnings center screen from the "get-earnings-center" endpoint, sending the caller's
 * deep-link parameters as request parameters. The response data is parsed into an
 * EarningsCenterSpec and passed to onSuccess. On error, only the nullable message reaches
 * onFailure. Both callbacks are invoked through runOnMainThread.
 */
package com.dorrenia.wish.activity.engagementreward.earningscenter.service

import com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterSpec
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class EarningsCenterService : SingleRequestService() {
    fun fetchEarningsCenter(
        deepLinkParams: Map<String, String>,
        onSuccess: (EarningsCenterSpec) -> Unit,
        onFailure: (String?) -> Unit,
    ) {
        val request = ApiRequest("get-earnings-center")
        // Deep-link parameters are added unchanged, so the server gets the same keys and values
        // the link carried.
        request.addParams(deepLinkParams)
        executeRequest(
            request,
            object : BaseApiService.ResponseListener {
                override fun onSuccess(response: ApiResponse) {
                    val data = response.data
                    val spec = ApiResponseParser.parseEarningsCenter(data)
                    runOnMainThread { onSuccess(spec) }
                }

                override fun onError(
                    response: ApiResponse?,
                    message: String?,
                ) {
                    runOnMainThread { onFailure(message) }
                }
            },
        )
    }
}
