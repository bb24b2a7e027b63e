/*
 * Gives grid cells even gutters: a cell at the start or end of a row gets the full spacing on its
 * outer side and half on the inner side, so two neighbouring halves add up to one spacing. Each
 * item gets topSpacing above it and nothing below. Items the checker reports as full-span get no
 * offsets.
 */
package com.dorrenia.wish.ui.recyclerview.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrenia.wish.util.getOrEstimateSpanIndex
import com.dorrenia.wish.util.getOrEstimateSpanSize
import com.dorrenia.wish.util.isEndOfRow
import com.dorrenia.wish.util.isStartOfRow

class GridItemDecoration(
    private val spacing: Int,
    private val topSpacing: Int = spacing,
    private val fullSpanChecker: FullSpanChecker? = null
) : RecyclerView.ItemDecoration() {

    private fun getGridLayoutManager(view: RecyclerView): GridLayoutManager? {
        // A missing layout manager is allowed and yields null, so no offsets are set; any other
        // non-grid manager throws.
        check(view.layoutManager == null || view.layoutManager is GridLayoutManager) {
            GridItemDecoration::class.java.simpleName + " can only be used with " +
                "GridLayoutManager"
        }

        return view.layoutManager as? GridLayoutManager
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val lm = getGridLayoutManager(parent) ?: return
        lm.spanSizeLookup?.isSpanIndexCacheEnabled = true

        val position = parent.getChildAdapterPosition(view)

        // we probably aren't ready to lay out the view yet, wait until next layout pass
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // Full-span items keep the zero offsets left by the base call.
        if (fullSpanChecker?.isFullSpan(position) == true) {
            return
        }

        val spanIndex = lm.getOrEstimateSpanIndex(position)
        val spanSize = lm.getOrEstimateSpanSize(position)

        outRect.apply {
            // If isStartOfRow and isEndOfRow hold for the first and last column, then spacing 16
            // in three columns gives 16 and 8 for the first column, 8 and 8 for the middle and 8
            // and 16 for the last, so every edge and gap is 16.
            left = if (lm.isStartOfRow(spanIndex)) spacing else (spacing / 2)
            top = topSpacing
            right = if (lm.isEndOfRow(spanIndex, spanSize)) spacing else (spacing / 2)
            bottom = 0
        }
    }
}
