package com.selviren.mobile.sdk.api.payments

/**
 * The payment view's callback, registered with [KlarnaPaymentView.h].
 */
@Suppress("ClassName")
interface a_2 {
    /** Initialized. */
    fun o(view: KlarnaPaymentView)

    /** Loaded. */
    fun i(view: KlarnaPaymentView)

    /** Loaded the payment review; result tells whether it has changes. */
    fun x(view: KlarnaPaymentView, result: Boolean)

    /** Authorized. */
    fun v(paymentView: KlarnaPaymentView, approved: Boolean, authToken: String?, finalizeRequired: Boolean?)

    /** Reauthorized. */
    fun u(paymentView: KlarnaPaymentView, approved: Boolean, authToken: String?)

    /** Finalized. */
    fun p(paymentView: KlarnaPaymentView, approved: Boolean, authToken: String?)

    /** An error the payments app made public. */
    fun m(view: KlarnaPaymentView, error: b)
}
