/*
 * Feed tile rating view: all star drawing comes from GenericRedesignedStarRatingView, and only
 * setupText changes. It restyles productRatingText, then lets the parent set the text and
 * visibility.
 */
package com.dorrenia.wish.ui.starrating

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.setTextSizeRes

/**
 * StarRatingView used in feed tiles
 */
class FeedTileStarRatingView : GenericRedesignedStarRatingView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Styling runs before super.setupText on every call, even when s is null, so a hidden text
     * view is still sized and colored.
     */
    override fun setupText(s: String?) {
        productRatingText.setTextSizeRes(R.dimen.text_size_twelve)
        productRatingText.setTextColor(getColor(this, R.color.gray3))
        // Each call replaces the layout params: full width, a fixed height from the dimension
        // resource, and a left margin only.
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            getDimensionPixelSize(this, R.dimen.filter_feed_original_price_layout_height_small)
        )
        params.setMargins(getDimensionPixelSize(this, R.dimen.four_padding), 0, 0, 0)
        productRatingText.layoutParams = params
        productRatingText.isFontResizable = true
        super.setupText(s)
    }
}
