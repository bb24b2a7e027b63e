/*
 * Sends a public token and account id to the ACH Braintree add-or-update endpoint and reports the
 * outcome through two optional callbacks, each posted with runOnMainThread. On success the
 * optional user_billing_details object is wrapped in an AchBillingInfo and handed to
 * BillingDetailsCallback. On failure the error message and a response code go to
 * BillingResultCallback. Each callback hears only its own outcome, so a caller that wants both
 * results must pass both.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.AchBillingInfo
import com.dorrenia.wish.util2.JsonUtils

class AchBraintreeBillingService : SingleRequestService() {

    fun addAchBraintreeAccount(
        publicToken: String,
        accountId: String,
        billingDetailsCallback: BillingDetailsCallback?,
        billingResultCallback: BillingResultCallback?
    ) {
        val request = ApiRequest("billing-info/ach/braintree/add-or-update")
        request.addParam("public_token", publicToken)
        request.addParam("account_id", accountId)

        val listener = object : ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val response = response.data
                var achBillingInfo: AchBillingInfo? = null
                // When the key is absent, the details callback still fires, with null.
                if (JsonUtils.hasKey(response, "user_billing_details")) {
                    val userDetails = response.getJSONObject("user_billing_details")
                    achBillingInfo = AchBillingInfo(userDetails)
                }
                billingDetailsCallback?.let { callback ->
                    val infoToPass = achBillingInfo
                    runOnMainThread(object : Runnable {
                        override fun run() {
                            callback.onBillingDetails(infoToPass)
                        }
                    })
                }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                billingResultCallback?.let { callback ->
                    runOnMainThread(object : Runnable {
                        override fun run() {
                            // A missing response is reported as code -1, so callers see -1 rather
                            // than a real response code.
                            val responseCode = if (response != null) response.code else -1
                            callback.onResult(errorMessage, responseCode)
                        }
                    })
                }
            }
        }

        executeRequest(request, listener)
    }

    interface BillingDetailsCallback {
        fun onBillingDetails(billingDetails: AchBillingInfo?)
    }

    interface BillingResultCallback {
        fun onResult(errorMessage: String?, responseCode: Int)
    }
}
