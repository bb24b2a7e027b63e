/*
 * Sends the delete request for one ACH account id. It then posts either the parsed billing info or
 * the error text back to the caller's callbacks, so both callbacks run through post rather than
 * inside the response listener.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.model.AchBillingInfo

/**
 * Removes a saved ACH bank account; the answer is the user's bank billing info without it.
 */
class AchBankAccountService : SingleRequestService() {

    interface SuccessCallback {
        fun onSuccess(billingInfo: AchBillingInfo?)
    }

    fun delete(accountId: String, successCallback: SuccessCallback, failureCallback: BaseApiService.ValueListener) {
        val request = ApiRequest("billing-info/ach/delete")
        request.addParameter("id", accountId)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                // A missing data object or billing_info key gives a null billing info rather than
                // an error, so onSuccess must accept null.
                val billingInfo = response.data?.optJSONObject("billing_info")?.let { AchBillingInfo(it) }
                post { successCallback.onSuccess(billingInfo) }
            }

            // The failure callback gets a plain string, built by getErrorMessage from the response
            // and the passed message.
            override fun onError(response: ApiResponse?, errorMessage: String?) {
                post { failureCallback.onValue(getErrorMessage(response, errorMessage)) }
            }
        })
    }
}
