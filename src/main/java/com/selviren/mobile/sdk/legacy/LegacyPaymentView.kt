/*
 * Deprecated PaymentView that forwards category, availability and active state to an inner view;
 * every call except the category getter goes through the non-null paymentView accessor.
 */
package com.selviren.mobile.sdk.legacy

import android.content.Context
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.view.PaymentView

@Deprecated("This class is deprecated.")
class LegacyPaymentView protected constructor() : PaymentView(null as Context, null) {
    override val paymentView: KlarnaPaymentView
        get() = klarnaPaymentView!!

    internal val klarnaPaymentView: KlarnaPaymentView? = null

    override var category: String?
        get() = klarnaPaymentView?.category
        set(value) {
            // Category can be set only once: if the inner view already holds a non-null category
            // this throws, but after setting null it can still be set.
            if (paymentView.category != null) {
                throw IllegalStateException("Trying to set payment method category twice. You can only set it once.")
            }
            paymentView.category = value
        }

    override fun isAvailable(): Boolean = paymentView.isAvailable()

    override fun isActive(): Boolean = paymentView.isActive()
}
