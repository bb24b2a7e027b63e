package com.dorrenia.wish.ui.starrating.drawables

import com.dorrenia.home.R
import com.dorrenia.wish.util2.StarProvider

/**
 * Tinted light grey empty stars with primary color filled stars, without half stars
 */
class PrimaryStarIcons : StarProvider {
    /**
     * Ratings between whole stars round to a filled or an empty star, because no half icon is
     * offered.
     */
    override fun supportsHalfStars(): Boolean {
        return false
    }

    override fun getEmptyIcon(): Int {
        return R.drawable.light_grey_empty_star_tinted
    }

    override fun getHalfIcon(): Int {
        // Never reached from showRating, because supportsHalfStars returns false.
        throw UnsupportedOperationException("Grey Star doesn't support half stars")
    }

    override fun getFilledIcon(): Int {
        return R.drawable.full_star_primary
    }
}
