/*
 * Places an order in one create-order request that carries the payment nonce as auth_token.
 * Success reads the transaction id from the answer. Failure gathers the message, the response code
 * and a parsed CheckoutErrorSpec. Both outcomes are posted to the lambdas. isProcessing is true
 * while hasPendingRequest reports the request in flight.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.activity.cart.CheckoutErrorSpec
import com.dorrenia.wish.activity.cart.CheckoutErrorSpecParser
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService

/**
 * Places the cart's order paid in four instalments, with the nonce the pay-in-four form produced;
 * the answer is the order's transaction id.
 */
class PayInFourService : SingleRequestService() {

    val isProcessing: Boolean
        get() = hasPendingRequest()

    fun placeOrder(
        onSuccess: (transactionId: String) -> Unit,
        onFailure: (message: String?, errorCode: Int, errorSpec: CheckoutErrorSpec?) -> Unit,
        paymentNonce: String
    ) {
        val request = ApiRequest("payment/klarna-pay-in-four/create-order")
        request.addParameter("auth_token", paymentNonce)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                // getString throws when transaction_id is missing, so onSuccess is never called
                // with a null id.
                val transactionId = response.data.getString("transaction_id")
                post { onSuccess(transactionId) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // A null response gives -1 as the code; the spec parser is handed that same
                // response, null included.
                val errorCode = response?.code ?: -1
                val errorSpec = CheckoutErrorSpecParser.parseCheckoutErrorSpec(response)
                post { onFailure(errorMessage, errorCode, errorSpec) }
            }
        })
    }
}
