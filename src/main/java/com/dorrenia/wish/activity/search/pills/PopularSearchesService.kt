/*
 * Loads one page of popular searches from "search/refresh-popular-searches" for a given offset. A
 * private response listener reads the "popular_searches_spec" object from the response data and
 * parses it into a PopularSearchesSpec. It then posts a Runnable through the service, so
 * SpecCallback receives the spec on the main thread. On failure, the error listener receives a
 * message derived from the response.
 */
package com.dorrenia.wish.activity.search.pills

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class PopularSearchesService : SingleRequestService() {

    fun loadSpec(
        offset: Int,
        specCallback: SpecCallback?,
        errorCallback: BaseApiService.ValueListener?,
    ) {
        val request = ApiRequest("search/refresh-popular-searches").apply {
            addParam("offset", offset)
        }
        executeRequest(request, SpecResponseCallback(this, errorCallback, specCallback))
    }

    interface SpecCallback {
        fun onSpecLoaded(spec: PopularSearchesSpec)
    }

    /**
     * Keeps the service so it can post through postToMainThread and call getErrorMessage.
     */
    private class SpecResponseCallback(
        private val service: PopularSearchesService,
        private val valueListener: BaseApiService.ValueListener?,
        private val callback: SpecCallback?,
    ) : BaseApiService.ResponseListener {

        override fun onSuccess(response: ApiResponse) {
            val specJson = response.data.getJSONObject("popular_searches_spec")
            val spec = ApiResponseParser.parsePopularSearchesSpec(specJson)
            // Parsing runs in whatever thread calls onSuccess; only delivery is posted, and
            // nothing is posted when no callback was given.
            callback?.let { service.postToMainThread(SuccessRunnable(spec)) }
        }

        private inner class SuccessRunnable(private val spec: PopularSearchesSpec) : Runnable {
            override fun run() {
                callback?.onSpecLoaded(spec)
            }
        }

        override fun onError(response: ApiResponse?, message: String?) {
            valueListener?.let { service.postToMainThread(FailureRunnable(response, message)) }
        }

        private inner class FailureRunnable(
            private val response: ApiResponse?,
            private val message: String?,
        ) : Runnable {
            override fun run() {
                // The listener gets the service's getErrorMessage result for the response and
                // message, not the raw message.
                valueListener?.onValue(service.getErrorMessage(response, message))
            }
        }
    }
}
