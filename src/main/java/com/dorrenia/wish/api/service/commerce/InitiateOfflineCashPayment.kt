/*
 * Starts an offline cash payment for a cart type at a chosen store. It reports the transaction id
 * or a checkout error through optional function callbacks. initiateOfflineCashPayment builds the
 * request and gives it to executeRequest with an anonymous listener. That listener posts each
 * outcome through postRunnable.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.activity.cart.CheckoutErrorSpec
import com.dorrenia.wish.activity.cart.CheckoutErrorSpecParser
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService

class InitiateOfflineCashPayment : SingleRequestService() {

    fun initiateOfflineCashPayment(
        cartType: Int,
        storeId: String,
        onSuccess: ((String) -> Unit)?,
        onFailure: ((String?, Int, CheckoutErrorSpec?) -> Unit)?
    ) {
        val request = ApiRequest("payment/offline-cash/initiate-payment")
        // cartType is sent as an Int parameter.
        request.addParameter("cart_type", cartType)
        request.addParameter("store_id", storeId)

        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun getTag(): String = RequestTags.tagOf(this)

            override fun onSuccess(response: ApiResponse) {
                // Unlike the error path, the transaction id is read before checking onSuccess, so
                // the lookup runs even when no callback is given.
                val transactionId = response.data.getString("transaction_id")
                if (onSuccess != null) {
                    postRunnable(Runnable { onSuccess.invoke(transactionId) })
                }
            }

            override fun onError(response: ApiResponse?, message: String?) {
                if (onFailure != null) {
                    // A missing response maps to code -1, and the spec parser receives that same
                    // possibly null response.
                    val errorCode = response?.code ?: -1
                    val errorSpec = CheckoutErrorSpecParser.parseCheckoutErrorSpec(response)
                    postRunnable(Runnable { onFailure.invoke(message, errorCode, errorSpec) })
                }
            }
        })
    }
}
