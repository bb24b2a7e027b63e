/*
 * Supplies a grid list of browse items to the feed. getItemType maps each product or product row
 * to a tile type. createItemViewHolder turns that type into a matching holder, and bindItem pairs
 * the item's class with the holder's class to fill the view and attach the click callback,
 * skipping any pair that does not match. The caller sets httpClient, feedSource, the two callbacks
 * and extraInfo, which are read while holders are created and bound. Recycled holders hand their
 * view's resources back.
 */
package com.dorrenia.wish.activity.browse

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.activity.feed.collections.CollectionFeedTileView
import com.dorrenia.wish.activity.feed.newbranded.BrandFeedTileView
import com.dorrenia.wish.data.config.AppConfig2
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.WishProductRow
import com.dorrenia.wish.feed3.FeedExperimentConfig
import com.dorrenia.wish.feed3.createRenderers
import com.dorrenia.wish.feed.ProductRowView
import com.dorrenia.wish.feed.referral.ReferralFeedTileView
import com.dorrenia.wish.feed.switchmap.ProductFeedTileRedesign
import com.dorrenia.wish.feed.tile2.toTileSpec
import com.dorrenia.wish.feed.card.state.ProductFeedViewModel
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.recyclerview.adapter.HeaderFooterAdapter
import com.dorrenia.wish.ui.view.DestroyableView
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks
import com.dorrenia.wish.util.gridSpanCount
import com.dorrenia.wish.util.productRowParams

class BrowseFeedAdapter(private val feedTileExperimentConfig: FeedExperimentConfig) : HeaderFooterAdapter<BrowseItem, BrowseViewHolder>() {
    /**
     * Read once when the adapter is built, so every tile bound later uses this same value.
     */
    private val featureEnabled = AppConfig2.getInstance().isFeatureEnabled()
    var listener: TabSelector? = null
    var httpClient: ImagePrefetcher? = null
    var feedSource: String? = null
    /**
     * Receives the position captured at bind time, the item and its view; by default it does
     * nothing.
     */
    var onItemClick: (Int, BrowseItem, View) -> Unit = { _, _, _ -> }
    var onItemBound: (Int, BrowseItem, View) -> Unit = { _, _, _ -> }

    var extraInfo: Map<String, String> = emptyMap()

    fun reset() {
    }

    private var loadingFooter: View? = null

    /**
     * Counts only Product items, so full-width product rows are not included.
     */
    fun productCount(): Int = items.count { it is Product }

    fun addProducts(products: List<Product>) = appendItems(products)

    /**
     * Places a row at its index among the items; false when the list is not that long yet.
     */
    fun insertRow(row: TypedBrowseItem, index: Int): Boolean = insertItem(row, index)

    /**
     * The footer view that shows while the next page loads.
     */
    fun setLoadingFooter(view: View) {
        loadingFooter = view
    }

    private fun bindBrand(product: Product, holder: BrowseViewHolder.NewBrandedViewHolder) {
        holder.view.brand = product.primaryBrandInfo
    }

    private fun bindCollection(product: Product, holder: BrowseViewHolder.CollectionsViewHolder) {
        if (!product.isCollectionTile) return
        product.collectionTileSpec?.let { holder.view.collectionTileSpec = it }
    }

    /**
     * Fallback tile for plain products and unknown types. The renderers take httpClient as it is
     * at creation, so setting it later does not reach holders that already exist.
     */
    private fun createDefaultHolder(context: Context): BrowseViewHolder {
        val view = ProductFeedTileRedesign(context)
        view.setFeatures(
            ProductFeedViewModel(),
            createRenderers(httpClient, feedTileExperimentConfig),
        )
        return BrowseViewHolder.ComponentViewHolder(view)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BrowseViewHolder {
        val context = parent.context
        return when (viewType) {
            R.id.referral_tile -> BrowseViewHolder.ModuleViewHolder(ReferralFeedTileView(context))
            R.id.collection_tile -> BrowseViewHolder.CollectionsViewHolder(CollectionFeedTileView(context))
            R.id.product_row_tile -> BrowseViewHolder.GenericFeedViewHolder(ProductRowView(context))
            R.id.brand_tile -> BrowseViewHolder.NewBrandedViewHolder(BrandFeedTileView(context))
            else -> createDefaultHolder(context)
        }
    }

    private fun bindReferral(product: Product, holder: BrowseViewHolder.ModuleViewHolder) {
        if (!product.isReferralTile) return

        product.referralTileSpec?.let { holder.view.bindSpec(it) }
    }

    /**
     * The flag is true only when feedSource is one of these two tab names; a null feedSource gives
     * false.
     */
    private fun bindDealDashSpec(position: Int, product: Product, holder: BrowseViewHolder.ComponentViewHolder) {
        holder.view.setSpec(
            product.toTileSpec(
                position,
                setOf("deal_dash__tab", "blitz_buy__tab").contains(feedSource),
                featureEnabled,
            ),
        )
    }

    private fun bindProductRow(position: Int, row: WishProductRow, holder: BrowseViewHolder.GenericFeedViewHolder) {
        return holder.view.run {
            // The qualified this picks the adapter's map, not the view's own extraInfo. With +,
            // adapter entries replace row params that share a key.
            extraInfo = productRowParams(position, row) + this@BrowseFeedAdapter.extraInfo
            productRow = row
        }
    }

    override fun bindItem(holder: BrowseViewHolder, item: BrowseItem, position: Int) {
        if (item is Product) {
            // A holder of any other class falls through to else, and its view stays unbound.
            when (holder) {
                is BrowseViewHolder.NewBrandedViewHolder -> bindBrand(item, holder)
                is BrowseViewHolder.ModuleViewHolder -> bindReferral(item, holder)
                is BrowseViewHolder.CollectionsViewHolder -> bindCollection(item, holder)
                is BrowseViewHolder.ComponentViewHolder -> bindDealDashSpec(position, item, holder)
                else -> {}
            }
        } else if (item is WishProductRow) {
            when (holder) {
                is BrowseViewHolder.GenericFeedViewHolder -> bindProductRow(position, item, holder)
                else -> {}
            }
        }

        // The listener is replaced on every bind, so a reused view reports its newest item and
        // position.
        holder.view.setOnClickListener {
            onItemClick(position, item, holder.view)
        }
    }

    override fun onItemViewAttached(position: Int, item: BrowseItem, holder: BrowseViewHolder) {
        onItemBound(position, item, holder.view)
    }

    override fun getItemType(position: Int): Int {
        // A position out of range yields null and falls back to product_tile.
        return when (val item = items.getOrNull(position)) {
            is Product -> when {
                // The order sets priority: a product flagged as both brand and referral becomes
                // brand_tile.
                item.isBrandTile -> R.id.brand_tile
                item.isReferralTile -> R.id.referral_tile
                item.isCollectionTile -> R.id.collection_tile
                else -> R.id.product_tile
            }
            is WishProductRow -> R.id.product_row_tile
            else -> R.id.product_tile
        }
    }

    override fun getItemSpanSize(item: BrowseItem): Int {
        return if (item is Product) {
            1
        } else if (item is WishProductRow) {
            // Rows fill the whole grid width. With a span count of 2, a row takes both columns
            // while each product takes one.
            gridSpanCount()
        } else {
            1
        }
    }

    override fun onItemViewRecycled(holder: BrowseViewHolder) {
        val itemView = holder.view
        // The checks are independent. A view that implements all three interfaces has its images
        // released, then gets onRecycled, then is destroyed, in that order.
        if (itemView is ImageLifecycle) {
            itemView.releaseImages()
        }
        if (itemView is ViewLifecycleCallbacks) {
            itemView.onRecycled()
        }
        if (itemView is DestroyableView) {
            itemView.destroy()
        }
    }
}
