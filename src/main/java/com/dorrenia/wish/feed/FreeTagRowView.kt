/*
 * Specialises BaseFeedCardView so its free state keeps only the sold text, set to the free string,
 * visible among these fields, and so no badge is ever shown.
 */
package com.dorrenia.wish.feed

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.home.R
import com.dorrenia.wish.model.BadgeSpec
import com.dorrenia.wish.util.hide

/***************************************************************************************************
 * Feed card row view that shows its item in the free state, without badges.
 **************************************************************************************************/
class FreeTagRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
BaseFeedCardView(context, attrs, defStyle) {
    override fun showFreeState(isOutOfStock: Boolean) {
        // Runs the base free-state setup first, so the hides below come last and override any of
        // these views the base made visible.
        super.showFreeState(isOutOfStock)
        with(getBinding()) {
            hide(productTitleText)
            hide(discountText)
            hide(retailPriceText)
            hide(ratingView)
            hide(priceText)
            soldText.setText(R.string.free)
        }
    }

    /**
     * Returns false for every badge, whatever its contents.
     */
    override fun shouldShowBadge(badge: BadgeSpec) = false
}
