/*
 * Footer row with a checkbox for applying Wish Cash. bind sets the caller's click listener, the
 * check state and the title, then shows the view and may pop a tooltip anchored on the divider. A
 * counter kept in PreferenceStore limits how many times that tooltip appears across all binds.
 */
package com.dorrenia.wish.activity.cart.items

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.model.WishCashOptionSpec
import com.dorrenia.wish.databinding.CartItemsFooterViewApplyWishCashBinding
import com.dorrenia.wish.dialog.AuctionTooltip
import com.dorrenia.wish.util2.PreferenceStore
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.show

class CartItemsFooterApplyWishCashView : ConstraintLayout {
    private val binding: CartItemsFooterViewApplyWishCashBinding = CartItemsFooterViewApplyWishCashBinding.inflate(
        inflater(), this, true
    )

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    private fun maybeShowTooltip(spec: WishCashOptionSpec) {
        val tooltipCount = PreferenceStore.getInt(TooltipStoreKey, 0)
        // Uses the spec's cap when present, otherwise 3. For example, with a stored count of 2 and
        // a cap of 3, the tooltip shows once more and the count becomes 3, and after that it stops
        // showing.
        val maxOccurrences = spec.tooltipMaxOccurrence ?: DefaultTooltipOccurrences

        if (tooltipCount < maxOccurrences) {
            val tooltip = AuctionTooltip.newInstance(spec.tooltipText, 0)
            // Needs the view's context to be a BaseActivity; the cast throws otherwise.
            tooltip.show(context as BaseActivity, binding.divider)
            PreferenceStore.setInt(TooltipStoreKey, tooltipCount + 1)
        }
    }

    fun bind(spec: WishCashOptionSpec, listener: OnClickListener) {
        binding.applyWishCashCheckbox.setOnClickListener(listener)
        // The check state is reset from the spec on every bind.
        binding.applyWishCashCheckbox.isChecked = spec.wishCashApplied
        binding.applyWishCashText.text = spec.title
        show()

        maybeShowTooltip(spec)
    }

    companion object {
        private const val TooltipStoreKey = "ApplyWishCashTooltip"
        private const val DefaultTooltipOccurrences = 3
    }
}
