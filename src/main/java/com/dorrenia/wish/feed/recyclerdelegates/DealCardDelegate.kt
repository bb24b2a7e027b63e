/*
 * Adapts referral feed items to ReferralFeedTileView tiles. Binding passes the item's referral to
 * the tile and installs a click listener that forwards to the interaction handler. Unbinding
 * pauses loading and releases images, so a recycled tile shows no stale content.
 */
package com.dorrenia.wish.feed.recyclerdelegates

import android.view.ViewGroup
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.feed.tile.FeedTileCallback
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder
import com.dorrenia.wish.feed.referral.ReferralFeedTileView

/**
 * This delegate handles FeedItem.ReferralItem, the class returned by getItemClass.
 */
class DealCardDelegate(
    private val interactionHandler: FeedTileCallback<FeedItem.ReferralItem, ReferralFeedTileView>
) : FeedDelegate<FeedItem.ReferralItem, SingleViewHolder<ReferralFeedTileView>> {
    override fun getItemClass() = FeedItem.ReferralItem::class.java

    override fun onItemClick(
        position: Int,
        item: FeedItem.ReferralItem,
        holder: SingleViewHolder<ReferralFeedTileView>
    ) {
        // Forwards to onImpression. Tile taps go through the listener from bindViewHolder.
        interactionHandler.onImpression(position, item, holder.view)
    }

    override fun createViewHolder(parent: ViewGroup): SingleViewHolder<ReferralFeedTileView> {
        return SingleViewHolder(ReferralFeedTileView(parent.context))
    }

    override fun bindViewHolder(
        holder: SingleViewHolder<ReferralFeedTileView>,
        item: FeedItem.ReferralItem,
        position: Int
    ) {
        holder.view.apply {
            bindSpec(item.referral)
            holder.view.setOnClickListener { interactionHandler.onClick(position, item, holder.view) }
        }
    }

    override fun unbindViewHolder(holder: SingleViewHolder<ReferralFeedTileView>) {
        holder.view.apply {
            pauseLoading()
            releaseImages()
        }
    }
}
