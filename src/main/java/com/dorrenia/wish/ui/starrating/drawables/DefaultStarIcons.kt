/*
 * Supplies drawable IDs for 13x12 empty, half and filled stars. It reports half-star support, so
 * showRating may choose the half icon.
 */
package com.dorrenia.wish.ui.starrating.drawables

import com.dorrenia.home.R
import com.dorrenia.wish.util2.StarProvider

/**
 * Default 13x12 Star Icons
 */
class DefaultStarIcons : StarProvider {
    override fun supportsHalfStars(): Boolean {
        return true
    }

    override fun getEmptyIcon(): Int {
        return R.drawable.empty_star_13x12
    }

    override fun getHalfIcon(): Int {
        return R.drawable.half_star_13x12
    }

    override fun getFilledIcon(): Int {
        return R.drawable.filled_star_13x12
    }
}
