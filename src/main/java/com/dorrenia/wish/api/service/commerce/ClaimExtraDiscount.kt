/*
 * Sends a claim request with no parameters to the sweepstakes extra discount endpoint and discards
 * the result.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class ClaimExtraDiscount : SingleRequestService() {
    fun claim() {
        executeRequest(ApiRequest("sweepstakes/claim-extra-discount"), ClaimDiscountHandler())
    }

    /**
     * Both methods are empty, so the caller learns nothing about success or failure and nothing
     * runs after the reply.
     */
    class ClaimDiscountHandler : BaseApiService.ResponseListener {
        override fun onSuccess(response: ApiResponse) { }

        override fun onError(response: ApiResponse?, errorMessage: String?) { }
    }
}
