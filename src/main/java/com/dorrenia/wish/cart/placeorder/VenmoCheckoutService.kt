/*
 * Places a Venmo order in one of two ways, chosen by whether the cart context's billing info
 * already holds a Venmo payment method token. Without a token, startVenmoFlow gets a client token,
 * registers auth listeners on the Braintree fragment and opens Venmo account authorization. The
 * resulting nonce and device data go to VenmoBillingService, the returned billing info is stored
 * in the cart context, and placeOrder runs again. With a token, BraintreeStartCallback collects
 * device data and VenmoBraintreeCompleteService completes the payment. A cart error from that
 * completion clears the stored token and re-enters placeOrder, which routes the user back through
 * authorization.
 */
package com.dorrenia.wish.cart.placeorder

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.Venmo
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.BraintreeResponseListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PaymentMethodNonce
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CheckoutErrorSpec
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.VenmoBraintreeCompleteService
import com.dorrenia.wish.api.service.commerce.VenmoBillingService
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.cart.CartContext
import com.dorrenia.wish.checkout.braintree.BraintreeManager
import com.dorrenia.wish.checkout.braintree.BraintreeCallback
import com.dorrenia.wish.model.AchBillingInfo
import com.dorrenia.wish.model.Cart

class VenmoCheckoutService(serviceFragment: PlaceOrderHost<*>) :
    PlaceOrderHandler(serviceFragment) {
    /**
     * Registry used to look up VenmoBillingService during authorization and
     * VenmoBraintreeCompleteService when completing the order.
     */
    private val services = ServiceRegistry()
    /**
     * The three auth listeners are kept in fields and overwritten each time BraintreeAuthFlow
     * receives a client token.
     */
    private var authListener: PaymentMethodNonceCreatedListener? = null
    private var errorListener: BraintreeErrorListener? = null
    private var cancelListener: BraintreeCancelListener? = null

    override fun placeOrder(
        successListener: PlaceOrderSuccessListener,
        failureListener: PlaceOrderListener
    ) {
        // A missing billing info, a missing venmoInfo or a null token all give a null token and
        // start the auth flow; only a present token takes the order path.
        val achBillingInfo = host.cartContext.userBillingInfo
        val venmoPaymentMethodToken = achBillingInfo
            ?.venmoInfo
            ?.paymentMethodToken
        if (venmoPaymentMethodToken == null) {
            // no VENMO payment method added yet, open the auth flow
            startVenmoFlow(successListener, failureListener)
        } else {
            // This map holds only cart_type, while the auth flow's map also carries flow_type.
            val params: HashMap<String, String> = HashMap()
            params.put("cart_type", host.cartContext.cartType.toString())
            EventTracker.EventName.CLICK_MOBILE_NATIVE_VENMO_ORDER.logWithMap(params)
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

    /**
     * Logs no click event of its own; events start once authorization succeeds, errors or is
     * cancelled, and each of them carries flow_type=checkout alongside the cart type.
     */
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
    ) : BraintreeCallback {
        override fun onNonceReceived(braintreeFragment: BraintreeFragment) {
            // Progress is hidden before handing control to Venmo authorization, unlike the order
            // path, which keeps progress shown while collecting device data.
            host.hideProgress()
            authListener = AuthSuccessListener(braintreeFragment)
            errorListener = AuthErrorListener(braintreeFragment)
            cancelListener = AuthCancelListener()
            // Existing listeners on the fragment are removed first, so only this flow's three
            // listeners receive the authorization result; the success and error listeners remove
            // them again once they fire.
            BraintreeManager.getInstance().removeListeners(braintreeFragment)
            BraintreeManager.getInstance().addListener(braintreeFragment, errorListener)
            BraintreeManager.getInstance().addListener(braintreeFragment, authListener)
            BraintreeManager.getInstance().addListener(braintreeFragment, cancelListener)
            // The false argument is passed as is, and the outcome arrives only through the
            // listeners registered above.
            Venmo.authorizeAccount(braintreeFragment, false)
        }

        /**
         * A client-token failure logs the same auth-error event as AuthErrorListener, but prefers
         * the supplied message over the generic string.
         */
        override fun onError(message: String?) {
            host.hideProgress()
            EventTracker.EventName.CLICK_MOBILE_NATIVE_VENMO_AUTH_ERROR.logWithMap(params)
            val errMsg = message
                ?: WishApplication.getInstance().getString(R.string.venmo_payment_error)
            val result = PlaceOrderResult()
            result.errorMessage = errMsg
            failureListener.onFailure(this@VenmoCheckoutService, result)
        }

        private inner class AuthSuccessListener(private val fragment: BraintreeFragment) : PaymentMethodNonceCreatedListener {
            /**
             * Listeners are detached before anything else, and the cart session is reset again
             * before device data is collected for the nonce submission.
             */
            override fun onPaymentMethodNonceCreated(nonce: PaymentMethodNonce?) {
                BraintreeManager.getInstance().removeListeners(fragment)
                EventTracker.EventName.CLICK_MOBILE_NATIVE_VENMO_AUTH_SUCCESS.logWithMap(params)
                host.resetCartSession()
                DataCollector.collectDeviceData(
                    fragment,
                    SubmitNonceCallback(nonce)
                )
            }

            private inner class SubmitNonceCallback(
                val nonce: PaymentMethodNonce?
            ) : BraintreeResponseListener<String?> {
                /**
                 * nonce!! throws if Braintree delivered a null nonce; sessionId is the device-data
                 * string and may be null.
                 */
                override fun onResponse(sessionId: String?) {
                    val venmoBillingService =
                        services.getService<VenmoBillingService>(VenmoBillingService::class.java)
                    venmoBillingService.addVenmoAccount(
                        nonce!!,
                        sessionId,
                        host.cartContext.cartType.value,
                        NonceSuccessListener(),
                        NonceFailureListener()
                    )
                }

                private inner class NonceSuccessListener : VenmoBillingService.BillingDetailsCallback {
                    /**
                     * Stores the Venmo payment mode and the returned billing info in the cart
                     * context, keeping the current cart and shipping address, then calls
                     * placeOrder again. If the new billing info carries a Venmo token, that call
                     * takes the order path; otherwise it opens authorization once more.
                     */
                    override fun onBillingDetails(billingInfo: AchBillingInfo?) {
                        host.hideProgress()
                        // save to cart context for later use in checkout
                        host.cartContext.setPaymentMode("PaymentModeVenmo")
                        val cart: Cart? = host.cartContext.getCart()
                        host.cartContext.updateData(
                            cart,
                            host.cartContext.shippingAddress,
                            billingInfo
                        )
                        placeOrder(successListener, failureListener)
                    }
                }

                private inner class NonceFailureListener : VenmoBillingService.BillingResultCallback {
                    /**
                     * priceChangeAmount is copied unchanged into errorCode, and a null message
                     * falls back to the localized Venmo error string.
                     */
                    override fun onResult(message: String?, priceChangeAmount: Int) {
                        host.hideProgress()
                        val errMsg = message ?: WishApplication.getInstance().getString(
                            R.string.venmo_payment_error
                        )
                        val result = PlaceOrderResult()
                        result.errorMessage = errMsg
                        result.errorCode = priceChangeAmount
                        failureListener.onFailure(this@VenmoCheckoutService, result)
                    }
                }
            }
        }

        private inner class AuthErrorListener(private val fragment: BraintreeFragment) : BraintreeErrorListener {
            /**
             * The exception is not read, so the reported message is always the generic Venmo
             * payment error string.
             */
            override fun onError(error: Exception?) {
                BraintreeManager.getInstance().removeListeners(fragment)
                EventTracker.EventName.CLICK_MOBILE_NATIVE_VENMO_AUTH_ERROR.logWithMap(params)
                val errMsg =
                    WishApplication.getInstance().getString(R.string.venmo_payment_error)
                val result = PlaceOrderResult()
                result.errorMessage = errMsg
                failureListener.onFailure(this@VenmoCheckoutService, result)
            }
        }

        private inner class AuthCancelListener : BraintreeCancelListener {
            /**
             * Only logs the cancel event: neither listener passed to placeOrder is called, and the
             * registered listeners are not removed here.
             */
            override fun onCancel(request_code: Int) {
                EventTracker.EventName.CLICK_MOBILE_NATIVE_VENMO_AUTH_CANCEL.logWithMap(params)
            }
        }
    }

    private inner class BraintreeStartCallback(
        private val params: HashMap<String, String>,
        private val successListener: PlaceOrderSuccessListener,
        private val failureListener: PlaceOrderListener
    ) : BraintreeCallback {
        /**
         * Progress is left visible here, so the hideProgress calls in this class run only on the
         * client-token failure path.
         */
        override fun onNonceReceived(braintreeFragment: BraintreeFragment) {
            DataCollector.collectDeviceData(
                braintreeFragment,
                SubmitOrderCallback()
            )
        }

        override fun onError(message: String?) {
            host.hideProgress()
            EventTracker.EventName.CLICK_MOBILE_NATIVE_VENMO_ORDER_FAILURE.logWithMap(params)
            val errMsg = message
                ?: WishApplication.getInstance().getString(R.string.venmo_payment_error)
            val result = PlaceOrderResult()
            result.errorMessage = errMsg
            failureListener.onFailure(this@VenmoCheckoutService, result)
        }

        private inner class SubmitOrderCallback : BraintreeResponseListener<String?> {
            override fun onResponse(sessionId: String?) {
                // Non-null only when the cart type is COMMERCE_EXPRESS_CHECKOUT and a cart is
                // present; otherwise null is sent as the checkout session id.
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
                    host.cartContext.cartType.value,
                    checkoutSessionId,
                    OrderSuccessListener(),
                    OrderFailureListener()
                )
            }

            private inner class OrderSuccessListener :
                VenmoBraintreeCompleteService.TransactionIdCallback {
                /**
                 * resetCheckout runs before the success event and callback, and the transaction id
                 * becomes the order id.
                 */
                override fun onTransactionId(transactionId: String) {
                    resetCheckout()
                    EventTracker.EventName.CLICK_MOBILE_NATIVE_VENMO_ORDER_SUCCESS.logWithMap(params)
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
                    EventTracker.EventName.CLICK_MOBILE_NATIVE_VENMO_ORDER_FAILURE.logWithMap(params)
                    // When cartError is true, the saved Venmo token is cleared and placeOrder runs
                    // again without calling the failure listener. Once the token is cleared, that
                    // call finds no token and opens the auth flow, so a completion result with
                    // cartError true leads to re-authorization instead of an error.
                    if (cartError) {
                        host.cartContext.getUserBillingInfo()
                            ?.getVenmoInfo()
                            ?.clearPaymentMethodToken()
                        placeOrder(successListener, failureListener)
                    } else {
                        // Otherwise the result gets the message or the generic Venmo error, the
                        // error code, and the CheckoutErrorSpec applied through applyCartResult.
                        val errMsg = message
                            ?: WishApplication.getInstance().getString(R.string.venmo_payment_error)
                        val result = PlaceOrderResult()
                        result.errorMessage = errMsg
                        result.errorCode = errorCode
                        result.applyCartResult(errorSpec)
                        failureListener.onFailure(this@VenmoCheckoutService, result)
                    }
                }
            }
        }
    }
}
