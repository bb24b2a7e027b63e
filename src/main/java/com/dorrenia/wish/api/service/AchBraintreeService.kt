/*
 * Starts an ACH payment by sending the currency, the cart type and any offer, device or cart id it
 * is given to one endpoint, then reports back through two optional single-method callbacks. A
 * success yields the transaction id from the response data. An error yields the message, a status
 * code and a parsed checkout error spec. Both results reach the caller only through postRunnable,
 * and a null callback drops that outcome even though the request is still sent.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.activity.cart.CheckoutErrorSpec
import com.dorrenia.wish.activity.cart.CheckoutErrorSpecParser
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class AchBraintreeService : SingleRequestService() {

    interface PaymentErrorCallback {
        fun onError(message: String?, status: Int, errorSpec: CheckoutErrorSpec?)
    }

    interface TransactionIdCallback {
        fun onTransactionId(transactionId: String)
    }

    fun initiateAchBraintreePayment(
        deviceData: String?,
        currency: String,
        checkoutOfferId: String?,
        cartType: Int,
        cartId: String?,
        transactionCallback: TransactionIdCallback?,
        errorCallback: PaymentErrorCallback?
    ) {
        // Optional values are added only when non-null, so the request never carries a parameter
        // with a null value, while currency and cart type are always sent.
        val request = ApiRequest("payment/ach/braintree/initiate").apply {
            addParameter("client", "androidapp")
            addParameter("currency", currency)
            addParameter("cart_type", cartType)
            if (checkoutOfferId != null) {
                addParameter("checkout_offer_id", checkoutOfferId)
            }
            if (deviceData != null) {
                addParameter("device_data", deviceData)
            }
            if (cartId != null) {
                addParameter("cart_id", cartId)
            }
        }

        this.executeRequest(
            request,
            object : BaseApiService.ResponseListener {
                override fun onSuccess(response: ApiResponse) {
                    // This is read before the callback null check, so if the read throws, nothing
                    // is posted.
                    val transactionId = response.data.getString("transaction_id")
                    if (transactionCallback != null) {
                        postRunnable(Runnable {
                            transactionCallback.onTransactionId(transactionId)
                        })
                    }
                }

                override fun onError(response: ApiResponse?, error: String?) {
                    if (errorCallback != null) {
                        // A null response gives status -1; otherwise the response code is passed
                        // through.
                        val status = response?.code ?: -1
                        val errorSpec = CheckoutErrorSpecParser.parseCheckoutErrorSpec(response)
                        postRunnable(Runnable {
                            errorCallback.onError(
                                error,
                                status,
                                errorSpec
                            )
                        })
                    }
                }
            }
        )
    }
}
