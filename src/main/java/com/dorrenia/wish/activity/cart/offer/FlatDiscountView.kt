/*
 * Builds the shared card for a payment-method flat discount offer, and subclasses fill in its text
 * in bindFlatDiscount. Call setup with the cart fragment before binding, because the subclasses
 * dereference cartFragment with !!. The companion factory turns an exact mode string into a
 * concrete subclass. updateClaimButton and claimFlatDiscount are the shared button-state and claim
 * helpers that subclasses use.
 */
package com.dorrenia.wish.activity.cart.offer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartActivity
import com.dorrenia.wish.activity.cart.CartFragment
import com.dorrenia.wish.activity.cart.CartServiceFragment
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.model.FlatDiscountSpec
import com.dorrenia.wish.databinding.CartFlatDiscountViewBinding

abstract class FlatDiscountView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in init and never reassigned, so it is safe to read from any method once the view
     * is built.
     */
    protected var binding: CartFlatDiscountViewBinding
    /**
     * Subclasses set this in bindFlatDiscount; the claim helpers do nothing while it is null.
     */
    protected var flatDiscountSpec: FlatDiscountSpec? = null
    protected var cartFragment: CartFragment? = null
    abstract fun bindFlatDiscount(flatDiscountSpec: FlatDiscountSpec)

    /**
     * When claimed is true the button is disabled and shows the claimed text; when false it is
     * enabled and shows the claim text.
     */
    fun updateClaimButton(claimed: Boolean) {
        binding.flatDiscountClaimButton.isClickable = !claimed
        binding.flatDiscountClaimButton.isEnabled = !claimed
        binding.flatDiscountClaimButton.setText(
            if (claimed) {
                R.string.claimed
            } else {
                R.string.claim
            }
        )
    }

    init {
        // attachToParent is true, so the inflated layout becomes the children of this
        // ConstraintLayout itself.
        binding = CartFlatDiscountViewBinding.inflate(LayoutInflater.from(context), this, true)
        setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setBackgroundResource(R.color.light_divider)
    }

    /**
     * Does nothing if setup was never called or no spec is bound; otherwise it passes the spec to
     * the service fragment's applyFlatDiscount.
     */
    protected fun claimFlatDiscount() {
        cartFragment?.withMainFragment(BaseWishFragment.MainFragmentCallback<CartActivity, CartServiceFragment> { baseActivity, serviceFragment ->
            flatDiscountSpec?.let { serviceFragment.applyFlatDiscount(it) }
        })
    }

    fun setup(fragment: CartFragment) {
        this.cartFragment = fragment
    }

    companion object {
        private var googlePayMode = "GOOGLE_PAY"
        private var payPalMode = "PAYPAL"

        /** Factory for creating instances. */
        @JvmStatic
        fun create(name: String, context: Context): FlatDiscountView? {
            // The match is exact and case-sensitive: "PAYPAL" gives a PayPal view, but "paypal" or
            // any other unknown name returns null.
            return when (name) {
                googlePayMode -> GooglePayDiscountView(context)
                payPalMode -> PayPalDiscountView(context)
                else -> null
            }
        }
    }
}
