/*
 * Lays out an optional header row, then the items in order, then an optional footer row, and uses
 * each item's layout resource as its view type. Header and footer views are handed over whole and
 * never bound. Item rows are inflated from the item's layout, then built and bound by the item.
 * Every change to the items, header or footer redraws the whole list.
 */
package com.dorrenia.wish.ui.recyclerview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder
import com.dorrenia.wish.ui.recyclerview.item.RecyclerItem

/**
 * A list of RecyclerItems, each inflating its own layout, with an optional header view above and
 * footer view below them.
 */
class ItemAdapter<T : RecyclerItem<*>> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<T> = mutableListOf()
    var headerView: View? = null
        private set
    var footerView: View? = null
        private set

    fun setItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setHeaderView(view: View?) {
        headerView = view
        notifyDataSetChanged()
    }

    fun addHeader(view: View?) = setHeaderView(view)

    fun setFooterView(view: View?) {
        footerView = view
        notifyDataSetChanged()
    }

    private fun headerCount() = if (headerView != null) 1 else 0

    override fun getItemCount(): Int = headerCount() + items.size + (if (footerView != null) 1 else 0)

    /**
     * Example: with a header, three items and a footer the count is 5. Position 0 gives index -1,
     * the header; positions 1 to 3 are the items; position 4 gives index 3, which is at least
     * items.size, so it is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        val index = position - headerCount()
        return when {
            index < 0 -> TYPE_HEADER
            index >= items.size -> TYPE_FOOTER
            // An item's layout is its view type, so rows of one layout share holders.
            else -> items[index].layoutRes
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> SingleViewHolder(detach(headerView!!))
            TYPE_FOOTER -> SingleViewHolder(detach(footerView!!))
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                // The first item with this layout builds the holder for every row of that layout.
                // This throws if no item has the layout.
                items.first { it.layoutRes == viewType }.viewHolderCreator.create(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val index = position - headerCount()
        // Header and footer positions fall outside the item indices, so their views are shown as
        // they are.
        if (index in items.indices) {
            @Suppress("UNCHECKED_CAST")
            (items[index] as RecyclerItem<RecyclerView.ViewHolder>).bind(holder)
        }
    }

    /**
     * A view can have only one parent, so it is taken out of its old one before a row holder wraps
     * it again.
     */
    private fun detach(view: View): View {
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }

    companion object {
        /**
         * Negative values stay clear of layout resource ids, which are positive.
         */
        private const val TYPE_HEADER = -1
        private const val TYPE_FOOTER = -2
    }
}
