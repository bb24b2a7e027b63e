/*
 * Fetches the data-control settings spec from the server with a single request, then hands the
 * parsed result or a failure message to the caller's lambdas on the main thread.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.DataControlSettingsSpec
import com.dorrenia.wish.util.ApiResponseParser

class DataControlService : SingleRequestService() {
    fun fetchDataControlSpec(
        onSuccess: (spec: DataControlSettingsSpec) -> Unit,
        onFailure: (failureMessage: String?) -> Unit
    ) {
        executeRequest(ApiRequest(SpecEndpoint), object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                // Parsing runs inside the response callback before anything is posted, so only the
                // finished spec crosses over to the main thread.
                val specObject = response.data.getJSONObject("spec")
                val dataControlSettingsSpec = ApiResponseParser.parseDataControlSettingsSpec(specObject)
                postToMainThread(Runnable { onSuccess(dataControlSettingsSpec) })
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // The message passed on may be null, which the onFailure signature allows.
                val failureMessage = getErrorMessage(response, errorMessage)
                postToMainThread(Runnable { onFailure(failureMessage) })
            }
        })
    }

    companion object {
        private const val SpecEndpoint = "settings/data-control/get"
    }
}
