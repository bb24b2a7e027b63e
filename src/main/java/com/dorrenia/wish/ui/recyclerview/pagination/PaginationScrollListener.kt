/*
 * On each scroll callback, compares the last visible position with the item count and calls the
 * load-more callback when the end is within pageThreshold items (16 by default). In DEFAULT_MODE,
 * upward scrolls (negative dy) are ignored; other modes check scrolls in every direction. The
 * callback runs again on every later qualifying scroll. Nothing happens if no callback is set or
 * if the layout manager is neither linear nor grid.
 */
package com.dorrenia.wish.ui.recyclerview.pagination

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the list has scrolled to within pageThreshold items of its end.
 */
class PaginationScrollListener(private val mode: Int = DEFAULT_MODE) : RecyclerView.OnScrollListener() {
    private var pageThreshold = 16
    private var onLoadMore: (() -> Unit)? = null

    fun setPageThreshold(threshold: Int) {
        pageThreshold = threshold
    }

    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMore = listener
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (mode == DEFAULT_MODE && dy < 0) return
        val manager = recyclerView.layoutManager ?: return
        val lastVisible = when (manager) {
            is GridLayoutManager -> manager.findLastVisibleItemPosition()
            is LinearLayoutManager -> manager.findLastVisibleItemPosition()
            else -> return
        }
        // Example: with 100 items and threshold 16, this fires once the last visible position
        // reaches 83. With no items the test is -1 >= -17, so it fires too.
        if (lastVisible >= manager.itemCount - 1 - pageThreshold) {
            onLoadMore?.invoke()
        }
    }

    companion object {
        /**
         * Only downward scrolls load more.
         */
        const val DEFAULT_MODE = 0
    }
}
