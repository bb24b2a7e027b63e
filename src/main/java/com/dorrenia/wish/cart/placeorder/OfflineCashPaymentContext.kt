/*
 * Places an order that is paid in cash offline. It resets the cart session, then asks the offline
 * cash payment service to start a payment for the cart type and the store id from the user's
 * billing info. On success it logs an event and passes the returned id to the success listener as
 * the order id. Any service error, or missing billing info or store id, goes through
 * handleCashPaymentFailure, which logs the failure and reports a result.
 */
package com.dorrenia.wish.cart.placeorder

import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CheckoutErrorSpec
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.InitiateOfflineCashPayment
import com.dorrenia.wish.application.WishApplication

class OfflineCashPaymentContext(serviceFragment: PlaceOrderHost<*>) : PlaceOrderHandler(serviceFragment) {
    private val serviceHelper = ServiceRegistry()

    override fun placeOrder(successListener: PlaceOrderSuccessListener, failureListener: PlaceOrderListener) {
        host.resetCartSession()

        val cartType = host.cartContext.cartType
        // The same cart-type map is attached to both the success event and the failure event.
        val infoMap = mapOf<String, String>("cart_type" to cartType.toString())
        val achBillingInfo = host.cartContext.userBillingInfo
        if (achBillingInfo != null) {
            val storeId = achBillingInfo.storeId
            if (storeId != null) {
                val service = serviceHelper.getService(InitiateOfflineCashPayment::class.java)
                service.initiateOfflineCashPayment(cartType.value, storeId, { tid ->
                    EventTracker.EventName.IMPRESSION_OFFLINE_CASH_PAYMENT_SUCCESS.logWithMap(infoMap)
                    val result = PlaceOrderResult()
                    result.orderId = tid
                    successListener.onSuccess(this, result)
                }, { message, errorCode, errorSpec ->
                    handleCashPaymentFailure(message, errorCode, errorSpec, infoMap, failureListener)
                })
                return
            }
        }
        // Reached when the billing info or its store id is null; it reports the generic payment
        // error with error code 0.
        handleCashPaymentFailure(null, 0, null, infoMap, failureListener)
    }

    fun handleCashPaymentFailure(
        message: String?,
        errorCode: Int,
        errorSpec: CheckoutErrorSpec?,
        extraInfo: Map<String, String>,
        failureListener: PlaceOrderListener
    ) {
        EventTracker.EventName.IMPRESSION_OFFLINE_CASH_PAYMENT_FAILURE.logWithMap(extraInfo)
        val result = PlaceOrderResult()
        result.errorMessage = message
            ?: WishApplication.getInstance().applicationContext.getString(R.string.general_payment_error)
        result.errorCode = errorCode
        // The error spec, which may be null, is copied into the result before the listener
        // receives it.
        result.applyCartResult(errorSpec)
        failureListener.onFailure(this, result)
    }
}
