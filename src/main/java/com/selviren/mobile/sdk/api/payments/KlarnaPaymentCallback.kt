package com.selviren.mobile.sdk.api.payments

/**
 * The payment view's callback, registered with [KlarnaPaymentView.registerPaymentViewCallback].
 */
interface KlarnaPaymentCallback {
    /** Initialized. */
    fun onInitialized(view: KlarnaPaymentView)

    /** Loaded. */
    fun onLoaded(view: KlarnaPaymentView)

    /** Loaded the payment review; result tells whether it has changes. */
    fun onLoadPaymentReview(view: KlarnaPaymentView, result: Boolean)

    /** Authorized. */
    fun onAuthorized(paymentView: KlarnaPaymentView, approved: Boolean, authToken: String?, finalizeRequired: Boolean?)

    /** Reauthorized. */
    fun onReauthorized(paymentView: KlarnaPaymentView, approved: Boolean, authToken: String?)

    /** Finalized. */
    fun onFinalized(paymentView: KlarnaPaymentView, approved: Boolean, authToken: String?)

    /** An error the payments app made public. */
    fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentError)
}
