/*
 * Sends a prize choice for a sweepstakes and returns the sweepstakes as it stands afterwards.
 * requestService builds the request and executeRequest runs it.
 * ApiResponseParser.parseSweepstakesMainSpec turns the response data into a SweepstakesMainSpec,
 * which is posted to successCallback. Errors go to the optional failure callback.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.model.SweepstakesMainSpec
import com.dorrenia.wish.util.ApiResponseParser

/**
 * Selects (or deselects) a prize of a sweepstakes; the answer is the sweepstakes with the new
 * selection.
 */
class SweepstakesPrizeService : SingleRequestService() {

    fun requestService(
        prizeId: String,
        sweepstakesId: String?,
        successCallback: BaseApiService.SuccessCallback<SweepstakesMainSpec>,
        failureCallback: BaseApiService.FailureCallback?
    ) {
        val request = ApiRequest("sweepstakes/select-prize")
        request.addParameter("prize_id", prizeId)
        // sweepstakesId is nullable and is added exactly as given.
        request.addParameter("sweepstakes_id", sweepstakesId)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val spec = ApiResponseParser.parseSweepstakesMainSpec(response.data)
                post { successCallback.onSuccess(spec) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // With a null failureCallback the error is dropped. Otherwise the text passed on
                // comes from getErrorMessage, which is given both the response and the raw
                // message.
                failureCallback?.let { post { it.onFailure(getErrorMessage(response, errorMessage)) } }
            }
        })
    }
}
