/*
 * Completes a Venmo payment through the Braintree endpoint and reports either a transaction id or
 * error details. completeVenmoPayment adds the required cart type and currency, plus any non-null
 * offer id, device data and cart id, then uses an anonymous listener. On success only
 * transactionIdCallback is called. On error only paymentCallback is called, with the message, a
 * re-auth flag, a parsed CheckoutErrorSpec and the response code. Either callback may be null, and
 * then that outcome is dropped.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.activity.cart.CheckoutErrorSpec
import com.dorrenia.wish.activity.cart.CheckoutErrorSpecParser
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class VenmoBraintreeCompleteService : SingleRequestService() {
    // Error code that requires the user to re-authorize Venmo
    private val REAUTH_ERROR_CODE = 27

    interface TransactionIdCallback {
        fun onTransactionId(transactionId: String)
    }

    interface PaymentCompleteCallback {
        fun onPaymentResult(errorMessage: String?, isReauthError: Boolean, errorSpec: CheckoutErrorSpec?, errorCode: Int)
    }

    fun completeVenmoPayment(deviceData: String?,
                             currency: String,
                             checkoutOfferId: String?,
                             cartType: Int,
                             cartId: String?,
                             transactionIdCallback: TransactionIdCallback?,
                             paymentCallback: PaymentCompleteCallback?
    ) {
        val apiRequest = ApiRequest("payment/venmo/braintree/complete")
        apiRequest.addParameter("cart_type", cartType)
        checkoutOfferId?.let { apiRequest.addParameter("checkout_offer_id", checkoutOfferId) }
        deviceData?.let { apiRequest.addParameter("device_data", deviceData) }
        apiRequest.addParameter("currency", currency)
        cartId?.let { apiRequest.addParameter("cart_id", cartId) }

        executeRequest(apiRequest,
                       object : BaseApiService.ResponseListener {
                           override fun onSuccess(response: ApiResponse) {
                               // getString throws JSONException if "transaction_id" is absent,
                               // before any callback is posted.
                               val transactionId = response.data.getString("transaction_id")
                               transactionIdCallback?.let {
                                   post {
                                       it.onTransactionId(transactionId)
                                   }
                               }
                           }

                           override fun onError(response: ApiResponse?, errorMessage: String?) {
                               // With no paymentCallback, the error is neither parsed nor logged.
                               paymentCallback?.let {
                                   val errorSpec = CheckoutErrorSpecParser.parseCheckoutErrorSpec(response)
                                   // Example: a response whose code equals REAUTH_ERROR_CODE (27)
                                   // gives isReauthError true and errorCode 27, while a null
                                   // response gives false and -1.
                                   val isReauthError = response != null && response.code == REAUTH_ERROR_CODE
                                   val errorCode = response?.code ?: -1
                                   if (isReauthError) {
                                       // This event is logged only for re-auth errors and before
                                       // posting. response is non-null in this branch, so the
                                       // logged code is the real value.
                                       EventTracker.EventName.CLICK_MOBILE_FUTURE_VENMO_ERROR_REVOKE_TOKEN_REAUTH
                                           .logWithMap(hashMapOf("error_code" to response?.code.toString()))
                                   }
                                   post {
                                       it.onPaymentResult(errorMessage, isReauthError, errorSpec, errorCode)
                                   }
                               }
                           }

                           override fun getTag(): String? = null
                       }
        )
    }
}
