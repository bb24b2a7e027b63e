/*
 * Helpers for the product feed list: they set up a RecyclerView grid, paginate it, dedupe and log
 * products, and merge feed metadata. defaultSetup ties the grid pieces together. It calls
 * gridSpanCount for the column count and, when the optional collaborators are passed, paginate and
 * setupWithQueuedDialogManager to attach scroll listeners. logImpression keeps no state of its
 * own, so the caller must pass the same seenProductKeys set across calls for each tile to be
 * logged once. The other functions build event parameter maps, search filter trees or combine
 * FeedExtraInfo objects without touching shared state.
 */
@file:JvmName("FeedUtilsKt")

package com.dorrenia.wish.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.activity.browse.FeedController
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.feed2.ProductEventTracker
import com.dorrenia.wish.api.service.commerce.FeedApi.FeedExtraInfo
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.PriorityTaskQueue
import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.model.FeedFilter
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.WishProductRow
import com.dorrenia.wish.ui.loading.LoadingPageView
import com.dorrenia.wish.ui.recyclerview.SpanSizeProvider
import com.dorrenia.wish.ui.recyclerview.decoration.FullSpanChecker
import com.dorrenia.wish.ui.recyclerview.decoration.GridItemDecoration
import com.dorrenia.wish.ui.recyclerview.pagination.PaginationScrollListener
import com.dorrenia.wish.util2.DeviceUtil
import com.dorrenia.wish.util2.ScreenUtil

fun <T> RecyclerView.defaultSetup(
        adapter: T,
        dataSource: FeedController? = null,
        loadingPageView: LoadingPageView? = null,
        queuedDialogManager: PriorityTaskQueue? = null
) where T : RecyclerView.Adapter<*>, T : SpanSizeProvider, T : FullSpanChecker {
    // The same padding value is passed for both spacing arguments of the decoration.
    val spacingPx = ViewUtils.getDimensionPixelSize(this, R.dimen.ten_padding)
    addItemDecoration(GridItemDecoration(spacingPx, spacingPx, adapter))

    val layoutManager = GridLayoutManager(context, gridSpanCount())
    // The span lookup is built for the same span count the manager was created with, so item spans
    // agree with the 2 to 4 columns chosen by gridSpanCount.
    layoutManager.spanSizeLookup = adapter.createSpanSizeLookup(layoutManager.spanCount)
    this.layoutManager = layoutManager
    this.adapter = adapter
    // Each optional collaborator is wired only when supplied, so passing none gives a plain grid
    // with no extra listeners.
    dataSource?.let { this.paginate(it) }
    // The loading page may treat an upward scroll as belonging to the list only while the list is
    // scrolled past its top.
    loadingPageView?.setCanScrollUpListener { _, _ -> ViewUtils.isScrolledPastTop(this) }
    queuedDialogManager?.let { this.setupWithQueuedDialogManager(it) }
}

fun uniqueProducts(
        products: List<Product>,
        productIds: Set<String>
): List<Product> {
    // When the config flag is not set, or the list is empty, the input list is returned unchanged.
    if (products.isNotEmpty() && AppConfig.getInstance().shouldDedupe()) {
        val newProducts = ArrayList<Product>()
        val newOnList = LinkedHashSet<String>()

        for (product in products) {
            // Non-tile entries get an empty id, which the check below never matches, so they are
            // always kept.
            val productId = if (product.isProductTile) product.productId else ""

            // A tile is dropped when its id is already in productIds or appeared earlier in this
            // batch, and the first occurrence wins; e.g. tiles A, B, A with productIds {B} yield
            // just A.
            if (productId.isNotEmpty()
                    && (productIds.contains(productId) || newOnList.contains(productId))) {
                continue
            }
            newProducts.add(product)
            newOnList.add(productId)
        }
        return newProducts
    }

    return products
}

/**
 * Walks the filter tree depth first in pre-order: this filter is tested before its descendants,
 * and groups and their filters are visited in list order.
 */
fun FeedFilter.findFilterMatches(criteria: (filter: FeedFilter) -> Boolean): List<FeedFilter> {
    val result = ArrayList<FeedFilter>()

    if (criteria(this)) {
        result.add(this)
    }

    // A null filterGroups ends the recursion at this node.
    this.filterGroups
            ?.flatMap { it.filters }
            ?.flatMap { it.findFilterMatches(criteria) }
            ?.let { result.addAll(it) }

    return result
}

/**
 * A null feed type is reported as "unknown" rather than omitted.
 */
fun feedTypeParams(feedType: String?): Map<String, String> =
        mapOf("feed_type" to (feedType ?: "unknown"))

/**
 * Product ids are joined with the default comma-and-space separator, and a null product list gives
 * an empty string.
 */
fun productRowParams(position: Int, productRow: WishProductRow): Map<String, String> =
        mapOf(
                "position" to position.toString(),
                "row_type" to productRow.type,
                "products" to (productRow.products?.joinToString { it.productId } ?: "")
        )

/**
 * Tablets get one more column than phones of the same screen class: phone 2, large phone 3, tablet
 * 3, large tablet 4.
 */
fun gridSpanCount(): Int {
    return if (DeviceUtil.isTablet()) {
        if (ScreenUtil.isLargeScreen()) 4 else 3
    } else {
        if (ScreenUtil.isLargeScreen()) 3 else 2
    }
}

fun List<FeedFilter>.indexOfFilterId(id: String?): Int {
    // The two tab ids are interchangeable: asking for either returns the first filter carrying
    // either one, so a list holding only the other tab still matches. The result is -1 when
    // nothing matches.
    if (setOf("blitz_buy__tab", "deal_dash__tab").contains(id)) {
        return this.indexOfFirst { it.filterId in setOf("blitz_buy__tab", "deal_dash__tab") }
    }
    return this.indexOfFirst { it.filterId == id }
}

fun trackProductTap(action: String, position: Int, product: Product) {
    // Taps are logged under the product's impressionEventId, so a value of 0 skips logging
    // entirely.
    if (product.impressionEventId == 0) return

    val params = mutableMapOf(
            "action" to action,
            "position" to position.toString(),
    )

    // Brand is checked before collection, so a product flagged as both is logged as a brand tile.
    when {
        product.isBrandTile -> {
            params.putAll(mapOf(
                    "product_type" to "brand_tile",
                    "collection_id" to (product.collectionId ?: "")
            ))
        }
        product.isCollectionTile -> {
            // The template type goes through string interpolation, so a missing spec yields the
            // text "null" rather than an empty string.
            val spec = product.collectionTileSpec
            params.putAll(mapOf(
                    "product_type" to "collection_tile",
                    "feed_tag" to (spec?.feedTag ?: ""),
                    "deeplink" to (spec?.deeplink ?: ""),
                    "template_type" to "${spec?.templateType}"
            ))
        }
        else -> {
            params.putAll(mapOf(
                    "product_type" to "product_tile",
                    "product_id" to product.productId
            ))
        }
    }

    EventTracker.logEventIdWithExtras(product.impressionEventId, params)
}

/**
 * Each call registers its own listener. The threshold, 16 by default, is handed to it unchanged,
 * and loadMore is requested only while the controller reports more pages.
 */
fun RecyclerView.paginate(dataSource: FeedController, threshold: Int = 16) {
    val paginationScrollListener = PaginationScrollListener(PaginationScrollListener.DEFAULT_MODE)
    paginationScrollListener.setPageThreshold(threshold)
    paginationScrollListener.setOnLoadMoreListener {
        if (dataSource.canLoadMore()) {
            dataSource.loadMore()
        }
    }
    addOnScrollListener(paginationScrollListener)
}

/**
 * Left-biased merge: for each of the ten copied fields the left operand wins when non-null,
 * otherwise the right one is taken. For example, a + b with a.filters null and b.filters set gives
 * b's filters. Fields not assigned here keep the defaults of a fresh FeedExtraInfo.
 */
operator fun FeedExtraInfo.plus(other: FeedExtraInfo): FeedExtraInfo =
        FeedExtraInfo().also {
            it.filters = this.filters ?: other.filters
            it.blitzBuyInfo = this.blitzBuyInfo ?: other.blitzBuyInfo
            it.filter = this.filter ?: other.filter
            it.feedTag = this.feedTag ?: other.feedTag
            it.feedPromo = this.feedPromo ?: other.feedPromo
            it.sweepstakesSpec = this.sweepstakesSpec ?: other.sweepstakesSpec
            it.brandedHeaderSpec = this.brandedHeaderSpec ?: other.brandedHeaderSpec
            it.moduleSpec = this.moduleSpec ?: other.moduleSpec
            it.sectionInfo = this.sectionInfo ?: other.sectionInfo
            it.banners = this.banners ?: other.banners
        }

/**
 * Multiplies by the current column count, e.g. 5 on a phone without a large screen gives 10.
 */
fun Int.scaleBySpanCount(): Int {
    return this * gridSpanCount()
}

fun RecyclerView.setupWithQueuedDialogManager(queuedDialogManager: PriorityTaskQueue) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Dialogs are checked only once scrolling stops, never during a drag or fling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val activity: BaseActivity? = recyclerView.context as? BaseActivity
                // A GridLayoutManager also qualifies because it extends LinearLayoutManager. Any
                // other manager, or a context that is not a BaseActivity, skips the check.
                val layoutManager: LinearLayoutManager? = recyclerView.layoutManager as? LinearLayoutManager

                if (activity != null && layoutManager != null) {
                    val firstPositionOnScreen = layoutManager.findFirstVisibleItemPosition()
                    // -1 means no item is visible, e.g. when the list is empty.
                    if (firstPositionOnScreen > -1) {
                        // The queue is asked for a dialog ready at the first visible position, and
                        // a null reply shows nothing.
                        queuedDialogManager.pollReady(firstPositionOnScreen)?.let { activity.showDialog(it) }
                    }
                }
            }
        }
    })
}

fun logImpression(seenProductKeys: MutableSet<String>,
                  index: Int,
                  product: Product,
                  id: String?,
                  feedType: String?) {
    // The dedupe key depends on the tile type. Brand tiles use name plus index ("Acme" at 3 gives
    // "Acme3"), and referral and collection tiles are keyed by position. Plain products are keyed
    // by id alone, so the same product at two positions is logged once.
    val key = when {
        product.isBrandTile -> {
            product.brandName + index
        }
        product.isReferralTile -> {
            "referral_tile_$index"
        }
        product.isCollectionTile -> {
            "collection_tile_${product.collectionTileSpec?.feedTag}_$index"
        }
        else -> {
            product.productId
        }
    }

    if (seenProductKeys.contains(key)) {
        return
    }

    when {
        product.isBrandTile -> {
            mutableMapOf(
                    "brand_name" to product.brandName,
                    "position" to index.toString(),
                    "collection_id" to (product.collectionId ?: ""),
                    "feed_type" to (feedType ?: "")
            ).apply {
                // Product-supplied fields are added last and so override the standard keys on a
                // name clash.
                putAll(product.customLoggingFields)
            }.let {
                EventTracker.EventName.IMPRESSION_BRAND_FEED_TILE.logWithMap(it)
            }
        }
        product.isReferralTile -> {
            EventTracker.EventName.IMPRESSION_REFERRAL_FEED_TILE.log()
        }
        product.isCollectionTile -> {
            // Values here may be null when the collection spec is missing, and template_type then
            // becomes "null" through toString.
            mutableMapOf(
                "feed_tag" to product.collectionTileSpec?.feedTag,
                "deeplink" to product.collectionTileSpec?.deeplink,
                "template_type" to product.collectionTileSpec?.templateType.toString(),
                "position" to index.toString(),
                "feed_type" to (feedType ?: "")
            ).apply {
                putAll(product.customLoggingFields)
            }.let {
                EventTracker.EventName.IMPRESSION_COLLECTION_FEED_TILE.logWithMap(it)
            }
        }
        else -> {
            // Plain products go through the product event tracker, with the video status passed as
            // its enum ordinal.
            ProductEventTracker.getInstance().logFeedEvent(
                    product.trackingId,
                    ProductEventTracker.FeedAction.IMPRESSION,
                    index,
                    product.videoStatus.ordinal,
                    id,
                    feedType
            )
        }
    }

    // The key is recorded only after the event is sent, so a later call with the same key returns
    // early.
    seenProductKeys.add(key)
}
