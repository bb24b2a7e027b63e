/*
 * Contract for one feed item type. getItemClass names the handled class, and the create, bind and
 * unbind methods follow a RecyclerView holder's life cycle.
 */
package com.dorrenia.wish.feed.recyclerdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.feed.item.FeedItem

interface FeedDelegate<FEED_ITEM : FeedItem, HOLDER : RecyclerView.ViewHolder> {
    fun getItemClass(): Class<FEED_ITEM>
    fun onItemClick(position: Int, item: FEED_ITEM, holder: HOLDER)
    fun createViewHolder(parent: ViewGroup): HOLDER
    fun bindViewHolder(holder: HOLDER, item: FEED_ITEM, position: Int)
    fun unbindViewHolder(holder: HOLDER)
}
