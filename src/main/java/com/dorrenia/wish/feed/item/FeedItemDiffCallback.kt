/*
 * Tells DiffUtil that two feed items are the same entry when their ids match, and unchanged only
 * when == holds between them.
 */
package com.dorrenia.wish.feed.item

import androidx.recyclerview.widget.DiffUtil

class FeedItemDiffCallback : DiffUtil.ItemCallback<FeedItem>() {

    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem.id == newItem.id
    }
}
