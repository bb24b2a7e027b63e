/*
 * A checkable chip whose text is rebuilt from its filter, its count and its showCount flag
 * whenever any of the three changes, so they can be set in any order. Its checked state is copied
 * into the selected state.
 */
package com.dorrenia.wish.activity.productdetails

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView

/** A chip of the ratings screen that selects one [ProductRatingFilter] and can show its count. */
class RatingFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatCheckedTextView(context, attrs) {

    /**
     * Setting the filter rewrites the text at once with the count and flag already held.
     */
    var filterType: ProductRatingFilter = ProductRatingFilter.ALL
        set(value) {
            field = value
            updateText()
        }
    private var count = 0L
    private var showCount = false

    fun setCount(count: Long) {
        this.count = count
        updateText()
    }

    fun setShowCount(showCount: Boolean) {
        this.showCount = showCount
        updateText()
    }

    private fun updateText() {
        // Example: RATING_4 with showCount on and count 12 shows "4 ★ (12)"; star filters never
        // read labelResId, which is 0 for them.
        val label = if (filterType.isStarFilter) "${filterType.starValue} \u2605" else context.getString(filterType.labelResId)
        text = if (showCount) "$label ($count)" else label
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Copying checked into isSelected lets backgrounds that react to the selected state follow
        // the check.
        isSelected = checked
    }
}
