/*
 * Turns a list of ITEM into RecyclerView rows laid out as [header slot][items][footer slot]. Each
 * slot is a LinearLayout holding every view in the headers or footers list. The header slot counts
 * only while a header shows, so getItemViewType, onBindViewHolder and getSpanSize all map
 * positions through headerCount. Subclasses create and bind item holders, and the layout manager
 * captured on attach sets each slot's orientation and span width.
 */
package com.dorrenia.wish.ui.recyclerview.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.ui.recyclerview.SpanSizeProvider
import com.dorrenia.wish.ui.recyclerview.decoration.FullSpanChecker
import com.dorrenia.wish.util.ViewUtils

abstract class HeaderFooterAdapter<ITEM, HOLDER : RecyclerView.ViewHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    FullSpanChecker,
    SpanSizeProvider {

    /**
     * Captured on attach and cleared on detach; createLayout and getSpanSize read it.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null

    private val headers = mutableListOf<View>()
    private val footers = mutableListOf<View>()

    protected var items = listOf<ITEM>()
        private set

    /**
     * Count of insertItem calls since the last setItems or clearItems, added to each insert index.
     */
    private var insertedCount = 0

    private var showEmptyState: Boolean = false

    private fun toItemPosition(position: Int) = position - headerCount

    /**
     * Moves every view of the list into this slot. A view can have only one parent, so a view
     * still held by another slot is freed first by emptying that whole slot.
     */
    private fun fillLayout(layout: HeaderFooterLayout, items: List<View>) {
        layout.removeAllViews()

        items.forEach { item ->
            val parentLayout = item.parent as? HeaderFooterLayout
            parentLayout?.removeAllViews()

            layout.addView(item)
        }
    }

    /**
     * Builds an empty slot that fills the cross axis: vertical matches the parent's width and
     * wraps its height, horizontal does the reverse. Only a GridLayoutManager supplies the
     * orientation; otherwise it is vertical.
     */
    private fun createLayout(context: Context): HeaderFooterLayout {
        return HeaderFooterLayout(context).apply {
            orientation = (layoutManager as? GridLayoutManager)?.orientation ?: LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                if (orientation == LinearLayout.VERTICAL) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                },
                if (orientation == LinearLayout.VERTICAL) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            )
        }
    }

    /**
     * All headers share one slot, so this is 0 or 1. It is 1 as soon as any header is not gone per
     * ViewUtils.isGone, and 0 for an empty list or when all are gone.
     */
    private val headerCount: Int
        get() = if (headers.any { !ViewUtils.isGone(it) }) {
            1
        } else {
            0
        }

    open fun getItemSpanSize(item: ITEM): Int = 1

    fun toAdapterPosition(itemPosition: Int) = itemPosition + headerCount

    val dataCount: Int
        get() = items.size

    fun getFooters() = footers

    fun getHeaders() = headers

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): HOLDER

    abstract fun bindItem(holder: HOLDER, item: ITEM, position: Int)

    /**
     * Subclass view types must avoid -1 and -2, which onCreateViewHolder takes for the header and
     * footer slots.
     */
    open fun getItemType(position: Int) = 0

    fun appendItems(newItems: List<ITEM>) {
        if (newItems.isEmpty()) {
            return
        }

        val lastCount = items.size
        items += newItems

        // Example: a header shows and 3 items exist, so adding 2 reports positions 4 and 5, and
        // the footer moves to 6.
        notifyItemRangeInserted(lastCount + headerCount, newItems.size)
    }

    /**
     * Like setItems, this resets insertedCount because its offsets referred to the replaced list,
     * then redraws every row.
     */
    fun clearItems() {
        items = emptyList()
        insertedCount = 0
        notifyDataSetChanged()
    }

    fun setItems(newItems: List<ITEM>) {
        items = newItems
        insertedCount = 0
        notifyDataSetChanged()
    }

    /**
     * With no items and the empty state off, nothing is shown, not even headers or footers.
     * Otherwise the count is the items plus the header slot (when it counts) and the footer slot.
     */
    final override fun getItemCount(): Int {
        return if (items.isEmpty() && !showEmptyState) {
            0 // Don't show headers / footers if there are no items.
        } else items.size + headerCount + 1
    }

    final override fun getItemViewType(position: Int): Int {
        val itemPosition = toItemPosition(position)
        // Example with a header and 3 items: position 0 maps to -1, the header; 1 to 3 map to
        // items 0 to 2; 4 maps to 3, the footer.
        return when {
            itemPosition < 0 -> HeaderType
            itemPosition >= items.size -> FooterType
            else -> getItemType(itemPosition)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The layout manager must be set on the RecyclerView before the adapter is attached, or
        // this throws IllegalStateException.
        layoutManager = recyclerView.layoutManager
            ?: throw IllegalStateException("Header footer adapter requires setting the LayoutManager on the recycler view before attaching the adapter.")
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderFooterHolder) {
            // Position 0 is the header slot while it counts; any other header/footer holder is the
            // footer.
            fillLayout(holder.itemView as HeaderFooterLayout, if (position < headerCount) headers else footers)
        } else {
            val itemPosition = toItemPosition(position)
            bindItem(holder as HOLDER, items[itemPosition], itemPosition)
        }
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HeaderType || viewType == FooterType) {
            // Header or footer
            HeaderFooterHolder(createLayout(parent.context))
        } else {
            createItemViewHolder(parent, viewType) as RecyclerView.ViewHolder
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        layoutManager = null
    }

    open fun onItemViewAttached(position: Int, item: ITEM, holder: HOLDER) {}

    abstract fun onItemViewRecycled(holder: HOLDER)

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        @Suppress("UNCHECKED_CAST")
        if (holder !is HeaderFooterHolder) {
            // Slot holders are skipped; item holders map their adapter position back to the item
            // index.
            val itemPosition = toItemPosition(holder.adapterPosition)
            onItemViewAttached(itemPosition, items[itemPosition], holder as HOLDER)
        }
    }

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        // Clear any of the header / footer views that we might have used.
        if (holder is HeaderFooterHolder) {
            (holder.itemView as ViewGroup).removeAllViews()
        } else {
            @Suppress("UNCHECKED_CAST")
            onItemViewRecycled(holder as HOLDER)
        }
    }

    /**
     * Example: with items [a,b,c], insertItem(x,1) gives [a,x,b,c], and a later insertItem(y,3)
     * lands at 3+1=4 and appends. An index past the end returns false; one equal to the size
     * appends.
     */
    fun insertItem(item: ITEM, index: Int): Boolean {
        val actualIndex = index + insertedCount
        if (actualIndex > items.size) {
            return false
        }
        var newItems = items.subList(0, actualIndex) + item
        if (actualIndex < items.size) {
            newItems = newItems + items.subList(actualIndex, items.size)
        }
        items = newItems

        val itemPosition = actualIndex + headerCount
        notifyItemInserted(itemPosition)

        insertedCount++

        return true
    }

    /**
     * The header slot is at adapter position 0 while a header shows; the first header (or the last
     * one gone) moves every item by one position, so the whole list is bound again.
     */
    fun refreshHeader() {
        notifyDataSetChanged()
    }

    override fun isFullSpan(position: Int): Boolean {
        val viewType = getItemViewType(position)
        return viewType == FooterType || viewType == HeaderType
    }

    final override fun getSpanSize(position: Int): Int {
        val viewType = getItemViewType(position)
        return when {
            viewType == HeaderType || viewType == FooterType -> {
                // Slots span every column of a GridLayoutManager, or 1 otherwise; item rows ask
                // getItemSpanSize for their own item.
                return (layoutManager as? GridLayoutManager)?.spanCount ?: 1
            }
            else -> getItemSpanSize(items[toItemPosition(position)])
        }
    }

    /**
     * Only stores the flag; getItemCount reads it the next time RecyclerView asks, such as after
     * setItems or refreshHeader.
     */
    fun setShowEmptyState(value: Boolean) {
        showEmptyState = value
    }

    private class HeaderFooterHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView)
    private class HeaderFooterLayout(context: Context) : LinearLayout(context)

    companion object {
        private const val HeaderType = -1
        private const val FooterType = -2
    }
}
