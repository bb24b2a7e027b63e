package com.dorrenia.wish.feed.recyclerdelegates

import android.view.ViewGroup
import com.dorrenia.wish.activity.feed.collections.CollectionTileView
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.feed.tile.FeedTileCallback
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder

/**
 * Delegate for collection feed items shown in a CollectionTileView.
 */
class CollectionDelegate(
    private val interactionHandler: FeedTileCallback<FeedItem.CollectionItem, CollectionTileView>
) : FeedDelegate<FeedItem.CollectionItem, SingleViewHolder<CollectionTileView>> {
    override fun getItemClass() = FeedItem.CollectionItem::class.java

    override fun onItemClick(
        position: Int,
        item: FeedItem.CollectionItem,
        holder: SingleViewHolder<CollectionTileView>
    ) {
        // Reports an impression rather than a click, the same as the other delegates.
        interactionHandler.onImpression(position, item, holder.view)
    }

    override fun createViewHolder(parent: ViewGroup): SingleViewHolder<CollectionTileView> {
        return SingleViewHolder(CollectionTileView(parent.context))
    }

    override fun bindViewHolder(
        holder: SingleViewHolder<CollectionTileView>,
        item: FeedItem.CollectionItem,
        position: Int
    ) {
        holder.view.apply {
            collectionTileSpec = item.collection
            // Inside apply, this is the tile view, the same object as holder.view.
            setOnClickListener { interactionHandler.onClick(position, item, this) }
        }
    }

    override fun unbindViewHolder(holder: SingleViewHolder<CollectionTileView>) {
        // Unlike the brand and product delegates, unbinding only cancels the image request and
        // does not release the image.
        holder.view.cancelImageRequest()
    }
}
