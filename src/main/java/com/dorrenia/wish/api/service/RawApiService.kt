/*
 * Passes a caller-built request and listener straight to executeRequest, with no parsing or
 * posting.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.api.ApiRequest

class RawApiService : SingleRequestService() {
    fun execute(apiRequest: ApiRequest, apiCallback: BaseApiService.ResponseListener) {
        executeRequest(apiRequest, apiCallback)
    }
}
