/*
 * Supplies a RecyclerView with one SubscriptionTileView per subscription. setSections replaces the
 * whole list, and onBindViewHolder passes the item at each position to its tile.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.model.WishSaverSubscription
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder

class WishSaverDashboardAdapter: RecyclerView.Adapter<SingleViewHolder<SubscriptionTileView>>() {

    private var sections = listOf<WishSaverSubscription>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SingleViewHolder<SubscriptionTileView> =
        SingleViewHolder(SubscriptionTileView(parent.context))

    override fun getItemCount(): Int = sections.size

    override fun onBindViewHolder(holder: SingleViewHolder<SubscriptionTileView>, position: Int) {
        holder.view.bindSubscription(sections[position])
    }

    fun setSections(value: List<WishSaverSubscription>) {
        sections = value
        // Rebinds every row, because the list is swapped as a whole and nothing is diffed; an
        // empty list shows no rows.
        notifyDataSetChanged()
    }
}
