/*
 * Shows the cart's legal footer, made of the terms-and-policy text and an optional VAT or customs
 * notice. setup decides whether the terms are shown from app config and then calls
 * updateVatDescription. That method can be called again on its own when the cart changes. The
 * presence of the VAT notice also sets the bottom margin under the terms text.
 */
package com.dorrenia.wish.activity.cart

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.cart.CartContext
import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.databinding.CartLegalFooterBinding
import com.dorrenia.wish.util.getDimenFloat
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setMargins

class CartLegalFooterView : ConstraintLayout {
    private val binding = CartLegalFooterBinding.inflate(inflater(), this, true)

    /**
     * Does nothing when the context has no cart, so an earlier visibility and margin remain.
     */
    fun updateVatDescription(cartContext: CartContext) {
        cartContext.cart?.let { cart ->
            val legal = cart.vatCustomsLegal
            // The margin is derived from twelve_padding. For example, if that resolves to 36 px,
            // the terms get an 18 px bottom margin with the notice and 36 px without it.
            val smallPadding = getDimenFloat(R.dimen.twelve_padding)
            if (legal != null) {
                binding.vatDescriptionTextView.text = legal.description
                binding.vatDescriptionTextView.visibility = VISIBLE
                binding.termsPolicyTextView.setMargins(null, null, null, (smallPadding / 2).toInt())
                // The impression is logged each time a notice is shown, including on repeated
                // updates.
                EventTracker.EventName.IMPRESSION_VAT_CUSTOMS_TEXT.log()
            } else {
                binding.vatDescriptionTextView.visibility = GONE
                binding.termsPolicyTextView.setMargins(null, null, null, smallPadding.toInt())
            }
        }
    }

    fun setup(cartContext: CartContext) {
        // When the terms are hidden, setCartContext is skipped, but the VAT step still runs.
        if (AppConfig.getInstance().shouldHideTermsPolicy()) {
            binding.termsPolicyTextView.visibility = GONE
        } else {
            binding.termsPolicyTextView.setCartContext(cartContext)
        }

        updateVatDescription(cartContext)
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )
}
