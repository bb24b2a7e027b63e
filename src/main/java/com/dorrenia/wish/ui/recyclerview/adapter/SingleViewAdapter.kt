/*
 * Wraps a single view as a one-row adapter: each bind moves the view into the holder's
 * FrameLayout. The span size and full-span flag are fixed by the constructor.
 */
package com.dorrenia.wish.ui.recyclerview.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder
import com.dorrenia.wish.ui.recyclerview.SpanSizeProvider
import com.dorrenia.wish.ui.recyclerview.decoration.FullSpanChecker

class SingleViewAdapter<T : View>(
    val view: T,
    private val spanSize: Int = 1,
    private val fullSpan: Boolean = false
) : RecyclerView.Adapter<SingleViewHolder<ViewGroup>>(), SpanSizeProvider, FullSpanChecker {

    override fun getSpanSize(position: Int) = spanSize

    override fun isFullSpan(position: Int) = fullSpan

    override fun onBindViewHolder(holder: SingleViewHolder<ViewGroup>, position: Int) {
        (view.parent as? ViewGroup)?.removeView(view)

        holder.view.addView(view)
    }

    /**
     * A ViewGroup with no children hides the row by reporting 0 items.
     */
    override fun getItemCount(): Int = if (view is ViewGroup && view.childCount <= 0) {
        0
    } else {
        1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleViewHolder<ViewGroup> =
        SingleViewHolder(FrameLayout(view.context))
}
