/*
 * Requests sizing suggestions for a product and a chosen size from the server, and reports either
 * the parsed result or an error through callbacks. The request carries the size's display name and
 * value, the product id and, when one is given, the selected country code. On success the response
 * data is parsed into a results spec. Both outcomes are delivered through runOnUiThread.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class SizingSuggestionsService : SingleRequestService() {
    fun fetchSuggestions(
        size: SizingSuggestionsSizeSpec,
        country: SizingSuggestionsCountrySpec?,
        productId: String,
        onSuccess: (SizingSuggestionsResultsSpec) -> Unit,
        onFailure: (String?) -> Unit
    ) {
        val request = ApiRequest("ratings/get-sizing-suggestions")
        request.addParam("size_display", size.displayName)
        request.addParam("size_value", size.value)
        request.addParam("product_id", productId)
        // With a null country the selected_country parameter is left out entirely rather than sent
        // empty.
        country?.let { request.addParam("selected_country", it.code) }

        executeRequest(
            request,
            object : BaseApiService.ResponseListener {
                override fun onSuccess(response: ApiResponse) {
                    val data = response.data
                    // Parsing happens before runOnUiThread, so only the finished result is passed
                    // to the UI thread.
                    val parsed = ApiResponseParser.parseSizingSuggestions(data)
                    runOnUiThread { onSuccess(parsed) }
                }

                override fun onError(response: ApiResponse?, message: String?) {
                    // The server message is only passed on for status codes of 10 and above
                    val showError = (response?.code ?: -1) >= 10
                    runOnUiThread {
                        onFailure(message.takeIf { showError })
                    }
                }

                override fun getTag(): String? {
                    return RequestTags.tagOf(this)
                }
            }
        )
    }
}
