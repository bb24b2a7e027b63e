/*
 * Sends one offer/update-status request for an offer id. It passes both callbacks, either of which
 * may be null, to completion, which builds the response listener.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.service.commerce.ClearSavedStateService.Companion.completion

/**
 * Tells the server that the user saw an offer of the product page (offer/update-status).
 */
class OfferStatusService : SingleRequestService() {

    fun request(offerId: String?, successCallback: BaseApiService.CompletionListener?, failureCallback: BaseApiService.ValueListener?) {
        val request = ApiRequest("offer/update-status")
        request.addParameter("offer_id", offerId)
        executeRequest(request, completion(successCallback, failureCallback))
    }
}
