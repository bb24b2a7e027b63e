/*
 * Ties together the layout a row inflates, the factory that turns the inflated view into a holder
 * of type VH, and the bind and unbind steps run on that holder.
 */
package com.dorrenia.wish.ui.recyclerview.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of an ItemAdapter: the layout it inflates, how its holder is made from that view, and
 * how the row is bound to and released from the holder.
 */
interface RecyclerItem<VH : RecyclerView.ViewHolder> {
    val layoutRes: Int
    val viewHolderCreator: ViewHolderCreator<VH>

    fun bind(viewHolder: VH)

    /**
     * Optional; by default it releases nothing.
     */
    fun unbind(viewHolder: VH) {}
}

/**
 * Makes a row's holder from its inflated view.
 */
interface ViewHolderCreator<VH : RecyclerView.ViewHolder> {
    fun create(view: View): VH
}
