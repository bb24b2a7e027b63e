/*
 * Asks the server to confirm a Stripe payment intent for a transaction and reports the result
 * through two function callbacks. confirmPaymentIntent builds the request and gives it to
 * executeRequest with an anonymous listener. The listener forwards either the transaction id from
 * the response or the error message, each wrapped in postRunnable.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService

class ConfirmStripePayment : SingleRequestService() {

    fun confirmPaymentIntent(
        transactionId: String,
        paymentIntentId: String?,
        onSuccess: (String) -> Unit,
        onFailure: (String?) -> Unit
    ) {
        val request = ApiRequest("payment/stripe/confirm-payment-intent")
        request.addParameter("transaction_id", transactionId)
        // paymentIntentId is nullable and is passed to addParameter unchanged.
        request.addParameter("payment_intent_id", paymentIntentId)

        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun getTag(): String = RequestTags.tagOf(this)

            override fun onSuccess(response: ApiResponse) {
                // The transaction id comes from the response data rather than from the argument.
                val responseTransactionId = response.data.getString("transaction_id")
                postRunnable(Runnable { onSuccess(responseTransactionId) })
            }

            override fun onError(response: ApiResponse?, message: String?) {
                // Only the message is forwarded, so the response code and body are dropped on
                // failure.
                postRunnable(Runnable { onFailure(message) })
            }
        })
    }
}
