/*
 * Links a Venmo account by sending a Braintree payment method nonce, the cart type and optional
 * device data to a Venmo add-or-update endpoint. A VenmoAccountNonce also contributes its
 * username, while any other nonce sends only its nonce string. On success, the optional
 * user_billing_details object becomes an AchBillingInfo for BillingDetailsCallback on the main
 * thread. On failure, BillingResultCallback gets the message and a response code.
 */
package com.dorrenia.wish.api.service.commerce

import com.braintreepayments.api.models.PaymentMethodNonce
import com.braintreepayments.api.models.VenmoAccountNonce
import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.AchBillingInfo
import com.dorrenia.wish.util2.JsonUtils

class VenmoBillingService : SingleRequestService() {

    fun addVenmoAccount(
        paymentMethodNonce: PaymentMethodNonce,
        deviceData: String?,
        cartType: Int,
        billingDetailsCallback: BillingDetailsCallback?,
        billingResultCallback: BillingResultCallback?
    ) {
        val request = ApiRequest("billing-info/venmo/braintree/add-or-update")
        request.addParam("cart_type", cartType)
        // Device data is left out entirely when null, rather than sent empty.
        deviceData?.let { request.addParam("device_data", it) }
        // Each Venmo field is added only when non-null, so a nonce without a username sends no
        // username key.
        if (paymentMethodNonce is VenmoAccountNonce) {
            val venmoNonce = paymentMethodNonce
            val venmoUsername = venmoNonce.username
            val nonce = venmoNonce.nonce
            if (nonce != null) {
                request.addParam("payment_method_nonce", nonce)
            }
            if (venmoUsername != null) {
                request.addParam("username", venmoUsername)
            }
        } else {
            paymentMethodNonce.nonce?.let { request.addParam("payment_method_nonce", it) }
        }

        val listener = object : ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val response = response.data
                var achBillingInfo: AchBillingInfo? = null
                // Missing billing details still fire the callback, with null.
                if (JsonUtils.hasKey(response, "user_billing_details")) {
                    val userDetails = response.getJSONObject("user_billing_details")
                    achBillingInfo = AchBillingInfo(userDetails)
                }
                billingDetailsCallback?.let { callback ->
                    val infoToPass = achBillingInfo
                    runOnMainThread {
                        callback.onBillingDetails(infoToPass)
                    }
                }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                billingResultCallback?.let { callback ->
                    val responseCode =
                        if (response != null) response.code else -1
                    callback.onResult(errorMessage, responseCode)
                }
            }
        }

        executeRequest(request, listener)
    }

    interface BillingDetailsCallback {
        fun onBillingDetails(achBillingInfo: AchBillingInfo?)
    }

    interface BillingResultCallback {
        fun onResult(errorMessage: String?, responseCode: Int)
    }
}
