/*
 * Uploads screen-time records to mobile/log-session-time. requestService turns each
 * ScreenTimeInfo's log parameters into a JSON string and sends them all as the logged_items[]
 * array in one request. It then reports only completion or the error message to the optional
 * listeners through post.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService.CompletionListener
import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.BaseApiService.ValueListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.device.ScreenTimeInfo
import com.dorrenia.wish.util.mapToJsonString

class SessionLogRequest : SingleRequestService() {
    fun requestService(
        successCallback: CompletionListener?,
        failureCallback: ValueListener?,
        screenTimeInfos: List<ScreenTimeInfo>
    ) {
        val apiRequest = ApiRequest("mobile/log-session-time")
        // Each record becomes one string, in list order. An empty input list still leads to a
        // request being executed.
        val mappedValues = screenTimeInfos.map { info ->
            mapToJsonString(info.toLogParams())
        }
        apiRequest.addParamList("logged_items[]", mappedValues)
        executeRequest(apiRequest, object : ResponseListener {
            override fun onSuccess(apiResponse: ApiResponse) {
                successCallback?.let {
                    post {
                        it.onComplete()
                    }
                }
            }

            override fun onError(apiResponse: ApiResponse?, errorMessage: String?) {
                failureCallback?.let {
                    post { it.onValue(errorMessage) }
                }
            }
        })
    }
}
