/*
 * Places an ACH order as a chain of nested callbacks. placeOrder logs the click, resets the cart
 * session and asks the host for a client token. AchStartCallback then collects Braintree device
 * data, and AchSubmitCallback passes that device-data string to AchBraintreeService together with
 * the cart's currency, id and type value. For express checkout it also passes the cart's checkout
 * session id. Success resets checkout and reports the transaction id as the order id, and every
 * failure path logs a failure event and hands a PlaceOrderResult to the failure listener.
 */
package com.dorrenia.wish.cart.placeorder

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.interfaces.BraintreeResponseListener
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CheckoutErrorSpec
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.api.service.AchBraintreeService
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.cart.CartContext
import com.dorrenia.wish.checkout.braintree.BraintreeCallback
import com.dorrenia.wish.model.Cart

class AchCheckoutService(serviceFragment: PlaceOrderHost<*>) :
    PlaceOrderHandler(serviceFragment) {
    /**
     * Registry used at submit time to obtain the AchBraintreeService instance.
     */
    private val services = ServiceRegistry()

    override fun placeOrder(
        successListener: PlaceOrderSuccessListener,
        failureListener: PlaceOrderListener
    ) {
        // Built once per placeOrder call and passed down to every nested callback, so the click,
        // success and failure events all carry the same cart_type attribute.
        val params: HashMap<String, String> = HashMap()
        params.put("cart_type", host.cartContext.cartType.toString())
        EventTracker.EventName.CLICK_MOBILE_NATIVE_ACH_ORDER.logWithMap(params)
        host.resetCartSession()
        host.requestClientToken(
            AchStartCallback(
                params,
                successListener,
                failureListener
            )
        )
    }

    private inner class AchStartCallback(
        private val params: HashMap<String, String>,
        private val successListener: PlaceOrderSuccessListener,
        private val failureListener: PlaceOrderListener
    ) : BraintreeCallback {
        override fun onNonceReceived(braintreeFragment: BraintreeFragment) {
            DataCollector.collectDeviceData(
                braintreeFragment,
                AchSubmitCallback()
            )
        }

        /**
         * Reached when the client-token step fails; this path hides progress itself, while
         * AchOrderFailureListener does not call hideProgress.
         */
        override fun onError(message: String?) {
            host.hideProgress()
            EventTracker.EventName.CLICK_MOBILE_NATIVE_ACH_ORDER_FAILURE.logWithMap(params)
            // A null message falls back to the localized ACH payment error string.
            val errMsg = message
                ?: WishApplication.getInstance().getString(R.string.ach_payment_error)
            val result = PlaceOrderResult()
            result.errorMessage = errMsg
            failureListener.onFailure(this@AchCheckoutService, result)
        }

        private inner class AchSubmitCallback : BraintreeResponseListener<String?> {
            /**
             * sessionId here is the device-data string produced by DataCollector and may be null;
             * it is forwarded unchanged.
             */
            override fun onResponse(sessionId: String?) {
                // Stays null unless the cart type is COMMERCE_EXPRESS_CHECKOUT and a cart is
                // present; for example, a regular cart sends null as the checkout session id.
                var checkoutSessionId: String? = null
                if (host.cartContext.cartType === CartContext.CartType.COMMERCE_EXPRESS_CHECKOUT &&
                    host.cartContext.cart != null
                ) {
                    val cart: Cart? = host.cartContext.cart
                    if (cart != null) {
                        checkoutSessionId = cart.getCheckoutSessionId()
                    }
                }
                val achBraintreeService = services.getService<AchBraintreeService>(
                    AchBraintreeService::class.java
                )
                achBraintreeService.initiateAchBraintreePayment(
                    sessionId,
                    host.cartContext.currencyCode,
                    host.cartContext.cartId,
                    host.cartContext.cartType.value,
                    checkoutSessionId,
                    AchOrderSuccessListener(),
                    AchOrderFailureListener()
                )
            }

            private inner class AchOrderSuccessListener :
                AchBraintreeService.TransactionIdCallback {
                /**
                 * resetCheckout runs before the success event and the success callback, so the
                 * listener sees the checkout already reset.
                 */
                override fun onTransactionId(transactionId: String) {
                    resetCheckout()
                    EventTracker.EventName.CLICK_MOBILE_NATIVE_ACH_ORDER_SUCCESS.logWithMap(params)
                    val result = PlaceOrderResult()
                    result.orderId = transactionId
                    successListener.onSuccess(this@AchCheckoutService, result)
                }
            }

            private inner class AchOrderFailureListener :
                AchBraintreeService.PaymentErrorCallback {
                /**
                 * The error code is copied unchanged into the result, and the optional
                 * CheckoutErrorSpec is applied via applyCartResult before the failure listener is
                 * called.
                 */
                override fun onError(
                    errorMessage: String?,
                    errCode: Int,
                    errorSpec: CheckoutErrorSpec?
                ) {
                    EventTracker.EventName.CLICK_MOBILE_NATIVE_ACH_ORDER_FAILURE.logWithMap(params)
                    val errMsg = errorMessage
                        ?: WishApplication.getInstance().getString(R.string.ach_payment_error)
                    val result = PlaceOrderResult()
                    result.errorMessage = errMsg
                    result.errorCode = errCode
                    result.applyCartResult(errorSpec)
                    failureListener.onFailure(this@AchCheckoutService, result)
                }
            }
        }
    }
}
