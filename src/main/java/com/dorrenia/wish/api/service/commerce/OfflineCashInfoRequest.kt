/*
 * Adds or updates offline cash billing for a store via billing-info/offline-cash/add-or-update and
 * reports the resulting billing details. The outer method builds the request with the store id.
 * OfflineCashInfoCallback reads user_billing_details, wraps it in AchBillingInfo when present and
 * passes it, or null, to the optional lambdas through post.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.AchBillingInfo

class OfflineCashInfoRequest : SingleRequestService() {

    fun updateOfflineCashInfo(
        storeId: String,
        onSuccess: ((achBillingInfo: AchBillingInfo?) -> Unit)?,
        onError: ((errorMessage: String?) -> Unit)?
    ) {
        val request = ApiRequest("billing-info/offline-cash/add-or-update")
        request.addParam("store_id", storeId)
        executeRequest(request, OfflineCashInfoCallback(onError, onSuccess))
    }

    private inner class OfflineCashInfoCallback(
        private val onError: ((errorMessage: String?) -> Unit)?,
        private val onSuccess: ((achBillingInfo: AchBillingInfo?) -> Unit)?,
    ) : ResponseListener {
        override fun onSuccess(apiResponse: ApiResponse) {
            val data = apiResponse.data
            // optJSONObject gives null when the key is absent or not an object. In that case
            // success is still reported, with a null AchBillingInfo instead of an error.
            val achBillingInfo = data.optJSONObject("user_billing_details")
                ?.let { AchBillingInfo(it) }
            // Parsing happens before this null check, so the billing object is built even when no
            // success lambda is given.
            onSuccess?.let {
                post { it(achBillingInfo) }
            }
        }

        override fun onError(apiResponse: ApiResponse?, errorMessage: String?) {
            onError?.let {
                post {
                    it(errorMessage)
                }
            }
        }
    }
}
