/*
 * Draws one histogram row for a star rating: the stars, the count as text, and a bar filled to
 * count out of total. The row inflates its own layout into itself, and a single bind call fills it
 * in and can also highlight the count.
 */
package com.dorrenia.wish.activity.ratings

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.RatingHistogramRowViewItemBinding
import com.dorrenia.wish.ui.starrating.StarRatingBase
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.StarProvider

class RatingHistogramRowView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with attach set to true adds the inflated children directly to this
     * LinearLayout.
     */
    private val binding = RatingHistogramRowViewItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true)

    init {
        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        // With weightSum set to 1, each child's layout weight is read as a fraction of the row
        // width.
        weightSum = 1.0f
    }

    fun bind(
            total: Long,
            rating: Int,
            starResourceProvider: StarProvider,
            count: Int,
            isSelected: Boolean
    ) {
        binding.starRating.showRating(
                rating.toDouble(),
                StarRatingBase.StarRatingSize.EXTRA_SMALL,
                null,
                starResourceProvider)
        binding.genericStarCount.setFontResizable(true)
        binding.genericStarCount.text = count.toString()

        // The bar length is count/total, so for a total of 200 and a count of 50 the bar is a
        // quarter full.
        binding.genericHistogram.setMax(total.toFloat())
        binding.genericHistogram.setProgress(count.toFloat())
        binding.genericHistogram.setProgressColor(ViewUtils.getColor(this, R.color.main_primary))

        // Only a selected row gets bold, primary-coloured count text.
        if (isSelected) {
            binding.genericStarCount.setTypeface(null, Typeface.BOLD)
            binding.genericStarCount.setTextColor(ViewUtils.getColor(this, R.color.main_primary))
        }
    }
}
