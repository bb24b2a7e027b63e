/*
 * Scroll listener that tracks the absolute horizontal and vertical scroll offsets of a
 * RecyclerView and passes them to onOffsetsChanged. While scrolling, it adds each dx and dy to a
 * running total. When scrolling goes idle, it reads the real offsets from the RecyclerView again.
 * An offset of -1 marks a total that has not been read yet.
 */
package com.dorrenia.wish.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

abstract class ScrollOffsetListener : RecyclerView.OnScrollListener() {
    private var verticalOffset = -1
    private var horizontalOffset = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Take the real offsets once scrolling has stopped
            verticalOffset = recyclerView.computeVerticalScrollOffset()
            horizontalOffset = recyclerView.computeHorizontalScrollOffset()
            // Reports the corrected offsets even though no scroll delta came with this event.
            onOffsetsChanged(recyclerView, horizontalOffset, verticalOffset)
        }
    }

    /**
     * Final so that subclasses can't skip the delta bookkeeping. For example, with vertical 120
     * after idle, a dy of 30 reports 150.
     */
    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        updateOffsets(recyclerView)
        verticalOffset += dy
        horizontalOffset += dx
        onOffsetsChanged(recyclerView, horizontalOffset, verticalOffset)
    }

    private fun updateOffsets(recyclerView: RecyclerView) {
        if (verticalOffset == -1) {
            verticalOffset = recyclerView.computeVerticalScrollOffset()
        }
        if (horizontalOffset == -1) {
            horizontalOffset = recyclerView.computeHorizontalScrollOffset()
        }
    }

    abstract fun onOffsetsChanged(recyclerView: RecyclerView, horizontal: Int, vertical: Int)
}
