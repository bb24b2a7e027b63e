/*
 * Shows tall banner feed items in TallInlineBannerView. Binding only calls setup with the item's
 * banner. No click listener is installed and unbinding does nothing, so the view keeps what setup
 * left until the next bind.
 */
package com.dorrenia.wish.feed.recyclerdelegates

import android.view.ViewGroup
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.feed.tile.FeedTileCallback
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder
import com.dorrenia.wish.feed.TallInlineBannerView

class FooterModuleDelegate(
    feedId: String?,
    private val interactionHandler: FeedTileCallback<FeedItem.TallBannerItem, TallInlineBannerView>
) : FeedDelegate<FeedItem.TallBannerItem, SingleViewHolder<TallInlineBannerView>> {
    override fun getItemClass() = FeedItem.TallBannerItem::class.java

    override fun onItemClick(
        position: Int,
        item: FeedItem.TallBannerItem,
        holder: SingleViewHolder<TallInlineBannerView>
    ) {
        // Sends the item and the holder's view to the handler's impression callback.
        interactionHandler.onImpression(position, item, holder.view)
    }

    override fun createViewHolder(parent: ViewGroup) =
        SingleViewHolder(TallInlineBannerView(parent.context))

    override fun bindViewHolder(
        holder: SingleViewHolder<TallInlineBannerView>,
        item: FeedItem.TallBannerItem,
        position: Int
    ) {
        holder.view.setup(item.tallBanner)
    }

    override fun unbindViewHolder(holder: SingleViewHolder<TallInlineBannerView>) {}
}
