/*
 * Requests a new blitz buy spin, sending the device's current UTC offset. It delivers the parsed
 * spec or an error message on the main thread through two required listeners.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.BaseApiService.SuccessListener
import com.dorrenia.wish.api.service.BaseApiService.ValueListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.RedesignedBlitzBuySpec
import com.dorrenia.wish.util.ApiResponseParser
import java.util.Date
import java.util.TimeZone

class SpinBlitzBuyService : SingleRequestService() {
    fun spinBlitzBuy(
        successCallback: SuccessListener<RedesignedBlitzBuySpec>,
        failureCallback: ValueListener
    ) {
        val request = ApiRequest("mobile/spin-new-blitz-buy")
        // getOffset at the current instant includes daylight saving and is in milliseconds.
        // Dividing by 1000 gives seconds, so UTC-5 gives -18000000 / 1000 = -18000 and UTC+5:30
        // gives 19800.
        request.addParam(
            "utc_offset_seconds",
            (TimeZone.getDefault().getOffset(Date().time) / 1000).toString()
        )

        executeRequest(request, object : ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                // Parsing runs before the main-thread hop.
                val spec = ApiResponseParser.parseRedesignedBlitzBuySpec(response.data)
                runOnMainThread { successCallback.onSuccess(spec) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                runOnMainThread { failureCallback.onValue(getErrorMessage(response, errorMessage)) }
            }
        })
    }
}
