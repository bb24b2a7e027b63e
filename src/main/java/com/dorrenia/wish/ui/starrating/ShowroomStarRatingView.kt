/*
 * Showroom variant of GenericRedesignedStarRatingView with one change: getStarPadding returns the
 * two_padding dimension in pixels instead of extra_small_star_padding.
 */
package com.dorrenia.wish.ui.starrating

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.home.R
import com.dorrenia.wish.util.getDimensionPixelSize

/**
 * StarRatingView used in showroom
 */
class ShowroomStarRatingView : GenericRedesignedStarRatingView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getStarPadding(): Int {
        return getDimensionPixelSize(this, R.dimen.two_padding)
    }
}
