/*
 * Shows short banner feed items in ShortInlineBannerView. Binding only calls setup with the item's
 * short banner. This delegate installs no click listener, and unbinding leaves the view as it is.
 */
package com.dorrenia.wish.feed.recyclerdelegates

import android.view.ViewGroup
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.feed.tile.FeedTileCallback
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder
import com.dorrenia.wish.feed.ShortInlineBannerView

class HeaderModuleDelegate(
    feedId: String?,
    private val interactionHandler: FeedTileCallback<FeedItem.ShortBannerItem, ShortInlineBannerView>
) : FeedDelegate<FeedItem.ShortBannerItem, SingleViewHolder<ShortInlineBannerView>> {
    override fun getItemClass() = FeedItem.ShortBannerItem::class.java

    override fun onItemClick(
        position: Int,
        item: FeedItem.ShortBannerItem,
        holder: SingleViewHolder<ShortInlineBannerView>
    ) {
        // Passes the item, position and banner view to the handler's impression callback.
        interactionHandler.onImpression(position, item, holder.view)
    }

    /**
     * Each holder wraps a new banner view built with the parent's context.
     */
    override fun createViewHolder(parent: ViewGroup) =
        SingleViewHolder(ShortInlineBannerView(parent.context))

    override fun bindViewHolder(
        holder: SingleViewHolder<ShortInlineBannerView>,
        item: FeedItem.ShortBannerItem,
        position: Int
    ) {
        holder.view.setup(item.shortBanner)
    }

    override fun unbindViewHolder(holder: SingleViewHolder<ShortInlineBannerView>) {}
}
