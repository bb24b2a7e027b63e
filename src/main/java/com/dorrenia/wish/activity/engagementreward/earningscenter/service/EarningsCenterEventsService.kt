/*
 * Fetches one page of earnings center events from the "get-earnings-center-events" endpoint and
 * parses the response into EarningsCenterEvents. The parsed spec goes to onSuccess and an error
 * message goes to onFailure, and both are invoked through runOnMainThread.
 */
package com.dorrenia.wish.activity.engagementreward.earningscenter.service

import com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterEvents
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class EarningsCenterEventsService : SingleRequestService() {
    fun fetchEarningsCenterEvents(
        offset: Int,
        onSuccess: (EarningsCenterEvents) -> Unit,
        onFailure: (String?) -> Unit,
    ) {
        val request = ApiRequest("get-earnings-center-events")
        request.addParam("offset", offset)
        // The page size is fixed at 30 whatever offset is passed, so only the offset changes from
        // one page to the next.
        request.addParam("count", 30)
        executeRequest(
            request,
            object : BaseApiService.ResponseListener {
                override fun onSuccess(response: ApiResponse) {
                    val data = response.data
                    val spec = ApiResponseParser.parseEarningsCenterEvents(data)
                    runOnMainThread { onSuccess(spec) }
                }

                override fun onError(
                    response: ApiResponse?,
                    message: String?,
                ) {
                    // Only the message is forwarded, and it may be null; the error response object
                    // is dropped.
                    runOnMainThread { onFailure(message) }
                }
            },
        )
    }
}
