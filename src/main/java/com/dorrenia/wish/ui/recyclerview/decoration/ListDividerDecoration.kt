/*
 * Draws one-pixel dividers in space it reserves itself. getItemOffsets adds 1px to the right
 * (horizontal) or the bottom (any other orientation) of each row that hasDivider accepts. onDraw
 * paints exactly that strip beside every attached child. Both use the same hasDivider test, so the
 * reserved gap and the painted line always agree.
 */
package com.dorrenia.wish.ui.recyclerview.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R

/**
 * A 1px line between the rows of a list, below each row (VERTICAL) or after each column
 * (HORIZONTAL); with setHideLastDivider(true) the last row gets none.
 */
class ListDividerDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {
    /**
     * The colour is resolved once, from the constructing context.
     */
    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.gray6) }
    private var hideLastDivider = false

    fun setHideLastDivider(hide: Boolean) {
        hideLastDivider = hide
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // The last position comes from the adapter's count; with no adapter it is -1, so no row
        // matches it.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // Rows without an adapter position, such as ones being removed, get neither space nor a
        // line.
        return position != RecyclerView.NO_POSITION && !(hideLastDivider && position == last)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(view, parent)) {
            outRect.setEmpty()
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 1, 0)
        } else {
            outRect.set(0, 0, 0, 1)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                canvas.drawRect(child.right.toFloat(), child.top.toFloat(), child.right + 1f, child.bottom.toFloat(), paint)
            } else {
                canvas.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom + 1f, paint)
            }
        }
    }
}
