/*
 * Venmo payment form that has no input fields: it pads itself, reports the Venmo payment mode, is
 * always submittable, and lets the cart flow use taps on the Venmo icon in place of a next button.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.billing.PaymentMode
import com.dorrenia.wish.databinding.CartVenmoFormBinding
import com.dorrenia.wish.util.ViewUtils

class VenmoPaymentFormView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PaymentFormView(context, attrs, defStyleAttr) {

    var loaded = false

    private val binding = CartVenmoFormBinding.inflate(ViewUtils.inflater(this), this, true)

    override fun initialize() {
        val padding = ViewUtils.getDimensionPixelSize(this, R.dimen.screen_padding)
        setPadding(padding, padding, padding, padding)
    }

    override fun getPaymentModeName(): String = PaymentMode.CartBillingEvent.VENMO.name

    /**
     * Whatever listener the cart flow supplies is attached to the icon, and passing null clears
     * it.
     */
    override fun setCustomNextButtonListener(listener: OnClickListener?) {
        binding.venmoIcon.setOnClickListener(listener)
    }

    override fun isSubmittable(): Boolean = true

}
