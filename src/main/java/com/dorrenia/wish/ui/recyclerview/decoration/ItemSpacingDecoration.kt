/*
 * Gives each item an offset rectangle built from the four margins. Unless setIncludeEdges(true)
 * was called, the outer margins of the first and last adapter positions are zeroed. The
 * orientation is read from the layout manager on every call, and any manager that isn't a
 * LinearLayoutManager counts as vertical.
 */
package com.dorrenia.wish.ui.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the given margins around every item of a list. Without edges, the first item gets no
 * leading margin and the last no trailing one along the list's direction (left and right in a
 * horizontal list, top and bottom otherwise), so the margins only separate items.
 */
class ItemSpacingDecoration(
    private val leftMargin: Int,
    private val topMargin: Int,
    private val rightMargin: Int,
    private val bottomMargin: Int
) : RecyclerView.ItemDecoration() {

    constructor(margin: Int) : this(margin, margin, margin, margin)

    private var includeEdges = false

    fun setIncludeEdges(includeEdges: Boolean) {
        this.includeEdges = includeEdges
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val first = !includeEdges && position == 0
        val last = !includeEdges && position == state.itemCount - 1
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        // Example, a vertical list of 3 items with margin 8 and no edges: item 0 gets top 0 and
        // bottom 8, item 1 gets 8 on all sides, and item 2 gets top 8 and bottom 0.
        outRect.set(
            if (first && horizontal) 0 else leftMargin,
            if (first && !horizontal) 0 else topMargin,
            if (last && horizontal) 0 else rightMargin,
            if (last && !horizontal) 0 else bottomMargin
        )
    }
}
