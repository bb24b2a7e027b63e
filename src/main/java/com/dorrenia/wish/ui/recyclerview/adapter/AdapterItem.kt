/*
 * Implementers supply only the layout, the factory and the bind step. Every RecyclerItem member is
 * a default that forwards to them, so ItemAdapter inflates layoutId and builds the holder through
 * viewHolderFactory.
 */
package com.dorrenia.wish.ui.recyclerview.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.ui.recyclerview.item.RecyclerItem
import com.dorrenia.wish.ui.recyclerview.item.ViewHolderCreator

/**
 * A RecyclerItem under the names layoutId, viewHolderFactory, bindViewHolder and onViewRecycled.
 */
interface AdapterItem<VH : RecyclerView.ViewHolder> : RecyclerItem<VH> {
    val layoutId: Int
    val viewHolderFactory: ViewHolderFactory<VH>

    fun bindViewHolder(viewHolder: VH)

    /**
     * The default does nothing, so items with nothing to release need not override it.
     */
    fun onViewRecycled(viewHolder: VH) {}

    override val layoutRes: Int
        get() = layoutId

    /**
     * Each read builds a new wrapper around viewHolderFactory; the wrapper keeps no state of its
     * own.
     */
    override val viewHolderCreator: ViewHolderCreator<VH>
        get() = object : ViewHolderCreator<VH> {
            override fun create(view: View): VH = viewHolderFactory.createViewHolder(view)
        }

    override fun bind(viewHolder: VH) = bindViewHolder(viewHolder)

    override fun unbind(viewHolder: VH) = onViewRecycled(viewHolder)
}

/**
 * Makes an AdapterItem's holder from its inflated view.
 */
interface ViewHolderFactory<VH : RecyclerView.ViewHolder> {
    fun createViewHolder(view: View): VH
}
