/*
 * Extensions that read a GridLayoutManager's span layout, falling back to one span per item when
 * no span lookup is set. They also test whether a column index and span sit at the row's start or
 * end.
 */
package com.dorrenia.wish.util

import androidx.recyclerview.widget.GridLayoutManager

fun GridLayoutManager.getOrEstimateSpanIndex(position: Int): Int {
    val lookup = spanSizeLookup
    val spans = spanCount
    // Without a lookup, position 7 in a 3-span grid is estimated at column 7 % 3 = 1.
    return lookup?.getSpanIndex(position, spans) ?: (position.rem(spans))
}

fun GridLayoutManager.getOrEstimateSpanSize(position: Int): Int {
    val lookup = spanSizeLookup

    return (lookup ?: GridLayoutManager.DefaultSpanSizeLookup())
            .getSpanSize(position)
}

/**
 * A null column counts as not at the start.
 */
fun GridLayoutManager.isStartOfRow(col: Int?): Boolean {
    return col != null && col == 0
}

fun GridLayoutManager.isEndOfRow(col: Int, span: Int): Boolean {
    // True when the item reaches the last column, e.g. column 2 with span 1 in a 3-span grid.
    return col + span == spanCount
}
