/*
 * Links a Venmo account through Braintree and saves it as the cart's billing method. save records
 * the previous payment mode, sets Venmo, shows a spinner and asks for a Braintree fragment. When
 * the fragment arrives, success, error and cancel listeners are registered with BraintreeManager
 * before Venmo authorization starts. On a nonce, device data is collected and both are sent to
 * VenmoBillingService; the returned billing info updates the cart context. Every ending reports to
 * the same SaveListener, and all events log the same map of cart type and flow type.
 */
package com.dorrenia.wish.cart.action

import android.os.Bundle
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.Venmo
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.BraintreeResponseListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PaymentMethodNonce
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.VenmoBillingService
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.checkout.braintree.BraintreeCallback
import com.dorrenia.wish.checkout.braintree.BraintreeManager
import com.dorrenia.wish.model.AchBillingInfo

class VenmoPaymentFlow(serviceFragment: PaymentFlowListener<*>) : PaymentFlow(serviceFragment) {
    /**
     * These hold the listeners built for the most recent fragment; each new fragment callback
     * replaces all three with ones bound to that fragment and the current SaveListener.
     */
    private var successListener: PaymentMethodNonceCreatedListener? = null
    private var errorListener: BraintreeErrorListener? = null
    private var cancelListener: BraintreeCancelListener? = null

    override fun prepare(prepareListener: PaymentFlow.PrepareListener) {
        prepareListener.onPrepared(this)
    }

    override fun save(saveListener: PaymentFlow.SaveListener, parameters: Bundle) {
        mServiceFragment.cartContext.setPreviousPaymentMode(mServiceFragment.cartContext.paymentMode)
        // The mode is set before authorization starts and set to Venmo again once billing details
        // arrive.
        mServiceFragment.cartContext.setPaymentMode("PaymentModeVenmo")
        mServiceFragment.showLoadingSpinner()
        val map = HashMap<String, String>()
        map["cart_type"] = mServiceFragment.cartContext.cartType.toString()
        // The same map is logged with every event in this flow, so all Venmo events carry the cart
        // type and the save flow type.
        map["flow_type"] = "save"
        mServiceFragment.withBraintreeFragment(VenmoFragmentListener(map, saveListener))
    }

    private inner class VenmoFragmentListener constructor(
            private val map: HashMap<String, String>,
            private val saveListener: PaymentFlow.SaveListener) : BraintreeCallback {

        /**
         * The three listeners are registered before authorizeAccount is called, so each outcome of
         * that request has a handler. The fragment is tracked here and again in the success and
         * error handlers.
         */
        override fun onNonceReceived(braintreeFragment: BraintreeFragment) {
            successListener = VenmoAuthSuccessListener(braintreeFragment)
            errorListener = VenmoAuthErrorListener(braintreeFragment)
            cancelListener = VenmoAuthCancelListener()
            BraintreeManager.getInstance().track(braintreeFragment)
            BraintreeManager.getInstance().addListener(braintreeFragment, errorListener)
            BraintreeManager.getInstance().addListener(braintreeFragment, successListener)
            BraintreeManager.getInstance().addListener(braintreeFragment, cancelListener)
            EventName.CLICK_MOBILE_NATIVE_BILLING_NEXT_VENMO.logWithMap(map)
            Venmo.authorizeAccount(braintreeFragment, false)
        }

        /**
         * This handles failure to obtain the Braintree fragment; a null message falls back to the
         * generic Venmo error text.
         */
        override fun onError(errorMessage: String?) {
            mServiceFragment.hideLoadingSpinner()
            EventName.CLICK_MOBILE_NATIVE_VENMO_AUTH_ERROR.logWithMap(map)
            val finalErrorMessage = errorMessage
                    ?: WishApplication.getInstance().getString(R.string.venmo_payment_error)
            saveListener.onError(this@VenmoPaymentFlow, finalErrorMessage)
        }

        private inner class VenmoAuthSuccessListener constructor(private val braintreeFragment: BraintreeFragment) : PaymentMethodNonceCreatedListener {
            /**
             * The spinner is shown again because the device data collection and the account
             * request below are still to come.
             */
            override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
                BraintreeManager.getInstance().track(braintreeFragment)
                EventName.CLICK_MOBILE_NATIVE_VENMO_AUTH_SUCCESS.logWithMap(map)
                mServiceFragment.showLoadingSpinner()
                DataCollector.collectDeviceData(braintreeFragment, VenmoTokenizeListener(paymentMethodNonce))
            }

            private inner class VenmoTokenizeListener constructor(
                    private val nonce: PaymentMethodNonce) : BraintreeResponseListener<String> {

                /**
                 * The string returned by collectDeviceData is sent as braintreeToken, together
                 * with the nonce and the numeric value of the cart type.
                 */
                override fun onResponse(braintreeToken: String?) {
                    val service = ServiceRegistry()
                            .getService(VenmoBillingService::class.java)
                    val cartType = mServiceFragment.cartContext.cartType
                    service.addVenmoAccount(nonce, braintreeToken, cartType.value, VenmoNonceSuccessListener(), VenmoNonceErrorListener())
                }

                private inner class VenmoNonceSuccessListener : VenmoBillingService.BillingDetailsCallback {
                    /**
                     * billingInfo may be null and is stored as is, and success is reported only
                     * after the cart context holds the new billing data.
                     */
                    override fun onBillingDetails(billingInfo: AchBillingInfo?) {
                        mServiceFragment.hideLoadingSpinner()
                        mServiceFragment.cartContext.setPaymentMode("PaymentModeVenmo")
                        mServiceFragment.cartContext.updateData(
                                mServiceFragment.cartContext.cart,
                                mServiceFragment.cartContext.shippingAddress,
                                billingInfo)
                        saveListener.onSuccess(this@VenmoPaymentFlow)
                    }
                }

                private inner class VenmoNonceErrorListener : VenmoBillingService.BillingResultCallback {
                    /**
                     * resultCode is ignored, and a null message falls back to the generic Venmo
                     * error text.
                     */
                    override fun onResult(errorMessage: String?, resultCode: Int) {
                        mServiceFragment.hideLoadingSpinner()
                        val finalErrorMessage = errorMessage
                                ?: WishApplication.getInstance().getString(R.string.venmo_payment_error)
                        saveListener.onError(this@VenmoPaymentFlow, finalErrorMessage)
                    }
                }
            }
        }

        private inner class VenmoAuthErrorListener constructor(private val braintreeFragment: BraintreeFragment) : BraintreeErrorListener {
            /**
             * The exception is not inspected, so every authorization error shows the same generic
             * message.
             */
            override fun onError(error: Exception) {
                BraintreeManager.getInstance().track(braintreeFragment)
                EventName.CLICK_MOBILE_NATIVE_VENMO_AUTH_ERROR.logWithMap(map)
                mServiceFragment.hideLoadingSpinner()
                val errorMessage = WishApplication.getInstance().getString(R.string.venmo_payment_error)
                saveListener.onError(this@VenmoPaymentFlow, errorMessage)
            }
        }

        /**
         * A cancel reports the same generic error text as a failed authorization, so the caller
         * cannot tell the two apart by message.
         */
        private inner class VenmoAuthCancelListener : BraintreeCancelListener {
            /**
             * Cancelling logs, hides the spinner and ends the save through the SaveListener.
             */
            override fun onCancel(requestCode: Int) {
                EventName.CLICK_MOBILE_NATIVE_VENMO_AUTH_CANCEL.logWithMap(map)
                mServiceFragment.hideLoadingSpinner()
                val errorMessage = WishApplication.getInstance().getString(R.string.venmo_payment_error)
                saveListener.onError(this@VenmoPaymentFlow, errorMessage)
            }
        }
    }

}
