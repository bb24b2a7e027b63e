/*
 * Hosts a feed page that pairs a UniversalFeedAdapter with a FeedViewModel for one feed id. Both
 * are built lazily. The adapter registers its delegates through setAllRenderers, using feedId,
 * feedType, tabSelector and impressionTracker. The view model is then created with the adapter's
 * renderer keys, so it can drop item types the adapter cannot draw. setFeed must be called before
 * either is touched, because reading the lateinit fields earlier throws.
 */
package com.dorrenia.wish.feedview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.activity.browse.FeedContainer
import com.dorrenia.wish.activity.browse.TabSelector
import com.dorrenia.wish.feed2.ProductEventTracker.FeedType
import com.dorrenia.wish.databinding.ProductFeed2Binding
import com.dorrenia.wish.feed3.setAllRenderers
import com.dorrenia.wish.m.h.feedmodel.FeedViewModel
import com.dorrenia.wish.m.h.feedmodel.FeedViewModelFactory
import com.dorrenia.wish.feed.universal.feedstate.FeedViewState
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.ui.loading.LoadingPageView
import com.dorrenia.wish.ui.loading.LoadingUtils
import com.dorrenia.wish.util.gridSpanCount
import com.dorrenia.wish.util.layoutInflater
import com.dorrenia.wish.util.viewModelStoreOwner

/**
 * Feed page view that supports feed items from local feed delegates
 */
open class UniversalFeedView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AbstractFeedPageView<FeedItem, FeedViewState, FeedViewModel>(context, attrs, defStyleAttr),
    LoadingPageView.LoadingPageListener {

    override val binding: FeedContainer = FeedViewBinding(
        ProductFeed2Binding.inflate(layoutInflater, null, false)
    )

    /**
     * Handed to setAllRenderers when the adapter is first built.
     */
    private val impressionTracker = ImagePrefetcher()

    private val lazyViewModel = lazy {
        // gridSpanCount() fills the factory's first argument, which FeedViewModel passes to the
        // fetcher as its tabIndex; reading itemAdapter here builds the adapter first.
        val factory =
            FeedViewModelFactory(gridSpanCount(), feedId, itemAdapter.getRendererKeys())
        // Keyed by feedId, so each feed id gets its own FeedViewModel in the store owner, and a
        // repeat lookup with the same id returns the existing instance.
        ViewModelProvider(viewModelStoreOwner, factory).get(feedId, FeedViewModel::class.java)
    }

    private val lazyAdapter = lazy {
        val adapter = UniversalFeedAdapter()
        adapter.setAllRenderers(feedId, feedType, tabSelector, impressionTracker)
        adapter
    }

    override val viewModel
        get() = lazyViewModel.value

    override val itemAdapter
        get() = lazyAdapter.value

    override fun getLoadingContentLayoutResourceId(): Int {
        return LoadingUtils.contentLayoutResourceId(this)
    }

    // Populated in setFeed
    lateinit var tabSelector: TabSelector
    private lateinit var feedId: String
    private lateinit var feedType: FeedType

    /**
     * Method to set specific feed information up front
     * @param feedId specifies the feed that will be loaded from
     * @param feedType specifies the type of feed [FeedType]
     * @param tabSelector specifies the [TabSelector] that this page will exist within
     */
    fun setFeed(feedId: String, feedType: FeedType, tabSelector: TabSelector) {
        // All three fields are set before bindViewModel, so anything it reads from the lazy
        // adapter or view model finds them initialised.
        this.feedId = feedId
        this.feedType = feedType
        this.tabSelector = tabSelector
        bindViewModel()
    }

    /**
     * Adapts the generated binding to FeedContainer; root and container are the same FrameLayout.
     */
    class FeedViewBinding(binding: ProductFeed2Binding) : FeedContainer {
        override val recycler: RecyclerView = binding.recycler
        override val container: FrameLayout = binding.container
        override val root: FrameLayout = binding.container
    }
}
