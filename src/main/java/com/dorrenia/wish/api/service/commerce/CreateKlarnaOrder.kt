/*
 * Creates a Klarna pay-in-four order from an auth token and reports either the new transaction id
 * or a checkout error through optional function callbacks. createKlarnaOrder builds the request
 * and gives it to executeRequest with an anonymous listener. That listener only does work for a
 * callback that was supplied. Each result is delivered through postRunnable.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.activity.cart.CheckoutErrorSpec
import com.dorrenia.wish.activity.cart.CheckoutErrorSpecParser
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService

class CreateKlarnaOrder : SingleRequestService() {

    /**
     * The callbacks come before authToken here, and either callback may be null.
     */
    fun createKlarnaOrder(onSuccess: ((String) -> Unit)?, onFailure: ((String?, Int, CheckoutErrorSpec?) -> Unit)?, authToken: String) {
        val request = ApiRequest("payment/klarna-pay-in-four/create-order")
        request.addParameter("auth_token", authToken)

        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun getTag(): String = RequestTags.tagOf(this)

            override fun onSuccess(response: ApiResponse) {
                // When onSuccess is null the response is not read at all, so a missing
                // transaction_id cannot matter then.
                if (onSuccess != null) {
                    val transactionId = response.data.getString("transaction_id")
                    postRunnable(Runnable { onSuccess.invoke(transactionId) })
                }
            }

            override fun onError(response: ApiResponse?, message: String?) {
                // Error parsing is skipped entirely when no failure callback is given.
                if (onFailure != null) {
                    // A null response gives code -1, which keeps the code argument non-null.
                    val errorCode = response?.code ?: -1
                    val errorSpec = CheckoutErrorSpecParser.parseCheckoutErrorSpec(response)
                    postRunnable(Runnable { onFailure.invoke(message, errorCode, errorSpec) })
                }
            }
        })
    }
}
