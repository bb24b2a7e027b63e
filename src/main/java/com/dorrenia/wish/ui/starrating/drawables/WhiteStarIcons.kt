/*
 * Supplies white empty and filled star drawable IDs, with no half star.
 */
package com.dorrenia.wish.ui.starrating.drawables

import com.dorrenia.home.R
import com.dorrenia.wish.util2.StarProvider

/**
 * Empty + Filled star icons in white
 */
class WhiteStarIcons : StarProvider {
    override fun supportsHalfStars(): Boolean {
        return false
    }

    override fun getEmptyIcon(): Int {
        return R.drawable.white_rating_empty_star_icon
    }

    /**
     * showRating never calls this because supportsHalfStars is false, so partial stars show as
     * filled or empty.
     */
    override fun getHalfIcon(): Int {
        throw UnsupportedOperationException("White Star doesn't support half stars")
    }

    override fun getFilledIcon(): Int {
        return R.drawable.white_rating_filled_star_icon
    }
}
