/*
 * Form with no inputs: initialize only pads the view by screen_padding on every side, and the base
 * rules apply, so validateAndCollect copies the state's values and accepts. @JvmOverloads gives
 * the one-, two- and three-argument constructors that Java callers and layout inflation use.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.billing.PaymentMode
import com.dorrenia.wish.util.ViewUtils

/**
 * The PayPal section of a billing screen. PayPal asks for nothing here (the account is chosen in
 * PayPal's own flow), so the form is always complete.
 */
class PayPalPaymentFormView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PaymentFormView(context, attrs, defStyleAttr) {

    override fun initialize() {
        val padding = ViewUtils.getDimensionPixelSize(this, R.dimen.screen_padding)
        setPadding(padding, padding, padding, padding)
    }

    override fun getPaymentModeName(): String = PaymentMode.CartBillingEvent.PAYPAL.name
}
