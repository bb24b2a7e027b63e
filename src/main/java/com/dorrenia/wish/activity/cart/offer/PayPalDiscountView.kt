/*
 * Shows the PayPal flat discount offer. bindFlatDiscount fills the title and description from the
 * spec, sets the claim button from the cart's current payment mode, and logs an impression. A
 * click logs an event and then sends the claim one of two ways, depending on whether PayPal is the
 * active payment mode.
 */
package com.dorrenia.wish.activity.cart.offer

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartActivity
import com.dorrenia.wish.activity.cart.CartServiceFragment
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.model.FlatDiscountSpec
import com.dorrenia.wish.util.ViewUtils

class PayPalDiscountView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlatDiscountView(context, attrs, defStyleAttr) {
    /**
     * Needs setup to have run first; applies the spec through applyPayPalDiscount on the service
     * fragment.
     */
    private fun applyDiscountInCart() {
        cartFragment!!.withMainFragment(BaseWishFragment.MainFragmentCallback { baseActivity: CartActivity, serviceFragment: CartServiceFragment ->
            flatDiscountSpec?.let { serviceFragment.applyPayPalDiscount(it) }
        })
    }

    override fun bindFlatDiscount(curFlatDiscountSpec: FlatDiscountSpec) {
        flatDiscountSpec = curFlatDiscountSpec
        binding.title.text = ViewUtils.getString(
            this,
            R.string.paypal_promo_x_off_title,
            curFlatDiscountSpec.discountAmountLocalized
        )
        binding.description.text = ViewUtils.getString(
            this,
            R.string.paypal_promo_description,
            curFlatDiscountSpec.minimumPurchaseLocalized
        )
        // Under any other mode, including a null one, the button stays enabled as "claim". Only
        // under PayPal can a pending claim show the button as claimed.
        if (cartFragment!!.cartContext!!.paymentMode != "PaymentModePayPal") {
            updateClaimButton(false)
        } else {
            updateClaimButton(flatDiscountSpec!!.hasAnyPendingClaim)
        }
        // Setting the listener again on each bind replaces the old one, so repeated binds do not
        // stack click handlers.
        binding.flatDiscountClaimButton.setOnClickListener { onClaimClicked() }
        // Logged on every bind call, not once per view.
        EventTracker.EventName.IMPRESSION_FLAT_DISCOUNT_PAYPAL_PROMOTION_BANNER.log()
    }

    protected fun onClaimClicked() {
        EventTracker.EventName.CLICK_FLAT_DISCOUNT_PAYPAL_CLAIM.log()
        // Under PayPal the shared claimFlatDiscount path runs. Any other mode, null included, goes
        // through applyPayPalDiscount.
        if (cartFragment!!.cartContext!!.paymentMode != null && cartFragment!!.cartContext!!.paymentMode == "PaymentModePayPal") {
            claimFlatDiscount()
        } else {
            applyDiscountInCart()
        }
    }
}
