/*
 * Posts the chosen issuer to the Adyen banking-payment endpoint and, on success, passes the
 * payment method and the result object to onSuccess through post. On error it parses a
 * CheckoutErrorSpec from the response and reports the message, code and spec to onFailure.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.activity.cart.CheckoutErrorSpec
import com.dorrenia.wish.activity.cart.CheckoutErrorSpecParser
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import org.json.JSONObject

/**
 * Starts an Adyen online-banking payment with the bank (issuer) the user picked; the answer holds
 * the payment method the server used and the Adyen result, whose action redirects to the bank.
 */
class BankIssuerApi : SingleRequestService() {

    fun initiatePayment(
        issuer: JSONObject,
        onSuccess: (paymentMethod: JSONObject, result: JSONObject) -> Unit,
        onFailure: (message: String?, errorCode: Int, errorDetail: CheckoutErrorSpec?) -> Unit
    ) {
        val request = ApiRequest("payment/adyen/initiate-banking-payment")
        request.addParameter("issuer", issuer)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                // When the answer names no payment method, the issuer that was sent is handed back
                // in its place.
                val paymentMethod = data.optJSONObject("payment_method") ?: issuer
                // Unlike optJSONObject, getJSONObject throws when result is missing, so onSuccess
                // is only posted if the answer carries it.
                val result = data.getJSONObject("result")
                post { onSuccess(paymentMethod, result) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                val errorDetail = CheckoutErrorSpecParser.parseCheckoutErrorSpec(response)
                // A missing response gives error code 0 here.
                post { onFailure(getErrorMessage(response, errorMessage), response?.code ?: 0, errorDetail) }
            }
        })
    }
}
