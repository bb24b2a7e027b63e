/*
 * Fetches sizing options for a product in one country from the "ratings/get-sizing-options"
 * endpoint and returns the parsed result or an error to the caller's lambdas on the main thread.
 * The request gets two parameters and is sent through the inherited executeRequest. An anonymous
 * listener then parses the response data or filters the error text before it switches threads.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class SizingOptionsService : SingleRequestService() {

    fun fetchSizingOptions(country: String, productId: String, onSuccess: (SizingOptionsResponse) -> Unit, onFailure: (String?) -> Unit) {
        val request = ApiRequest("ratings/get-sizing-options")
        request.addParameter("country_code", country)
        request.addParameter("product_id", productId)
        executeRequest(
            request,
            object : BaseApiService.ResponseListener {
                override fun onSuccess(response: ApiResponse) {
                    // Parsing runs before the switch to the main thread, so only the caller's
                    // callback runs there.
                    val sizingOptions = ApiResponseParser.parseSizingOptions(response.data)
                    runOnMainThread {
                        onSuccess(sizingOptions)
                    }
                }

                override fun onError(response: ApiResponse?, errorMessage: String) {
                    // Only codes of 10 and above carry a message meant for the user
                    val showError = (response?.code ?: -1) >= 10
                    runOnMainThread {
                        onFailure(if (showError) errorMessage else null)
                    }
                }

                override fun getTag(): String {
                    return RequestTags.tagOf(this)
                }
            }
        )
    }

}
