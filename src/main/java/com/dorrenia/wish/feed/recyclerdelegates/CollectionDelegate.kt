/*
 * Adapts collection feed items to CollectionFeedTileView tiles. Each holder wraps one tile created
 * from the parent's context. Binding hands the tile its collection spec and a click listener.
 * Unbinding only pauses the tile's loading.
 */
package com.dorrenia.wish.feed.recyclerdelegates

import android.view.ViewGroup
import com.dorrenia.wish.activity.feed.collections.CollectionFeedTileView
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.feed.tile.FeedTileCallback
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder

/**
 * Delegate for collection feed items shown in a CollectionFeedTileView.
 */
class CollectionDelegate(
    private val interactionHandler: FeedTileCallback<FeedItem.CollectionItem, CollectionFeedTileView>
) : FeedDelegate<FeedItem.CollectionItem, SingleViewHolder<CollectionFeedTileView>> {
    override fun getItemClass() = FeedItem.CollectionItem::class.java

    override fun onItemClick(
        position: Int,
        item: FeedItem.CollectionItem,
        holder: SingleViewHolder<CollectionFeedTileView>
    ) {
        // Reports the item through the handler's impression callback, while tile taps go through
        // the listener set during binding.
        interactionHandler.onImpression(position, item, holder.view)
    }

    override fun createViewHolder(parent: ViewGroup): SingleViewHolder<CollectionFeedTileView> {
        return SingleViewHolder(CollectionFeedTileView(parent.context))
    }

    override fun bindViewHolder(
        holder: SingleViewHolder<CollectionFeedTileView>,
        item: FeedItem.CollectionItem,
        position: Int
    ) {
        holder.view.apply {
            collectionTileSpec = item.collection
            // Inside apply, this is the tile, so the handler receives the same view as
            // holder.view. The listener is reset on each bind so it captures the current item and
            // position.
            setOnClickListener { interactionHandler.onClick(position, item, this) }
        }
    }

    override fun unbindViewHolder(holder: SingleViewHolder<CollectionFeedTileView>) {
        holder.view.pauseLoading()
    }
}
