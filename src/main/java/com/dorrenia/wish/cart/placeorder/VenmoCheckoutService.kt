package com.dorrenia.wish.cart.placeorder

import com.braintreepayments.api.a_2
import com.braintreepayments.api.e_2
import com.braintreepayments.api.n
import com.braintreepayments.api.p.b
import com.braintreepayments.api.p.c
import com.braintreepayments.api.p.f_2
import com.braintreepayments.api.p.l
import com.braintreepayments.api.q.b0
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CheckoutErrorSpec
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.VenmoBraintreeCompleteService
import com.dorrenia.wish.api.service.commerce.VenmoBillingService
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.cart.CartContext
import com.dorrenia.wish.cart.braintree.BraintreeListeners
import com.dorrenia.wish.cart.braintree.BraintreeStartListener
import com.dorrenia.wish.model.AchBillingInfo
import com.dorrenia.wish.model.Cart

/**
 * Places an order paid by Venmo. With no stored payment method token it first runs the Venmo auth
 * flow, saves the resulting account, then calls placeOrder again to submit the payment.
 */
class VenmoCheckoutService(serviceFragment: PlaceOrderHost<*>) :
    PlaceOrderHandler(serviceFragment) {
    private val services = ServiceRegistry()
    private var authListener: l? = null
    private var errorListener: c? = null
    private var cancelListener: b? = null

    override fun placeOrder(
        successListener: PlaceOrderSuccessListener,
        failureListener: PlaceOrderListener
    ) {
        val achBillingInfo = host.cartContext.achBillingInfo
        val venmoPaymentMethodToken = achBillingInfo
            ?.venmoInfo
            ?.getPaymentMethodToken()
        // A null token means either no Venmo method was added yet or it was cleared after a cart
        // error, so both paths land in the auth flow.
        if (venmoPaymentMethodToken == null) {
            // no VENMO payment method added yet, open the auth flow
            startVenmoFlow(successListener, failureListener)
        } else {
            val params: HashMap<String, String> = HashMap()
            params.put("cart_type", host.cartContext.cartType.toString())
            EventTracker.EventType.CLICK_MOBILE_NATIVE_VENMO_ORDER.logWithMap(params)
            // The cart session is reset before each client token request; both the auth flow and
            // the submit path do this before asking for a session id.
            host.resetCartSession()
            host.requestClientToken(
                BraintreeStartCallback(
                    params,
                    successListener,
                    failureListener
                )
            )
        }
    }

    private fun startVenmoFlow(
        successListener: PlaceOrderSuccessListener,
        failureListener: PlaceOrderListener
    ) {
        host.resetCartSession()
        val params: HashMap<String, String> = HashMap()
        params.put("cart_type", host.cartContext.cartType.toString())
        params.put("flow_type", "checkout")
        host.requestClientToken(
            BraintreeAuthFlow(
                params,
                successListener,
                failureListener
            )
        )
    }

    private inner class BraintreeAuthFlow(
        private val params: HashMap<String, String>,
        private val successListener: PlaceOrderSuccessListener,
        private val failureListener: PlaceOrderListener
    ) : BraintreeStartListener {
        override fun onStart(braintreeFragment: a_2) {
            host.hideProgress()
            authListener = AuthSuccessListener(braintreeFragment)
            errorListener = AuthErrorListener(braintreeFragment)
            cancelListener = AuthCancelListener()
            // Any listeners left on this fragment from an earlier attempt are removed first, so
            // one Braintree event reaches only this attempt's handlers.
            BraintreeListeners.getInstance().remove(braintreeFragment)
            BraintreeListeners.getInstance().add(braintreeFragment, errorListener)
            BraintreeListeners.getInstance().add(braintreeFragment, authListener)
            BraintreeListeners.getInstance().add(braintreeFragment, cancelListener)
            // Listeners must be registered before this call, since it starts the flow whose
            // outcome is delivered to them.
            n.b(braintreeFragment, false)
        }

        override fun onFailure(message: String?) {
            host.hideProgress()
            EventTracker.EventType.CLICK_MOBILE_NATIVE_VENMO_AUTH_ERROR.logWithMap(params)
            val errMsg = message
                ?: WishApplication.getInstance().getString(R.string.venmo_payment_error)
            val result = PlaceOrderResult()
            result.errorMessage = errMsg
            failureListener.onFailure(this@VenmoCheckoutService, result)
        }

        private inner class AuthSuccessListener(private val fragment: a_2) : l {
            override fun a(nonce: b0?) {
                // Listeners are dropped on both success and error so a later flow on the same
                // fragment does not fire this attempt's callbacks again.
                BraintreeListeners.getInstance().remove(fragment)
                EventTracker.EventType.CLICK_MOBILE_NATIVE_VENMO_AUTH_SUCCESS.logWithMap(params)
                host.resetCartSession()
                e_2.b(
                    fragment,
                    SubmitNonceCallback(nonce)
                )
            }

            private inner class SubmitNonceCallback(
                val nonce: b0?
            ) : f_2<String?> {
                override fun a(sessionId: String?) {
                    val venmoBillingService =
                        services.getService<VenmoBillingService>(VenmoBillingService::class.java)
                    venmoBillingService.addVenmoAccount(
                        nonce!!,
                        sessionId,
                        host.cartContext.cartType.apiValue(),
                        NonceSuccessListener(),
                        NonceFailureListener()
                    )
                }

                private inner class NonceSuccessListener : VenmoBillingService.BillingDetailsCallback {
                    override fun onBillingDetails(billingInfo: AchBillingInfo?) {
                        host.hideProgress()
                        // save to cart context for later use in checkout
                        host.cartContext.setPaymentMode("PaymentModeVenmo")
                        val cart: Cart? = host.cartContext.getCart()
                        host.cartContext.updateCheckout(
                            cart,
                            host.cartContext.shippingInfo,
                            billingInfo
                        )
                        // If the returned billing info holds no token, this call starts the auth
                        // flow again.
                        placeOrder(successListener, failureListener)
                    }
                }

                private inner class NonceFailureListener : VenmoBillingService.BillingResultCallback {
                    override fun onResult(message: String?, priceChangeAmount: Int) {
                        host.hideProgress()
                        val errMsg = message ?: WishApplication.getInstance().getString(
                            R.string.venmo_payment_error
                        )
                        val result = PlaceOrderResult()
                        result.errorMessage = errMsg
                        // The errorCode field carries the price change amount reported by the
                        // billing service, not a separate error code.
                        result.errorCode = priceChangeAmount
                        failureListener.onFailure(this@VenmoCheckoutService, result)
                    }
                }
            }
        }

        private inner class AuthErrorListener(private val fragment: a_2) : c {
            /**
             * The exception is ignored; the user always sees the generic Venmo error string.
             */
            override fun onError(error: Exception?) {
                BraintreeListeners.getInstance().remove(fragment)
                EventTracker.EventType.CLICK_MOBILE_NATIVE_VENMO_AUTH_ERROR.logWithMap(params)
                val errMsg =
                    WishApplication.getInstance().getString(R.string.venmo_payment_error)
                val result = PlaceOrderResult()
                result.errorMessage = errMsg
                failureListener.onFailure(this@VenmoCheckoutService, result)
            }
        }

        private inner class AuthCancelListener : b {
            /**
             * Cancel only logs an event: no failure is reported and listeners stay registered on
             * the fragment.
             */
            override fun c(request_code: Int) {
                EventTracker.EventType.CLICK_MOBILE_NATIVE_VENMO_AUTH_CANCEL.logWithMap(params)
            }
        }
    }

    private inner class BraintreeStartCallback(
        private val params: HashMap<String, String>,
        private val successListener: PlaceOrderSuccessListener,
        private val failureListener: PlaceOrderListener
    ) : BraintreeStartListener {
        override fun onStart(braintreeFragment: a_2) {
            e_2.b(
                braintreeFragment,
                SubmitOrderCallback()
            )
        }

        override fun onFailure(message: String?) {
            host.hideProgress()
            EventTracker.EventType.CLICK_MOBILE_NATIVE_VENMO_ORDER_FAILURE.logWithMap(params)
            val errMsg = message
                ?: WishApplication.getInstance().getString(R.string.venmo_payment_error)
            val result = PlaceOrderResult()
            result.errorMessage = errMsg
            failureListener.onFailure(this@VenmoCheckoutService, result)
        }

        private inner class SubmitOrderCallback : f_2<String?> {
            override fun a(sessionId: String?) {
                // A checkout session id is sent only for express checkout carts that have a cart;
                // for every other cart it stays null.
                var checkoutSessionId: String? = null
                if (host.cartContext.cartType === CartContext.CartType.COMMERCE_EXPRESS_CHECKOUT &&
                    host.cartContext.cart != null
                ) {
                    val cart: Cart? = host.cartContext.cart
                    if (cart != null) {
                        checkoutSessionId = cart.getCheckoutSessionId()
                    }
                }
                val venmoService = services.getService<VenmoBraintreeCompleteService>(
                    VenmoBraintreeCompleteService::class.java
                )
                venmoService.completeVenmoPayment(
                    sessionId,
                    host.cartContext.currencyCode,
                    host.cartContext.cartId,
                    host.cartContext.cartType.apiValue(),
                    checkoutSessionId,
                    OrderSuccessListener(),
                    OrderFailureListener()
                )
            }

            private inner class OrderSuccessListener :
                VenmoBraintreeCompleteService.TransactionIdCallback {
                override fun onTransactionId(transactionId: String) {
                    // Checkout state is reset before the success listener runs, so the listener
                    // sees a cleared checkout.
                    resetCheckout()
                    EventTracker.EventType.CLICK_MOBILE_NATIVE_VENMO_ORDER_SUCCESS.logWithMap(params)
                    val result = PlaceOrderResult()
                    result.orderId = transactionId
                    successListener.onSuccess(this@VenmoCheckoutService, result)
                }
            }

            private inner class OrderFailureListener :
                VenmoBraintreeCompleteService.PaymentCompleteCallback {
                override fun onPaymentResult(
                    message: String?,
                    cartError: Boolean,
                    errorSpec: CheckoutErrorSpec?,
                    errorCode: Int
                ) {
                    EventTracker.EventType.CLICK_MOBILE_NATIVE_VENMO_ORDER_FAILURE.logWithMap(params)
                    // On a cart error the stored token is cleared and the order is retried, which
                    // sends the user back through Venmo auth. No failure is reported on this path,
                    // and every cart error starts another round.
                    if (cartError) {
                        host.cartContext.getAchBillingInfo()
                            ?.getVenmoInfo()
                            ?.clearPaymentMethodToken()
                        placeOrder(successListener, failureListener)
                    } else {
                        val errMsg = message
                            ?: WishApplication.getInstance().getString(R.string.venmo_payment_error)
                        val result = PlaceOrderResult()
                        result.errorMessage = errMsg
                        result.errorCode = errorCode
                        // The error spec is applied after the message and code are set, so the
                        // cart result can add to the failure.
                        result.applyCartResult(errorSpec)
                        failureListener.onFailure(this@VenmoCheckoutService, result)
                    }
                }
            }
        }
    }
}
