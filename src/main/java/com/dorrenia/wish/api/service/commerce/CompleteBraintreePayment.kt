/*
 * Sends a Braintree card nonce, or a cancel flag, for an existing transaction to the server and
 * reports the outcome through two Kotlin function callbacks. completeWithNonce builds the request
 * and passes it to executeRequest with an anonymous listener. On success the listener reads a
 * transaction id from the response. On error it gathers the message, a numeric code and a parsed
 * checkout error spec. Each result reaches the caller through postRunnable, never by calling the
 * callback straight from the listener.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.activity.cart.CheckoutErrorSpec
import com.dorrenia.wish.activity.cart.CheckoutErrorSpecParser
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService

class CompleteBraintreePayment : SingleRequestService() {

    fun completeWithNonce(
        transactionId: String,
        cardNonce: String?,
        deviceData: String?,
        isCancel: Boolean,
        onSuccess: (String) -> Unit,
        onFailure: (String?, Int, CheckoutErrorSpec?) -> Unit
    ) {
        val request = ApiRequest("payment/braintree/complete-with-nonce")
        request.addParameter("transaction_id", transactionId)
        // cardNonce and deviceData may be null and are passed to addParameter as given.
        request.addParameter("card_nonce", cardNonce)
        request.addParameter("device_data", deviceData)
        request.addBooleanParameter("is_cancel", isCancel)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun getTag(): String = RequestTags.tagOf(this)

            override fun onSuccess(response: ApiResponse) {
                // The id handed to onSuccess is the one in the response data, not the
                // transactionId argument sent in the request.
                val transactionIdFromResponse = response.data.getString("transaction_id")
                postRunnable(Runnable { onSuccess.invoke(transactionIdFromResponse) })
            }

            override fun onError(response: ApiResponse?, message: String?) {
                // With no response object the code falls back to -1, so onFailure always receives
                // a number.
                val errorCode = response?.code ?: -1
                val errorSpec = CheckoutErrorSpecParser.parseCheckoutErrorSpec(response)
                postRunnable(Runnable { onFailure.invoke(message, errorCode, errorSpec) })
            }
        })
    }
}
