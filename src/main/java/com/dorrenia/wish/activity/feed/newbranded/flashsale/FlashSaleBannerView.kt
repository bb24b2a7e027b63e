/*
 * A feed tile that shows one flash-sale collection as a titled, horizontally scrolling product
 * row, paged in from a view model scoped to the activity. setup must come first, because
 * collectionId is lateinit. It resets state, observes the view model's LiveData and starts the
 * first load. Each state it receives goes to bindState, which merges earlier pages with the new
 * one, pushes the result into the adapter and prefetches images. Further pages are requested when
 * a scroll nears the end or when fewer than 10 items are showing, unless the last state has no
 * more items, a request is still pending, or an error happened.
 */
package com.dorrenia.wish.activity.feed.newbranded.flashsale

import com.dorrenia.wish.util.LiveDataAttachListener
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.feed2.ProductEventTracker
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.FlashSaleBannerViewBinding
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.util.findFragmentActivity
import com.dorrenia.wish.util.getBaseActivity
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.logImpression
import com.dorrenia.wish.util.setVisible
import com.dorrenia.wish.util.show

class FlashSaleBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFeedTileView(context, attrs, defStyleAttr) {
    /**
     * Set by a load error; paging stops until setup resets it for the next collection.
     */
    private var errored = false
    /**
     * Shared with the adapter's tiles and used by bindState to prefetch product images.
     */
    private val imagePrefetcher = ImagePrefetcher()
    /**
     * Inflated and attached to this view during construction, before init installs the adapter.
     */
    private val binding: FlashSaleBannerViewBinding = run {
        val inflater = this.inflater()
        FlashSaleBannerViewBinding.inflate(inflater, this, true)
    }
    /**
     * The impression lambda reads seenProductIds only when it is called, so that set already
     * exists by then even though it is declared below.
     */
    private val adapter: FlashSaleBannerAdapter = FlashSaleBannerAdapter(
        context,
        { product: Product, position: Int -> openProductDetails(product, position) },
        { product: Product, position: Int ->
            logImpression(
                seenProductIds,
                position,
                product,
                null,
                "flash_sale_banner"
            )
        },
        imagePrefetcher
    )
    /**
     * Passed to logImpression on every tile attach; setup does not reset it, so it lasts as long
     * as the view.
     */
    private val seenProductIds: MutableSet<String> = LinkedHashSet()
    private lateinit var collectionId: String
    /**
     * The listener from the latest setup, kept so that the next setup can detach it.
     */
    private var stateListener: LiveDataAttachListener<FlashSaleBannerViewState?>? = null

    /**
     * Paused by refresh and resumed by load.
     */
    private val requestQueue = ImagePrefetcher()

    /**
     * Scoped to the activity and keyed by the collection set up, so banners of other collections
     * in the same activity keep view models and states of their own.
     */
    private val viewModel: FlashSaleBannerViewModel get() =
        with (ViewModelProviders.of(findFragmentActivity())) {
            get(collectionId, FlashSaleBannerViewModel::class.java)
        }

    init {
        with (binding) {
            recycler.adapter = adapter
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recycler.layoutManager = layoutManager
            recycler.addOnScrollListener(FlashSaleBannerScrollListener(layoutManager, this@FlashSaleBannerView, context))
        }
    }

    private class FlashSaleBannerScrollListener(
        private val manager: LinearLayoutManager,
        private val view: FlashSaleBannerView,
        context: Context
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // When there is no state yet, noMoreItems defaults to true, so scrolling requests
            // nothing.
            val noMoreItems = view.viewModel.state.value?.noMoreItems ?: true
            // A page loads once the last visible position is within 5 of the end; for example,
            // with 30 items, a last visible position of 25 gives 30 <= 30.
            if (!(noMoreItems || (view.viewModel.isLoading) || view.errored) && manager.itemCount <= manager.findLastVisibleItemPosition() + 5) {
                view.viewModel.loadProducts(view.collectionId)
            }
        }
    }

    override fun refresh() {
        requestQueue.pause()
    }

    override fun load() {
        requestQueue.resume()
    }

    fun bindState(state: FlashSaleBannerViewState) {
        // An error hides the whole tile and sets errored, which blocks both paging paths until the
        // next setup.
        if (state.isErrored) {
            errored = true
            hide()
            return
        }

        // Earlier pages are prepended only if the adapter already shows items; right after a reset
        // the adapter is empty, so the state's current page is shown on its own.
        val finalList =
            if (adapter.getProductList().isEmpty() || state.prevProducts.isEmpty()) {
                state.currentProducts
            } else {
                // For example, after pages A and B the state holds prev = A and current = B, and
                // the row shows A followed by B.
                state.prevProducts + state.currentProducts
            }

        // The tile is hidden when the merged list is empty.
        setVisible(finalList.isNotEmpty())

        // Setup view
        binding.title.text = state.title

        binding.progressBar.hide()

        // Setup rv adapter

        adapter.setProducts(finalList)
        adapter.notifyDataSetChanged()


        //Prefetch product images
        for (product in finalList) {
            if (product.shouldPrefetchImage()) {
                imagePrefetcher.prefetch(product.image)
            }
        }
        // Chains another load when the first pages are short, for example when a page returns only
        // 4 items but more exist.
        loadMoreIfNeeded()
    }

    /**
     * Clears the view model before observing, so an earlier setup's state does not show here.
     */
    fun setup(collectionId: String) {
        EventTracker.EventName.IMPRESSION_COLLECTION_FLASH_SALE_ROW.logWithMap(mapOf("collection_id" to collectionId))
        // This must be assigned before resetState and the viewModel getter, because the view model
        // is looked up under this key.
        this.collectionId = collectionId
        // Drops the previous setup's observer and attach listener, so each state is bound once.
        stateListener?.let {
            it.onViewDetachedFromWindow(this)
            removeOnAttachStateChangeListener(it)
        }
        resetState()
        val stateLiveData = viewModel.state
        val stateObserver = Observer<FlashSaleBannerViewState?> {
            // Null states, such as the one clear publishes, are skipped.
            it ?: return@Observer
            bindState(it)
        }
        // observeForever is not tied to any lifecycle, so the observer stays until it is removed;
        // the attach listener created next is given both.
        stateLiveData.observeForever(stateObserver)
        stateListener = LiveDataAttachListener(
            stateLiveData,
            stateObserver
        ).also { addOnAttachStateChangeListener(it) }
        // The state was just cleared, so this first request starts from offset 0.
        viewModel.loadProducts(collectionId)
    }

    private fun openProductDetails(product: Product, position: Int) {
        // Without a base activity the click is ignored and nothing is logged.
        val host = getBaseActivity()
        host?.let { nonNullHost ->
            ProductEventTracker.getInstance().logFeedEvent(
                product.productId,
                ProductEventTracker.FeedAction.CLICKED,
                position,
                product.itemType.ordinal,
                "flash_sale_banner"
            )

            val productDetailsIntent = Intent()
            productDetailsIntent.setClass(nonNullHost, ProductDetailsActivity::class.java)
            ProductDetailsActivity.putProductExtras(productDetailsIntent, product)
            nonNullHost.startActivity(productDetailsIntent)
        }
    }

    private fun resetState() {
        errored = false
        // Clears the view model for the collection just set, nulling its state and cancelling its
        // requests so that paging restarts from the beginning.
        viewModel.clear()
        adapter.clear()
        binding.progressBar.show()
    }

    private fun loadMoreIfNeeded() {
        val state = viewModel.state.value
        // Fills a short row right after a bind, without waiting for the user to scroll.
        if (adapter.itemCount < 10 && !(state?.noMoreItems ?: true) && !(viewModel.isLoading) && !errored) {
            viewModel.loadProducts(collectionId)
        }
    }
}
