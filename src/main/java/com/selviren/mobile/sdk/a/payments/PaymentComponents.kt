/*
 * Groups the payment view, its web view and callbacks; the view is held only weakly.
 */
package com.selviren.mobile.sdk.a.payments

import android.webkit.WebView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentCallback
import com.selviren.mobile.sdk.view.PaymentView
import java.lang.ref.WeakReference

data class PaymentComponents(
    var paymentViewRef: WeakReference<PaymentView>? = null,
    var webView: WebView? = null,
    private var callbacks: List<KlarnaPaymentCallback>? = null
) {
    /**
     * Null both when no reference is set and when the view has been collected.
     */
    val paymentView: PaymentView? get() = paymentViewRef?.get()
}
