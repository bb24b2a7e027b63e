/*
 * Abstract FrameLayout contract for payment views: an inner view, a category, and availability and
 * active checks. The internal constructor limits subclassing to this module.
 */
package com.selviren.mobile.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView

abstract class PaymentView
internal constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    abstract val paymentView: KlarnaPaymentView
    abstract var category: String?
    abstract fun isAvailable(): Boolean
    abstract fun isActive(): Boolean
}
