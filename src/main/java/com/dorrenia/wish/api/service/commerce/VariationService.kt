/*
 * Sends the clear-variation request for a source. completion, imported from
 * ClearSavedStateService's companion, builds the listener that reports success or failure to the
 * two callbacks, both of which are nullable here. No response data is read in this class.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.service.commerce.ClearSavedStateService.Companion.completion

/**
 * Clears the variation the user last picked on product pages of the given source (product/clear-variation).
 */
class VariationService : SingleRequestService() {

    fun request(source: String?, successCallback: BaseApiService.CompletionListener?, failureCallback: BaseApiService.ValueListener?) {
        val request = ApiRequest("product/clear-variation")
        request.addParameter("source", source)
        executeRequest(request, completion(successCallback, failureCallback))
    }
}
