/*
 * Builds one histogram row per entry of state.userRatings, mapping the first entry to five stars
 * and counting down. Rows whose star filter is the selected or the last selected filter get
 * primary star icons; the others get grey ones. When a listener is given, a click on a row reports
 * that row's star filter.
 */
package com.dorrenia.wish.activity.ratings

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.productdetails.ProductRatingFilter
import com.dorrenia.wish.ui.starrating.drawables.GreyTintedStarIcons
import com.dorrenia.wish.ui.starrating.drawables.PrimaryStarIcons
import com.dorrenia.wish.util.ViewUtils

class RatingsHeaderHistogramSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    interface RatingFilterListener {
        fun onFilterSelected(filter: ProductRatingFilter)
    }

    /**
     * Only stars 1 to 5 have filters; a lookup outside that range returns null.
     */
    private val filtersByStar = mapOf(
        1 to ProductRatingFilter.RATING_1,
        2 to ProductRatingFilter.RATING_2,
        3 to ProductRatingFilter.RATING_3,
        4 to ProductRatingFilter.RATING_4,
        5 to ProductRatingFilter.RATING_5
    )

    /**
     * Places a divider only between rows, not before the first or after the last.
     */
    init {
        dividerDrawable = ViewUtils.getDrawable(this, R.drawable.transparent_eight_divider)
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    fun bind(productId: Long, state: RatingsViewState, listener: RatingFilterListener?) {
        val grayIcons = GreyTintedStarIcons()
        val primaryStarIcons = PrimaryStarIcons()
        // Index i maps to star 5 - i: with five entries, index 0 is five stars and index 4 is one
        // star; a sixth entry would get star 0, which has no filter, so it is never emphasized and
        // clicking it does nothing.
        state.userRatings.indices.forEach { i ->
            // Rows are listed from five stars down to one
            val star = 5 - i

            val shouldEmphasize = state.selectedFilter == filtersByStar[star]
                    || state.lastSelectedFilter == filtersByStar[star]
            val starIcons =
                if (shouldEmphasize) primaryStarIcons else grayIcons

            val ratingHistogramRowView = RatingHistogramRowView(context)
            // A null count is shown as 0.
            ratingHistogramRowView.bind(productId, star, starIcons, state.userRatings[i] ?: 0, shouldEmphasize)
            // Without a listener, the rows get no click handler.
            listener?.apply {
                ratingHistogramRowView.setOnClickListener {
                    filtersByStar[5 - i]?.let { this@apply.onFilterSelected(it) }
                }
            }
            addView(ratingHistogramRowView)
        }
    }
}
