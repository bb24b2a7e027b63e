/*
 * Requests power-hour learn-more info from the API, parses the response data into a
 * PowerHourInfoResponse and hands the result or the error message to the caller's listener.
 */
package com.dorrenia.wish.powerhour.learnmore

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class PowerHourLearnMoreService : SingleRequestService() {
    fun fetchLearnMore(
        successCallback: BaseApiService.SuccessListener<PowerHourInfoResponse>,
        failureCallback: BaseApiService.ValueListener
    ) {
        executeRequest(
            ApiRequest(
                "power-hour/learn-more"
            ),
            object : BaseApiService.ResponseListener {
                override fun onSuccess(response: ApiResponse) {
                    val data = response.data
                    val infoResponse = ApiResponseParser.parsePowerHourInfoResponse(data)
                    // Parsing runs in the response callback, but the success listener is invoked
                    // later through postRunnable rather than directly.
                    postRunnable(Runnable { successCallback.onSuccess(infoResponse) })
                }

                override fun onError(response: ApiResponse?, message: String) {
                    // Only the message is passed on; the possibly null ApiResponse is dropped.
                    postRunnable(Runnable { failureCallback.onValue(message) })
                }
            }
        )
    }
}
