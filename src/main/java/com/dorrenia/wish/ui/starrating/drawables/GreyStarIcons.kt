/*
 * Supplies grey empty, half and filled star drawable IDs. It reports half-star support, so
 * showRating picks the half icon for a star 0.25 to 0.75 short.
 */
package com.dorrenia.wish.ui.starrating.drawables

import com.dorrenia.home.R
import com.dorrenia.wish.util2.StarProvider

/**
 * Grey star icons that support half stars.
 */
class GreyStarIcons : StarProvider {
    override fun supportsHalfStars(): Boolean {
        return true
    }

    override fun getEmptyIcon(): Int {
        return R.drawable.grey_star_empty
    }

    override fun getHalfIcon(): Int {
        return R.drawable.grey_star_half
    }

    override fun getFilledIcon(): Int {
        return R.drawable.grey_star_filled
    }
}
