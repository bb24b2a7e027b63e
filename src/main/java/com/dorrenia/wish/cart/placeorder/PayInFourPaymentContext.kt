/*
 * Runs a pay-in-four order in two stages. placeOrder stores both listeners and hands this object
 * to the host's startPayInFour. startPayment then sends a payment nonce to the pay-in-four
 * service. Both stages route failures through handlePaymentError, which reads the stored
 * listeners, so placeOrder must run before either of the other two methods.
 */
package com.dorrenia.wish.cart.placeorder

import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartServiceFragment
import com.dorrenia.wish.activity.cart.CheckoutErrorSpec
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.api.service.commerce.PayInFourService
import com.dorrenia.wish.application.WishApplication

class PayInFourPaymentContext(serviceFragment: PlaceOrderHost<*>) : PlaceOrderHandler(serviceFragment) {

    /**
     * Both listeners are set by placeOrder; reading either one before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var successListener: PlaceOrderSuccessListener
    private lateinit var failureListener: PlaceOrderListener

    override fun placeOrder(successListener: PlaceOrderSuccessListener, failureListener: PlaceOrderListener) {
        this.successListener = successListener
        this.failureListener = failureListener
        val serviceFragment = host
        if (serviceFragment is CartServiceFragment) {
            serviceFragment.startPayInFour(this)
        } else {
            // Any other host gets the generic error message. Because that message is non-null, it
            // is reported as a failure rather than a cancel.
            handlePaymentError(WishApplication.getInstance().getString(R.string.general_payment_error))
        }
    }

    fun startPayment(paymentNonce: String?) {
        if (paymentNonce == null) {
            // A missing nonce is reported as a failure with the generic message and error code 0.
            handlePaymentError(WishApplication.getInstance().getString(R.string.general_payment_error))
            return
        }

        EventTracker.EventName.IMPRESSION_SUCCESSFUL_PAY_IN_FOUR_PAYMENT.log()
        val service = PayInFourService()

        if (service.isProcessing) {
            return
        }

        service.placeOrder({ transactionId ->
            host.hideProgress()
            // The cart session is reset only once the order is placed, so a failed payment keeps it.
            host.resetCartSession()
            val result = PlaceOrderResult()
            result.orderId = transactionId
            successListener.onSuccess(this@PayInFourPaymentContext, result)
        }, { errorMessage: String?, errorCode: Int, errorSpec: CheckoutErrorSpec? ->
            handlePaymentError(errorMessage, errorCode, errorSpec)
        }, paymentNonce)
    }

    fun handlePaymentError(
        message: String?,
        errorCode: Int = 0,
        errorSpec: CheckoutErrorSpec? = null
    ) {
        // A null message means the user left the form without an error
        if (message == null) {
            EventTracker.EventName.IMPRESSION_EXIT_PAY_IN_FOUR_FORM.log()
            failureListener.onCancel(this@PayInFourPaymentContext)
            return
        }
        val infoMap: MutableMap<String, String> = HashMap()
        infoMap["errorMessage"] = message
        EventTracker.EventName.IMPRESSION_UNSUCCESSFUL_PAY_IN_FOUR_PAYMENT.logWithMap(infoMap)
        val result = PlaceOrderResult()
        // The user sees the fixed pay-in-four error text; the service's own message goes only into
        // the logged event.
        result.errorMessage = WishApplication.getInstance().getString(R.string.pay_in_four_error)
        result.errorCode = errorCode
        result.applyCartResult(errorSpec)
        failureListener.onFailure(this@PayInFourPaymentContext, result)
    }
}
