/*
 * Shows a paged product feed inside a loading page, with a FeedViewModel chosen by feedId
 * supplying the data. initFeed must run before initializeLoadingContentView, because setupAdapter
 * reads the lateinit feedId and interactionHandler. Each state from viewModel.feedState passes
 * through onViewState, which drops products already seen and prefetches their images. It then
 * appends the products and rows to the adapter, marks loading complete and calls maybeLoadMore,
 * which may request another page. The scroll listener saves the first visible position to the view
 * model and shows any queued dialog that is ready for that position.
 */
package com.dorrenia.wish.activity.browse

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.feed2.ProductEventTracker
import com.dorrenia.wish.auth.PriorityTaskQueue
import com.dorrenia.wish.feed.BaseExpandableView
import com.dorrenia.wish.model.FeedFilter
import com.dorrenia.wish.databinding.ProductFeed2Binding
import com.dorrenia.wish.feed3.FeedExperimentConfig
import com.dorrenia.wish.feed.tile.FeedTileCallback
import com.dorrenia.wish.feed.tile.ProductFeedTileHandler
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.image.ImageViewUtil
import com.dorrenia.wish.ui.loading.LoadingHelper
import com.dorrenia.wish.ui.loading.LoadingPageView
import com.dorrenia.wish.ui.loading.LoadingView
import com.dorrenia.wish.ui.recyclerview.ScrollOffsetListener
import com.dorrenia.wish.util.LiveDataAttachListener
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.defaultSetup
import com.dorrenia.wish.util.feedTypeParams
import com.dorrenia.wish.util.scaleBySpanCount
import com.dorrenia.wish.util.uniqueProducts

abstract class BaseProductFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LoadingPageView(
    context,
    attrs,
    defStyle
), LoadingPageView.LoadingPageListener,
ImageLifecycle, ScrollToTopTarget, HeaderContainer {
    protected val queuedDialogManager = PriorityTaskQueue.getInstance("base_product_feed")
    /**
     * Set in initFeed and read by setupAdapter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interactionHandler: FeedTileCallback<BrowseItem, View>
    /**
     * Also the key for viewModel, so it must be set before viewModel is first read.
     */
    lateinit var feedId: String
    /**
     * At most one is held; setupCollapsedHeader replaces it and removeCollapsedHeader takes its
     * view out of the container.
     */
    private var collapsedHeader: BaseExpandableView? = null
    /**
     * Built on the first scrollToTop call and reused after that.
     */
    private var feedDelegate: ScrollToTopTarget? = null
    /**
     * Lazy so that a subclass override of createBinding is used.
     */
    protected val feedContainer: FeedContainer by lazy { createBinding() }

    protected open fun createBinding(): FeedContainer =
        FeedBinding(ProductFeed2Binding.inflate(ViewUtils.inflater(this), null, false))

    /**
     * Scoped to the activity with feedId as the key, so feed views in one activity that share an
     * id also share paging and state.
     */
    protected open val viewModel: FeedViewModel by lazy {
        ViewModelProviders.of(ViewUtils.requireActivity(this)).get(
            feedId,
            FeedViewModel::class.java
        )
    }
    private val adapterState = FeedExperimentConfig()
    protected val adapter = BrowseFeedAdapter(adapterState)
    /**
     * Prefetches product images and is the adapter's httpClient; it is paused in onStop, resumed
     * in onStart and released by resetFeed.
     */
    private val feedTracker = ImagePrefetcher()
    /**
     * Ids already added to the adapter. They are used to drop duplicates across pages and are
     * cleared with the adapter's items by clearAndReload and resetFeed.
     */
    protected val productIds = mutableSetOf<String>()

    private inner class FeedScrollListener(private val recycler: RecyclerView) :
        ScrollOffsetListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Works only once scrolling settles, not on every offset change.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                feedContainer.recycler.layoutManager?.let {
                    // Other layout managers give no first position, so nothing is saved.
                    val linearLayoutManager = it as? LinearLayoutManager
                    linearLayoutManager
                        ?.findFirstVisibleItemPosition()
                        ?.takeIf { position -> position > RecyclerView.NO_POSITION }
                        ?.let { firstVisibleItem ->
                            viewModel.setPageOffset(firstVisibleItem)
                            // Nothing is shown if no dialog is ready or the recycler has no base
                            // activity.
                            queuedDialogManager?.pollReady(firstVisibleItem)?.let { dialog ->
                                ViewUtils.getBaseActivity(recycler)?.showDialog(dialog)
                            }
                        }
                }
            }
        }

        override fun onOffsetsChanged(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onCollapsedHeaderScroll(dy)
        }
    }

    open fun getFeedTileLoggerFeedType(): ProductEventTracker.FeedType =
        ProductEventTracker.FeedType.UNSPECIFIED

    protected open fun createProductFeedHandler(feedId: String) =
        ProductFeedTileHandler(feedId, getFeedTileLoggerFeedType())

    /**
     * Unlike clearAndReload, this keeps the headers, also resets the adapter and releases the
     * prefetcher, and does not start a load.
     */
    fun resetFeed() {
        viewModel.clear()
        productIds.clear()
        adapter.clearItems()
        adapter.reset()
        feedTracker.release()
    }

    protected open fun onCollapsedHeaderScroll(dy: Int) {
        collapsedHeader?.onScrolled(dy)
    }

    fun refreshOrLoad() {
        // A finished load with a fresh cache only tops up the list; anything else reloads in full.
        if (isLoadingComplete() && !viewModel.isCacheExpired()) {
            maybeLoadMore()
        } else {
            reload()
        }
    }

    fun initFeed(feedId: String, selectedFilters: List<FeedFilter> = emptyList()) {
        this.feedId = feedId
        adapter.feedSource = feedId
        // The adapter's listener is passed as the tab selector.
        interactionHandler =
            FeedItemInteractionHandler(feedId, adapter.listener, createProductFeedHandler(feedId))
        viewModel.initFeed(feedId, selectedFilters)
        // Runs before the observer is added.
        restoreScrollPosition()
        val feedLiveData = viewModel.feedState
        val observer = Observer<FeedViewState?> { state ->
            state?.let {
                onViewState(
                    state
                )
            }
        }
        // observeForever is not tied to a lifecycle, so the attach-state listener gets both the
        // live data and the observer; each call to initFeed adds another observer.
        feedLiveData.observeForever(observer)
        addOnAttachStateChangeListener(LiveDataAttachListener(feedLiveData, observer))
        setNoItemsMessage(ViewUtils.getString(this, R.string.no_products_found))
        setLoadingPageManager(this)
    }

    /**
     * On error nothing is added. Only products that are valid get recorded in productIds and
     * prefetched, yet every product uniqueProducts returns is passed to the adapter.
     */
    protected open fun onViewState(state: FeedViewState) {
        if (state.isErrored) {
            markLoadingErrored()
        } else {
            // An empty adapter with earlier pages in the state means the view was rebuilt; for
            // example, 40 earlier products and 20 current ones are added together as 60.
            val firstPage = adapter.productCount() == 0 && state.prevProducts.isNotEmpty()
            val listing =
                if (firstPage) state.prevProducts + state.currentProducts else state.currentProducts
            val uniqueProducts = uniqueProducts(listing, productIds)
            uniqueProducts.forEach { product ->
                if (product.isValidProduct()) {
                    productIds.add(product.productId)
                    feedTracker.prefetch(product.image)
                }
            }
            adapter.addProducts(uniqueProducts)

            // Accepted rows are collected and removed after the loop, so the list is not changed
            // while it is iterated, and only rejected rows stay in the state.
            val tileTypesToRemove = mutableListOf<TypedBrowseItem>()
            viewState@ state.rows?.listIterator()?.forEach { row ->
                if (adapter.insertRow(row, row.itemType.scaleBySpanCount())) {
                    // rows taken by the adapter are dropped from the state
                    tileTypesToRemove.add(row)
                }
            }
            state.rows?.removeAll(tileTypesToRemove)

            markLoadingComplete()

            if (state.noMoreItems) {
                markNoMoreItems()
            }
            // Fills a short list at once instead of waiting for the user to scroll.
            maybeLoadMore()
        }
    }

    /**
     * Loads another page while fewer than 10 products are shown. With 6 products and more pages
     * left it calls loadPage; with 12 it calls onLoadMoreDone. A page made up only of duplicates
     * leaves the count where it was, so loading goes on until 10 products are shown or noMoreItems
     * is set.
     */
    private fun maybeLoadMore() {
        if (isLoadingComplete() && adapter.productCount() < 10 && !noMoreItems && !viewModel.isRefreshing()) {
            loadPage()
        } else {
            onLoadMoreDone()
        }
    }

    protected open fun onLoadMoreDone() {
        // Default implementation is meant to be overridden.
    }

    /**
     * The controller's reload callback is bound to this view.
     */
    override fun scrollToTop(): Boolean {
        if (feedDelegate == null) {
            feedDelegate = BrowseScrollController(feedContainer.recycler, getImpressionEventType()) { reload() }
        }
        return feedDelegate?.scrollToTop() ?: false
    }

    protected open fun getImpressionEventType(): EventName {
        return EventName.IMPRESSION_MOBILE_BACK_TO_TOP_TABBED_FEED
    }

    override fun onStart() {
        feedTracker.resume()
        ImageViewUtil.restoreImages(feedContainer.recycler)
    }

    override fun onStop() {
        feedTracker.pause()
        ImageViewUtil.releaseImages(feedContainer.recycler)
    }

    /**
     * Does nothing when no header is held.
     */
    private fun removeCollapsedHeader() {
        collapsedHeader?.let {
            feedContainer.container.removeView(it.collapsedView)
            collapsedHeader = null
        }
    }

    protected open fun onRestoreState(restoreData: FeedRestoreData) {
        // No-op unless you have objects need to restore their state.
    }

    private fun restoreScrollPosition() {
        // Only when the view model already has paging to return to.
        if (viewModel.hasNextPage()) {
            val paging = viewModel.paging
            onRestoreState(paging)
            // post lets initFeed finish before the list jumps to the saved position.
            post {
                feedContainer.recycler.let {
                    it.scrollToPosition(paging.lastPosition)
                    it.smoothScrollBy(0, 1)
                }
            }
        }
    }

    override fun setupCollapsedHeader(collapsableFeedHeaderView: BaseExpandableView) {
        // Removing the old view first keeps at most one collapsed view in the container.
        removeCollapsedHeader()
        collapsedHeader = collapsableFeedHeaderView
        feedContainer.container.addView(
            collapsableFeedHeaderView.collapsedView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.TOP
            })
    }

    /**
     * The footer's callback lets it request the next page, and clicks and impressions go to
     * interactionHandler.
     */
    private fun setupAdapter() = adapter.apply {
        httpClient = feedTracker
        val loadingView = LoadingView(context).apply {
            visibilityMode = LoadingView.LoadingMode.LOADING
            setReserveSpaceWhenHidden(false)
            setCallback { loadPage() }
        }
        getFooters().add(loadingView)
        setLoadingFooter(loadingView)
        onItemClick = interactionHandler::onClick
        onItemBound = interactionHandler::onImpression
        extraInfo = feedTypeParams(feedId)
    }

    private fun setupRecyclerView() = feedContainer.recycler.run {
        defaultSetup(this@BaseProductFeedView.adapter, viewModel, this@BaseProductFeedView, queuedDialogManager)
        addOnScrollListener(FeedScrollListener(this))
    }

    /**
     * Order matters: the recycler, then the adapter, then the subclass hook.
     */
    final override fun initializeLoadingContentView(view: View) {
        setupRecyclerView()
        setupAdapter()
        onFeedReady()
    }

    /**
     * The content view comes from getLoadingContentDataBindingView instead.
     */
    final override fun getLoadingContentLayoutResourceId(): Int {
        // Base implementation has no layout file.
        return 0
    }

    final override fun getLoadingContentDataBindingView(): View {
        return feedContainer.root
    }

    override fun canScrollUp(): Boolean {
        return LoadingHelper.canScrollUp(this)
    }

    override fun canPullToRefresh(): Boolean {
        return true
    }

    final override fun hasLoadingFooter(): Boolean {
        return true
    }

    /**
     * Headers are cleared only while a load is still unfinished, and an errored page goes back to
     * loading before the request.
     */
    protected open fun loadPage() {
        if (!isLoadingComplete()) {
            clearFeedState()
        }
        if (isErrored()) {
            markLoading()
        }
        viewModel.loadMore()
    }

    override fun handleReload() = clearAndReload()

    /**
     * Unlike resetFeed, this clears headers and loads a page at once, but does not reset the
     * adapter or release the prefetcher.
     */
    override fun clearAndReload() {
        clearFeedState()
        productIds.clear()
        viewModel.clear()
        adapter.clearItems()
        loadPage()
    }

    open fun clearFeedState() {
        adapter.getHeaders().clear()
        removeCollapsedHeader()
        adapter.refreshHeader()
    }

    protected open fun onFeedReady() {
        // Default implementation is meant to be overridden.
    }

    override fun appendHeader(header: View) {
        adapter.getHeaders().add(header)
        adapter.refreshHeader()
    }

    /**
     * Replaces the header at position without shifting the others, so the index must already exist
     * in the header list.
     */
    override fun insertHeader(position: Int, newHeader: View) {
        adapter.getHeaders()[position] = newHeader
        adapter.refreshHeader()
    }

    override fun addHeader(header: View, resolutionPolicy: FeedUpdateMode): Boolean {
        return resolveHeader(header, resolutionPolicy)
    }

    override fun getHeaders(): Iterable<View> = adapter.getHeaders()

    /**
     * Counts products only, not headers or rows.
     */
    override fun hasItems(): Boolean = adapter.productCount() > 0

    /**
     * Fits the generated ProductFeed2Binding to FeedContainer.
     */
    protected class FeedBinding(binding: ProductFeed2Binding) : FeedContainer {
        override val recycler = binding.recycler
        override val container = binding.container
        override val root = binding.root
    }
}
