/*
 * Shows a rating by passing it to showRating along with the size, the optional click listener and
 * a new PrimaryStarIcons set, made fresh on each call.
 */
package com.dorrenia.wish.ui.starrating

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.wish.ui.starrating.drawables.PrimaryStarIcons

/**
 * The star rating in the app's primary star colours.
 */
open class RedesignedPrimaryStarRatingView : GenericRedesignedStarRatingView {
    /**
     * Delegates with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setRating(rating: Double, size: StarRatingSize, listener: RatingListener?) {
        showRating(rating, size, listener, PrimaryStarIcons())
    }
}
