/*
 * Sends the power hour reward request for a product and reports the outcome through Kotlin
 * callbacks. requestReward adds the aer_key and product_id parameters and executes the request.
 * The listener parses a success into a PowerHourRewardServiceResponse or resolves an error
 * message, then posts the matching callback to the main thread.
 */
package com.dorrenia.wish.powerhour.reward

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class PowerHourRewardRequest : SingleRequestService() {

    fun requestReward(
        productId: String,
        aerKey: String?,
        onSuccess: Function1<PowerHourRewardServiceResponse, Unit>,
        onFailure: Function1<String?, Unit>
    ) {
        val request = ApiRequest(URI_POWER_HOUR_ER)
        request.addParam("aer_key", aerKey)
        request.addParam("product_id", productId)
        executeRequest(
            request,
            object : BaseApiService.ResponseListener {
                override fun onSuccess(response: ApiResponse) {
                    // Parsing happens before the hop, so only the caller's callback runs on the
                    // main thread.
                    val serviceResponse = ApiResponseParser.parsePowerHourReward(response.data)
                    runOnMainThread(Runnable { onSuccess(serviceResponse) })
                }

                override fun onError(response: ApiResponse?, localizedMessage: String?) {
                    val message = getErrorMessage(response, localizedMessage)
                    runOnMainThread(Runnable { onFailure(message) })
                }
            }
        )
    }

    companion object {
        private const val URI_POWER_HOUR_ER = "power-hour/er"
    }
}
