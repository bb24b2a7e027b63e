/*
 * Lets a grid adapter report how many spans each item takes and builds the GridLayoutManager
 * lookup from those sizes.
 */
package com.dorrenia.wish.ui.recyclerview

import androidx.recyclerview.widget.GridLayoutManager
import kotlin.math.min

interface SpanSizeProvider {

    fun createSpanSizeLookup(spanCount: Int, cached: Boolean = true): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Clamps the reported size to the span count: with 2 spans, a size of 3 becomes 2.
                return min(spanCount, this@SpanSizeProvider.getSpanSize(position))
            }
        }.apply {
            // With the cache on, span indexes are stored, so after span sizes change the lookup's
            // cache must be invalidated.
            isSpanIndexCacheEnabled = cached
        }
    }

    /**
     * Get the span size for the item at the given position
     */
    fun getSpanSize(position: Int): Int
}
