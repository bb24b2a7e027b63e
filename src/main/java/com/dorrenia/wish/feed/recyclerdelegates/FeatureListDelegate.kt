/*
 * Renders product feed items in ProductFeedTileRedesign tiles whose behaviour is composed from a
 * list of FeatureBinder instances. Each new tile gets its own ProductFeedViewModel plus the
 * features list, which every holder of this delegate shares. Binding converts the product to a
 * tile spec using the tile position, whether this feed is one of two deal tabs, and a global
 * config flag. Unbinding cancels the pending image request and releases the image.
 */
package com.dorrenia.wish.feed.recyclerdelegates

import android.view.ViewGroup
import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.databinding.ProductFeedTileRedesignBinding
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.feed.tile.FeedTileCallback
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder
import com.dorrenia.wish.feed.switchmap.FeatureBinder
import com.dorrenia.wish.feed.switchmap.ProductFeedTileRedesign
import com.dorrenia.wish.feed.tile2.toTileSpec
import com.dorrenia.wish.feed.card.state.ProductFeedStates
import com.dorrenia.wish.feed.card.state.ProductFeedViewModel

/**
 * Delegate for handling product feed items that use
 * [ProductFeedTileRedesign].
 */
class FeatureListDelegate(
    private val feedId: String,
    private val features: List<FeatureBinder<ProductFeedStates, ProductFeedTileRedesignBinding, ProductFeedTileRedesign>>,
    private val interactionHandler: FeedTileCallback<FeedItem.ProductItem, ProductFeedTileRedesign>
) : FeedDelegate<FeedItem.ProductItem, SingleViewHolder<ProductFeedTileRedesign>> {

    override fun getItemClass(): Class<FeedItem.ProductItem> = FeedItem.ProductItem::class.java

    override fun onItemClick(position: Int, item: FeedItem.ProductItem, holder: SingleViewHolder<ProductFeedTileRedesign>) {
        interactionHandler.onImpression(position, item, holder.view)
    }

    override fun createViewHolder(parent: ViewGroup): SingleViewHolder<ProductFeedTileRedesign> {
        return SingleViewHolder(
            ProductFeedTileRedesign(parent.context).apply {
                // A new view model is made for each tile, so tiles share only the binders in
                // features.
                setFeatures(ProductFeedViewModel(), features)
            }
        )
    }

    override fun bindViewHolder(holder: SingleViewHolder<ProductFeedTileRedesign>, item: FeedItem.ProductItem, position: Int) {
        val product = item.product
        holder.view.apply {
            setOnClickListener { interactionHandler.onClick(position, item, holder.view) }
            setSpec(
                product.toTileSpec(
                    position,
                    setOf("deal_dash__tab", "blitz_buy__tab").contains(feedId),
                    AppConfig.getInstance().isDealDashShortTimerEnabled
                )
            )
        }
    }

    override fun unbindViewHolder(holder: SingleViewHolder<ProductFeedTileRedesign>) {
        holder.view.apply {
            cancelImageRequest()
            releaseImage()
        }
    }
}
