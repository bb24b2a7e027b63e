/*
 * Asks the server to start a new blitz buy and returns the parsed RedesignedBlitzBuySpec on the
 * main thread. startBlitzBuy builds the request with the device's current UTC offset and passes
 * it, together with a BlitzBuyResponseHandler, to executeRequest. The handler parses the response
 * data and posts one of two runnables through runOnMainThread, so both the success and failure
 * callbacks run there. On failure, getErrorMessage turns the error into text.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.RedesignedBlitzBuySpec
import com.dorrenia.wish.util.ApiResponseParser
import java.util.Date
import java.util.TimeZone

class BlitzBuyStartService : SingleRequestService() {
    fun startBlitzBuy(
        successCallback: BaseApiService.SuccessListener<RedesignedBlitzBuySpec>,
        failureCallback: BaseApiService.ValueListener
    ) {
        val request = ApiRequest("mobile/start-new-blitz-buy")
        // getOffset is evaluated at the current instant, so any daylight saving in effect now is
        // included. The milliseconds are divided by 1000: UTC+05:30 gives 19800000 ms and sends
        // "19800", and UTC-05:00 sends "-18000".
        request.addParameter(
            "utc_offset_seconds",
            (TimeZone.getDefault().getOffset(Date().time) / 1000).toString()
        )
        val handler = BlitzBuyResponseHandler(failureCallback, successCallback)
        executeRequest(request, handler)
    }

    private inner class BlitzBuyResponseHandler(
        private val failureCallback: BaseApiService.ValueListener,
        private val successCallback: BaseApiService.SuccessListener<RedesignedBlitzBuySpec>
    ) : BaseApiService.ResponseListener {
        override fun onSuccess(response: ApiResponse) {
            val data = response.data
            // Parsing happens before the switch to the main thread, so the runnable only receives
            // the finished spec.
            val redesignedBlitzBuySpec = ApiResponseParser.parseRedesignedBlitzBuySpec(data)
            runOnMainThread(BlitzBuySuccessRunnable(redesignedBlitzBuySpec))
        }

        override fun onError(response: ApiResponse?, message: String?) {
            runOnMainThread(BlitzBuyFailureRunnable(response, message))
        }

        override fun getTag(): String {
            return RequestTags.tagOf(this)
        }

        private inner class BlitzBuySuccessRunnable(private val redesignedBlitzBuySpec: RedesignedBlitzBuySpec) :
            Runnable {
            override fun run() {
                successCallback.onSuccess(redesignedBlitzBuySpec)
            }
        }

        private inner class BlitzBuyFailureRunnable(private val response: ApiResponse?, private val message: String?) :
            Runnable {
            override fun run() {
                // The failure callback receives the text getErrorMessage builds from both the
                // response and the message, not the raw message alone.
                failureCallback.onValue(getErrorMessage(response, message))
            }
        }
    }
}
