/*
 * Its init block builds a horizontal, vertically centred row of five ImageViews followed by a
 * ThemedTextView. setStarDrawables later gives each star its image and a square size in pixels,
 * plus trailing padding taken from the subclass.
 */
package com.dorrenia.wish.ui.starrating

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.dorrenia.wish.ui.text.ThemedTextView

/**
 * A row of five star images followed by a text line, which subclasses fill from a rating.
 */
abstract class StarRatingBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Star edge length in dp.
     */
    enum class StarRatingSize(val sizeDp: Int) {
        EXTRA_SMALL(10), SMALL(13), INTERMEDIATE(16)
    }

    interface RatingListener {
        fun onRatingClicked(rating: Double)
    }

    private val starViews = List(5) { ImageView(context) }

    val productRatingText: ThemedTextView = ThemedTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        starViews.forEach { addView(it) }
        addView(productRatingText)
    }

    /**
     * Space after each star, in pixels.
     */
    abstract fun getStarPadding(): Int

    /**
     * stars needs at least five entries, one per star in order; any extra entries are ignored.
     */
    fun setStarDrawables(stars: IntArray, size: StarRatingSize) {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, size.sizeDp.toFloat(), resources.displayMetrics
        ).toInt()
        val padding = getStarPadding()
        starViews.forEachIndexed { i, view ->
            view.setImageResource(stars[i])
            // Example: SMALL at density 2 is 26px. With padding 4, each star view is 30px wide and
            // 26px tall, and the right padding keeps the image within the first 26px.
            view.layoutParams = LayoutParams(px + padding, px)
            view.setPadding(0, 0, padding, 0)
        }
    }
}
