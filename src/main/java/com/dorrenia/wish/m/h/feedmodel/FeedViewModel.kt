/*
 * Holds the paged state of one feed and loads it through a UniversalFeedFetcher taken from its own
 * ServiceRegistry. Each request starts from the current state's nextOffset and item count. On
 * success, the returned items are merged into a copied state that is published through state; on
 * failure, the same snapshot is published with hasError set. reset, destroy and a new items list
 * wipe the state back to FeedViewState(). setInitialState parks a ready state, which the next
 * loadPage publishes instead of fetching.
 */
package com.dorrenia.wish.m.h.feedmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.ErrorLogger
import com.dorrenia.wish.api.service.commerce.FeedApi
import com.dorrenia.wish.model.FeedFilter
import com.dorrenia.wish.feed.universal.feedstate.FeedViewState
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.api.service.commerce.UniversalFeedFetcher

class FeedViewModel(
    private val tabIndex: Int,
    private val feedId: String,
    private val supportedItemTypes: Set<String>
) : ViewModel(), FeedViewModelContract<FeedViewState> {

    /**
     * Zero after construction or destroy, which makes refreshIfStale treat the page as stale.
     */
    private var lastRefreshTime = 0L // Track the time of when this page was last refreshed
    /**
     * Set by setInitialState and used up by the next loadPage.
     */
    private var pendingState: FeedViewState? = null // Handles setting initial state
    private val serviceProvider = ServiceRegistry()
    private val stateData = MutableLiveData<FeedViewState>().apply { value = FeedViewState() }
    override val state: LiveData<FeedViewState> = stateData

    var items = emptyList<FeedFilter>()
        set(value) {
            // New filters discard the current items and pending requests, then fetch the first
            // page with those filters.
            field = value
            destroy()
            loadPage()
        }

    override fun reset() {
        stateData.value = FeedViewState()
        loadPage()
    }

    override fun refreshIfStale() {
        // FEED_REFRESH_TIMEOUT_MS is 30 minutes: a page refreshed 31 minutes ago is reset, while
        // one refreshed 5 minutes ago only loads more if canLoadMore allows it.
        val isRefreshTimeStale = System.currentTimeMillis() - lastRefreshTime > FEED_REFRESH_TIMEOUT_MS
        val isNotLoaded = stateData.value?.isLoaded != true
        if (isRefreshTimeStale || isNotLoaded) {
            reset()
        } else if (canLoadMore()) {
            loadPage()
        }
    }

    override fun canLoadMore(): Boolean {
        // The LiveData is seeded with a value at construction and only set to non-null states
        // afterwards, so checkNotNull holds.
        val currentState = checkNotNull(stateData.value)
        // A failed request blocks further paging until reset clears hasError, and a request
        // already in flight also blocks it.
        return currentState.isLoaded && !currentState.noMoreItems && !currentState.hasError &&
            !serviceProvider.getService(UniversalFeedFetcher::class.java).hasPendingRequest()
    }

    override fun loadMore() = loadPage()

    fun loadPage() {
        // The let block ends in an assignment and so returns Unit, which means the elvis branch
        // runs only when no pending state exists.
        pendingState?.let {
            stateData.value = it
            pendingState = null
        } ?: fetchPage(checkNotNull(stateData.value))
    }

    private fun fetchPage(state: FeedViewState) {
        val service = serviceProvider.getService(UniversalFeedFetcher::class.java)
        service.loadFeed(
            state.nextOffset,
            state.items.size,
            FEED_ITEM_REQUEST_COUNT,
            tabIndex,
            FeedApi.Request().apply {
                feedId = this@FeedViewModel.feedId
                filters = items
            },
            { result ->
                lastRefreshTime = System.currentTimeMillis()
                // Copies from the snapshot taken when the request started, so any state set while
                // it was in flight is overwritten.
                stateData.value = state.copy(
                    items = mergeItems(state.items, result.items),
                    hasError = false,
                    noMoreItems = result.noMoreItems,
                    isLoaded = true,
                    extraInfo = result.extraInfo,
                    nextOffset = result.nextOffset
                )
            },
            { stateData.value = state.copy(hasError = true) }
        )
    }

    // Stitch our items together and remove any duplicates that come back
    private fun mergeItems(
        existingItems: List<FeedItem>,
        newItems: List<FeedItem>
    ): List<FeedItem> {
        val mergedItems = ArrayList<FeedItem>()
        val uniqueIds = LinkedHashSet<String>()
        // Existing ids seed the set and each accepted id is added, so a repeat within one batch is
        // dropped too; empty ids never count as duplicates. Existing a,b plus new b,c,c gives
        // a,b,c.
        existingItems.forEach { uniqueIds.add(it.id) }
        newItems.forEach { item ->
            if (item.id.isNotEmpty() && uniqueIds.contains(item.id)) {
                // Ignore, already exists
            } else if (!supportedItemTypes.contains(item.itemType)) {
                // Unsupported types are logged and dropped, so the adapter's getValue lookup never
                // sees them.
                val className = item.javaClass.simpleName
                ErrorLogger.logError(
                    className, Exception("Unsupported feed item $className added to UniversalFeedView")
                )
            } else {
                uniqueIds.add(item.id)
                mergedItems.add(item)
            }
        }
        // Existing items keep their order, and accepted items follow in the order they arrived.
        return existingItems + mergedItems
    }

    fun setInitialState(initialState: FeedViewState) {
        serviceProvider.cancelAll()
        // Stamping the time keeps refreshIfStale from resetting on age alone right after the state
        // is parked.
        lastRefreshTime = System.currentTimeMillis()
        pendingState = initialState
    }

    // Cancel all pending requests and wipe our data
    override fun destroy() {
        // Zero forces the next refreshIfStale to call reset.
        lastRefreshTime = 0
        serviceProvider.cancelAll()
        stateData.value = FeedViewState()
    }

    override fun hasItems(): Boolean = checkNotNull(stateData.value).items.isNotEmpty()

    override fun onCleared() {
        serviceProvider.cancelAll()
        super.onCleared()
    }

    companion object {
        private const val FEED_REFRESH_TIMEOUT_MS = 1800000L
        /**
         * The page size requested from the fetcher on every load.
         */
        private const val FEED_ITEM_REQUEST_COUNT = 30
    }
}
