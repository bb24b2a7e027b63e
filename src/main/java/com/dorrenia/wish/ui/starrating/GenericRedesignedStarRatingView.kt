/*
 * Turns a numeric rating into five star icons, an accessibility label and an optional click
 * callback. A StarProvider picks the icons. showRating always hides productRatingText, and
 * setupText then shows or hides it, so call setupText after showRating. Subclasses change padding
 * and text styling through the two open hooks.
 */
package com.dorrenia.wish.ui.starrating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorrenia.home.R
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.getString
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.show
import com.dorrenia.wish.util2.StarProvider
import java.text.DecimalFormat

open class GenericRedesignedStarRatingView : StarRatingBase {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getStarPadding(): Int {
        return getDimensionPixelSize(this, R.dimen.extra_small_star_padding)
    }

    /**
     * Star i stands for value i+1. It is filled, half or empty depending on how far the rating
     * falls short of that value. For 3.3, stars 1 to 3 are filled. Star 4 has delta 0.7, so it is
     * half, or empty without half support. Star 5 is empty. For 3.8, star 4 has delta 0.2 and
     * becomes filled.
     */
    fun showRating(
        rating: Double,
        size: StarRatingSize,
        listener: RatingListener?,
        starProvider: StarProvider
    ) {
        val stars = IntArray(5)
        for (i in 0..4) {
            val desc = (i + 1).toDouble()
            if (rating >= desc) {
                // Solid star, full rating
                stars[i] = starProvider.getFilledIcon()
            } else {
                val delta = desc - rating
                // getHalfIcon is reached only when supportsHalfStars is true, so providers whose
                // getHalfIcon throws are never asked for it here.
                if (delta <= 0.25) {
                    // Within a quarter of a star, still count as full star
                    stars[i] = starProvider.getFilledIcon()
                } else if (delta <= 0.75 && starProvider.supportsHalfStars()) {
                    // If between 0.75 and 0.25 of a star, add a half star if supported
                    stars[i] = starProvider.getHalfIcon()
                } else {
                    // Otherwise add an empty star
                    stars[i] = starProvider.getEmptyIcon()
                }
            }
        }

        // Accessibility label
        if (rating > 0) {
            // Shows at most one decimal and no trailing zero, in the default locale: 4.0 becomes
            // "4" and 4.36 becomes "4.4".
            val format = DecimalFormat()
            format.maximumFractionDigits = 1
            contentDescription = context.getString(R.string.overview_rating, format.format(rating))
        } else {
            // Zero, negative and NaN ratings all land here, and their stars are all empty.
            contentDescription = getString(this, R.string.overview_no_rating)
        }
        setStarDrawables(stars, size)
        hide(productRatingText)
        // A null listener leaves any click listener from an earlier call in place.
        if (listener != null) {
            setOnClickListener(RatingClickListener(listener, rating))
        }
    }

    open fun setupText(s: String?) {
        if (s != null) {
            productRatingText.text = s
            show(productRatingText)
        } else {
            hide(productRatingText)
        }
    }

    /**
     * Click listener for Ratings, allowing us to forward the rating itself along
     */
    protected class RatingClickListener(
        private val listener: RatingListener,
        private val rating: Double
    ) : OnClickListener {
        override fun onClick(v: View) {
            listener.onRatingClicked(rating)
        }
    }
}
