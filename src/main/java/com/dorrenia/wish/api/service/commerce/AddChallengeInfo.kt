/*
 * Sends a 3-D Secure 2 challenge result for a transaction to the payment endpoint and reports the
 * outcome through the PlaceOrderService callback types. Success hands back the transaction id from
 * the reply; failure hands back the message, a numeric code and a parsed checkout error spec.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.activity.cart.CheckoutErrorSpecParser
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class AddChallengeInfo : SingleRequestService() {
    fun submitChallengeInfo(transactionId: String, transactionStatus: String, threeDS2Token: String,
                            successCallback: PlaceOrderService.SuccessCallback,
                            failureCallback: PlaceOrderService.FailureCallback) {
        val request = ApiRequest("payment/adyen/add-challenge-info")
        request.addParameter("transaction_id", transactionId)
        request.addParameter("three_ds2_token", threeDS2Token)
        request.addParameter("three_ds_trans_status", transactionStatus)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                // The id passed to the caller comes from the response, not from the transactionId
                // argument; optString does not throw when the key is absent.
                val resTransactionId = response.data.optString("transaction_id")
                runOnMainThread(Runnable { successCallback.onSuccess(resTransactionId) })

            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // A null response gives code -1.
                val errorCode = response?.code ?: -1
                // The spec is parsed from the same possibly null response before runOnMainThread
                // is called, so the callback receives a ready value.
                val spec = CheckoutErrorSpecParser.parseCheckoutErrorSpec(response)
                runOnMainThread(Runnable { failureCallback.onFailure(errorMessage, errorCode, spec) })
            }
        })
    }
}
