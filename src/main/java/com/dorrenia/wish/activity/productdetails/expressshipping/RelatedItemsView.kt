/*
 * A horizontal strip of related products on the product page, hidden until data arrives.
 * initialize must run first: it stores the fragment, activity, product id, data mode and feed
 * type, and creates the adapter that shares this view's image prefetcher. bindRelatedItems then
 * shows or hides the row and fills its title, its view-all link and the adapter. Taps open product
 * details or the full related-items screen, each logged. Impressions are logged once per product
 * id after the list first becomes visible on screen. Lifecycle callbacks pause and resume image
 * loading.
 */
package com.dorrenia.wish.activity.productdetails.expressshipping

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment
import com.dorrenia.wish.activity.productdetails.ProductDetailsRelatedItemsActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.feed2.FeedData
import com.dorrenia.wish.feed2.FeedTileLoggerData
import com.dorrenia.wish.feed2.ProductEventTracker
import com.dorrenia.wish.feed2.ProductEventTracker.FeedAction
import com.dorrenia.wish.feed2.ProductEventTracker.FeedType
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.feed.FeedFilter
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.data.model.Product.ProductVideoStatus as VideoStatus
import com.dorrenia.wish.model.ProductRelatedItemsSpec
import com.dorrenia.wish.databinding.ProductDetailsRelatedItemsBinding
import com.dorrenia.wish.dialog.addtocart.AddToCartSource
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.listview.HorizontalListView
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.SpannableBuilder

class RelatedItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), ImageLifecycle, ViewLifecycleCallbacks {

    /**
     * This is lateinit and set only in initialize, so opening products or view-all before
     * initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var baseActivity: BaseActivity2
    private var fragment: ProductDetailsFragment? = null
    private lateinit var productId: String
    private var adapter: ExpressShippingAdapter? = null
    /**
     * Product ids whose impression has already been logged. The set is cleared on every
     * initialize.
     */
    private val trackedProductIds: MutableSet<String> = LinkedHashSet()
    private var dataMode: FeedFilter.DataMode? = null
    private val relatedItemsViewBinding = ProductDetailsRelatedItemsBinding.inflate(LayoutInflater.from(context), this,
            true)

    /**
     * This instance is handed to each adapter that initialize creates, so pausing or resuming it
     * here also affects the adapter's prefetching.
     */
    private val httpClient: ImagePrefetcher = ImagePrefetcher()
    private var feedType = FeedType.UNSPECIFIED

    init {
        setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
        setOrientation(VERTICAL)
        setPadding(0, 0, 0, 0)
        // The row starts hidden. Only bindRelatedItems with a non-empty product list makes it
        // visible.
        visibility = View.GONE
    }

    override fun onPause() {
        httpClient.pause()
        relatedItemsViewBinding.relatedItemsList.pauseLoading()
    }

    /**
     * Stopping does the same work as pausing. Loading restarts only through onResume.
     */
    override fun onStop() {
        onPause()
    }

    override fun onResume() {
        httpClient.resume()
        relatedItemsViewBinding.relatedItemsList.resumeLoading()
    }

    fun bindRelatedItems(spec: ProductRelatedItemsSpec?) {
        // A null adapter means initialize has not run. The row is hidden and the condition is
        // reported, not thrown.
        if (adapter == null) {
            hide()

            CrashReporter.logException(Exception("Related Items Adapter is null. DataMode: " +
                    dataMode?.name))

            return
        }

        if (spec == null) {
            hide()

            CrashReporter.logException(Exception("ProductDetailsRelatedItemsRow spec is null. " +
                    "DataMode: ${dataMode?.name}"))

            return
        }

        val tiles = spec.products
        // An empty or missing product list hides the row without reporting an error.
        if (tiles == null || tiles.size == 0) {
            hide()
            return
        }

        visibility = View.VISIBLE

        // The impression event id is logged only when it is positive. For example, 0 or -1 logs
        // nothing.
        spec.impressionEventId.takeIf { it > 0 }?.let { logExternalCode ->
            EventTracker.logEventId(logExternalCode)
        }

        // emptyText acts as the view-all link. It is shown and wired only when the spec allows it.
        if (spec.hideViewAll) {
            ViewUtils.hide(relatedItemsViewBinding.emptyText)
        } else {
            ViewUtils.show(relatedItemsViewBinding.emptyText)
            relatedItemsViewBinding.emptyText.setOnClickListener {
                openViewAll(spec)
            }
        }

        // In express view-all mode, the title gets the fast-shipping icon after two spaces. The
        // icon is a square, with each side set to the twenty_padding dimension.
        if (dataMode == FeedFilter.DataMode.PRODUCT_DETAIL_VIEW_ALL_EXPRESS) {
            val title = SpannableBuilder().apply {
                append(spec.title)
                val startDrawable =
                        ViewUtils.getDrawable(this@RelatedItemsView, R.drawable.fast_shipping_icon)!!.apply {
                            setBounds(0, 0,
                                    ViewUtils.getDimensionPixelSize(this@RelatedItemsView, R.dimen.twenty_padding),
                                    ViewUtils.getDimensionPixelSize(this@RelatedItemsView, R.dimen.twenty_padding))
                        }

                val span = ImageSpan(startDrawable)
                append("  ")
                appendSpan(span)
                append(" ")
            }
            relatedItemsViewBinding.rowTitle.text = title.build()
            // The check waits for a layout pass on the container. It is skipped until rowTitle has
            // a text layout, and after that the listener removes itself so it runs only once.
            relatedItemsViewBinding.container.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (relatedItemsViewBinding.rowTitle.layout == null) {
                        return
                    }

                    relatedItemsViewBinding.container.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // If the title with the icon fits on one line, the icon stays.
                    if (relatedItemsViewBinding.rowTitle.lineCount <= 1) {
                        return
                    }

                    // Fall back to the title without the icon if it still wraps without it
                    val shortenedTitle = relatedItemsViewBinding.rowTitle.text ?: ""
                    // The current width of the title view bounds the re-measure of the plain
                    // title.
                    val lineWidth = relatedItemsViewBinding.rowTitle.width

                    relatedItemsViewBinding.rowTitle.text = spec.title
                    // The width spec is at most the current width. A height spec of 0 means
                    // unspecified, so only wrapping by width affects lineCount.
                    relatedItemsViewBinding.rowTitle.measure(
                        MeasureSpec.makeMeasureSpec(lineWidth, MeasureSpec.AT_MOST), 0)

                    // If the plain title still wraps, the icon version saved above is put back.
                    // The plain title is kept only when it fits on one line.
                    if (relatedItemsViewBinding.rowTitle.lineCount > 1) {
                        relatedItemsViewBinding.rowTitle.text = shortenedTitle
                    }
                }
            })
        } else {
            relatedItemsViewBinding.rowTitle.text = spec.title
        }

        // The adapter was checked non-null above. The list is refreshed after the products are
        // replaced so the new tiles are drawn.
        adapter?.let {
            it.setProducts(tiles)
            relatedItemsViewBinding.relatedItemsList.refresh()
        }
    }

    fun hide() {
        visibility = View.GONE
    }

    private fun openViewAll(spec: ProductRelatedItemsSpec) {
        val entryPointText = spec.viewAllTitle
        spec.viewAllEventId.takeIf { it > 0 }
                ?.let { logExternalCode -> EventTracker.logEventId(logExternalCode) }

        // With no data mode there is no screen to open. The link is hidden so it cannot be tapped
        // again.
        dataMode?.let {
            openRelatedItems(entryPointText, it)
        } ?: run {
            CrashReporter.logException(
                NullPointerException("Attempting to view all products for null dataMode")
            )
            ViewUtils.hide(relatedItemsViewBinding.emptyText)
        }
    }

    /**
     * Builds the product-details intent. It carries click logging data: a CLICKED action, the tile
     * position, NO_VIDEO status, and this row's feed type as a string.
     */
    private fun openProductDetails(product: Product?, position: Int) {
        if (product == null) {
            return
        }

        val intent = Intent()
        intent.setClass(baseActivity, ProductDetailsActivity::class.java)
        ProductDetailsActivity.putFeedTileLoggerData(
            intent,
            FeedTileLoggerData(
                FeedAction.CLICKED,
                product.loggingFields,
                position,
                VideoStatus.NO_VIDEO,
                FeedData(feedType.toString(), null)
            )
        )
        ProductDetailsActivity.putProductExtras(intent, product)

        // The fragment's add-to-cart source is forwarded only for BRANDED and BRANDED_SEARCH.
        // Other values, or a null fragment, add no extra.
        when (fragment?.addToCartSource) {
            AddToCartSource.BRANDED -> {
                intent.putExtra("ArgExtraSource", fragment?.addToCartSource)
            }
            AddToCartSource.BRANDED_SEARCH -> {
                intent.putExtra("ArgExtraSource", fragment?.addToCartSource)
            }
            else -> {}
        }

        // The fragment is told about the click before the new activity starts.
        fragment?.onRelatedProductClicked(
            product,
            dataMode?.name
        )
        baseActivity.startActivity(intent)
    }

    private fun trackImpression(product: Product?, position: Int) {
        if (product == null) {
            return
        }

        val productId = product.productId
        // Dedupe by product id. For example, if the same product scrolls into view at position 3
        // and then again, only the first visit is logged.
        if (!trackedProductIds.contains(productId)) {
            ProductEventTracker.getInstance().logFeedEvent(
                product.loggingFields,
                FeedAction.IMPRESSION,
                position,
                feedType.toString()
            )

            trackedProductIds.add(productId)
        }

    }

    private fun openRelatedItems(feedTitle: String, dataMode: FeedFilter.DataMode) {
        val intent = ProductDetailsRelatedItemsActivity.createIntent(
                baseActivity,
                productId,
                dataMode,
                feedTitle
        )

        baseActivity.startActivity(intent)
    }

    /**
     * Can be called again to rebind. Each call clears the impression history and replaces the
     * adapter and both list listeners.
     */
    fun initialize(
        fragment: ProductDetailsFragment,
        productIdArg: String,
        dataMode: FeedFilter.DataMode?,
        feedTypeArg: FeedType
    ) {
        this@RelatedItemsView.baseActivity = fragment.baseActivity
        this@RelatedItemsView.fragment = fragment
        this@RelatedItemsView.productId = productIdArg
        this@RelatedItemsView.dataMode = dataMode
        this@RelatedItemsView.feedType = feedTypeArg
        trackedProductIds.clear()
        // The adapter is built with the same data mode that the view keeps for titles and
        // view-all.
        adapter = ExpressShippingAdapter(baseActivity, this@RelatedItemsView.dataMode).apply {
            setImagePrefetcher(httpClient)
        }

        relatedItemsViewBinding.relatedItemsList.bindAdapter(adapter, false)
        relatedItemsViewBinding.relatedItemsList.setOnItemClickListener(object : HorizontalListView.OnItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                openProductDetails(adapter?.getItem(position), position)
            }
        })

        // One Rect is reused across layout passes to receive the visible bounds.
        val outsizeRect = Rect()
        relatedItemsViewBinding.relatedItemsList.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // getLocalVisibleRect returns true once any part of the list is on screen. Until
                // then, no item-visibility listener is attached, so off-screen items log no
                // impressions.
                if (relatedItemsViewBinding.relatedItemsList
                            .getLocalVisibleRect(outsizeRect)) {
                    relatedItemsViewBinding.relatedItemsList.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    relatedItemsViewBinding.relatedItemsList.setOnViewVisibleListener(
                            object : HorizontalListView.OnItemVisibleListener {
                                override fun onViewVisible(position: Int, v: View) {
                                    // A position with no product is skipped.
                                    adapter?.getItem(position)?.let { product ->
                                        trackImpression(product, position)
                                    }
                                }
                            }
                    )
                }
            }
        })
    }
}
