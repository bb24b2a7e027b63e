/*
 * Supplies tinted grey empty and filled star drawable IDs, with no half star.
 */
package com.dorrenia.wish.ui.starrating.drawables

import com.dorrenia.home.R
import com.dorrenia.wish.util2.StarProvider

/**
 * Tinted grey star icons, without half stars
 */
class GreyTintedStarIcons : StarProvider {
    override fun supportsHalfStars(): Boolean {
        return false
    }

    override fun getEmptyIcon(): Int {
        return R.drawable.light_grey_empty_star_tinted
    }

    /**
     * showRating never calls this because supportsHalfStars is false, so partial stars become
     * filled or empty instead.
     */
    override fun getHalfIcon(): Int {
        throw UnsupportedOperationException("Grey Star doesn't support half stars")
    }

    override fun getFilledIcon(): Int {
        return R.drawable.grey_full_star_tinted
    }
}
