/*
 * Adapts brand feed items to BrandFeedTileView tiles for a RecyclerView feed. Each holder wraps
 * one tile. Binding sets the brand and a click listener that forwards to the shared interaction
 * handler. Unbinding pauses loading and frees images before the tile is reused.
 */
package com.dorrenia.wish.feed.recyclerdelegates

import android.view.ViewGroup
import com.dorrenia.wish.activity.feed.newbranded.BrandFeedTileView
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.feed.tile.FeedTileCallback
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder

/**
 * Delegate for handling Brand feed items.
 */
class BrandDelegate(
    private val interactionHandler:
    FeedTileCallback<FeedItem.BrandItem, BrandFeedTileView>
) : FeedDelegate<FeedItem.BrandItem, SingleViewHolder<BrandFeedTileView>> {

    override fun getItemClass(): Class<FeedItem.BrandItem> = FeedItem.BrandItem::class.java

    override fun onItemClick(position: Int, item: FeedItem.BrandItem, holder: SingleViewHolder<BrandFeedTileView>) {
        // Forwards to the handler's impression callback. Taps on the tile itself reach onClick
        // through the listener set in bindViewHolder.
        interactionHandler.onImpression(position, item, holder.view)
    }

    override fun createViewHolder(parent: ViewGroup): SingleViewHolder<BrandFeedTileView> {
        return SingleViewHolder(BrandFeedTileView(parent.context))
    }

    override fun bindViewHolder(holder: SingleViewHolder<BrandFeedTileView>, item: FeedItem.BrandItem, position: Int) {
        holder.view.apply {
            brand = item.brand
            // The listener is replaced on every bind, so the lambda captures this item and
            // position rather than the ones a recycled view held before.
            setOnClickListener { interactionHandler.onClick(position, item, holder.view) }
        }
    }

    override fun unbindViewHolder(holder: SingleViewHolder<BrandFeedTileView>) {
        holder.view.apply {
            pauseLoading()
            releaseImages()
        }
    }
}
