/*
 * Binds product row feed items to ProductRowView. Binding sets the row, a click listener that
 * forwards to the interaction handler, and extraInfo built from the row's position and the feed
 * id. Unbinding does nothing.
 */
package com.dorrenia.wish.feed.recyclerdelegates

import android.view.ViewGroup
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.feed.tile.FeedTileCallback
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder
import com.dorrenia.wish.util.feedTypeParams
import com.dorrenia.wish.util.productRowParams
import com.dorrenia.wish.feed.ProductRowView

class ProductRowDelegate(
    private val feedId: String?,
    private val interactionHandler: FeedTileCallback<FeedItem.ProductRowItem, ProductRowView>
) : FeedDelegate<FeedItem.ProductRowItem, SingleViewHolder<ProductRowView>> {
    override fun getItemClass() = FeedItem.ProductRowItem::class.java

    override fun onItemClick(
        position: Int,
        item: FeedItem.ProductRowItem,
        holder: SingleViewHolder<ProductRowView>
    ) {
        // Forwards to onImpression. Taps reach onClick through the listener set in bindViewHolder.
        interactionHandler.onImpression(position, item, holder.view)
    }

    override fun createViewHolder(parent: ViewGroup): SingleViewHolder<ProductRowView> {
        return SingleViewHolder(ProductRowView(parent.context))
    }

    override fun bindViewHolder(
        holder: SingleViewHolder<ProductRowView>,
        item: FeedItem.ProductRowItem,
        position: Int
    ) {
        holder.view.apply {
            productRow = item.productRow
            setOnClickListener { interactionHandler.onClick(position, item, holder.view) }
            // Joins the row's own parameters for this position with the parameters for the feed
            // type. feedId may be null here and is passed through as it is.
            extraInfo = productRowParams(position, item.productRow) +
                    feedTypeParams(feedId)
        }
    }

    override fun unbindViewHolder(holder: SingleViewHolder<ProductRowView>) {}
}
