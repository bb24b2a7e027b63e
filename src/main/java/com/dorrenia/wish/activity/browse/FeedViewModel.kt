/*
 * Keeps one feed's products in LiveData and loads pages of 30 through FeedApi, starting at the
 * stored nextOffset and appending each page to the accumulated list. initFeed or setFilters
 * supplies the feedId and filters; setFilters also resets all state and starts a fresh load. The
 * paging restore data and the last refresh time decide whether a saved position is still usable,
 * with a 30 minute cache window.
 */
package com.dorrenia.wish.activity.browse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.FeedApi
import com.dorrenia.wish.model.FeedFilter
import com.dorrenia.wish.util.plus

/**
 * Holds one feed's paging, filters and view state; initFeed must run before loadMore, because
 * feedId and filterList are lateinit and throw if read unset.
 */
open class FeedViewModel : ViewModel(), FeedController {
    private lateinit var filterList: List<FeedFilter>
    protected lateinit var feedId: String
    private var pagingState = FeedRestoreData()
    protected val serviceProvider = ServiceRegistry()
    protected val mutableFeedState = MutableLiveData<FeedViewState>()
    val feedState: LiveData<FeedViewState>
        get() = mutableFeedState

    val filters: List<FeedFilter>
        get() = filterList

    val paging: FeedRestoreData
        get() = pagingState

    private var lastRefreshTime: Long = 0

    override fun canLoadMore(): Boolean {
        val state = mutableFeedState.value ?: FeedViewState()
        return state.loadingComplete && !state.noMoreItems && !state.isErrored && !isRefreshing()
    }

    /**
     * Setting lastRefreshTime to 0 makes isCacheExpired true, so hasNextPage reports false until a
     * load succeeds again.
     */
    fun clear() {
        lastRefreshTime = 0
        mutableFeedState.value = null
        pagingState = FeedRestoreData()
        serviceProvider.cancelAll()
    }

    override fun loadMore() {
        // Both callbacks copy from this snapshot taken before the request, so they overwrite any
        // change made to the LiveData while the request runs.
        val state = mutableFeedState.value ?: FeedViewState()
        val service = serviceProvider.getService(FeedApi::class.java)
        service.fetch(
            state.nextOffset,
            30,
            FeedApi.Request().also {
                it.feedId = feedId
                it.filters = filters
                it.injectRelatedId = state.injectRelatedId
            },
            FeedApi.SuccessListener { newProducts, nextOffset, noMoreItems, rows, extraInfo ->
                setLastRefreshTime(System.currentTimeMillis())

                // extraInfo accumulates across pages in pagingState, while the view state keeps
                // only the latest page's value.
                pagingState =
                    pagingState.copy(extraInfo = pagingState.extraInfo + extraInfo)

                // Each page moves the previous currentProducts into prevProducts; rows are
                // replaced only when the response has some.
                mutableFeedState.value = state.copy(
                    prevProducts = state.prevProducts + state.currentProducts,
                    currentProducts = newProducts,
                    loadingComplete = true,
                    nextOffset = nextOffset,
                    noMoreItems = noMoreItems,
                    extraInfo = extraInfo,
                    isErrored = false,
                    rows = if (!rows.isNullOrEmpty()) rows.toMutableList() else state.rows
                )
            },
            BaseApiService.FailureCallback { mutableFeedState.value = state.copy(isErrored = true) }
        )
    }

    fun isCacheExpired(): Boolean {
        // Cached feed is kept for 30 minutes
        return lastRefreshTime + 30 * 60 * 1000 < System.currentTimeMillis()
    }

    open fun isRefreshing(): Boolean {
        val service = serviceProvider.getService(FeedApi::class.java)
        return service.isRefreshing
    }

    fun hasNextPage(): Boolean {
        // Needs a non-negative position saved through setPageOffset and a cache that has not
        // expired.
        return pagingState.lastPosition >= 0 && !isCacheExpired()
    }

    protected fun setLastRefreshTime(time: Long) {
        lastRefreshTime = time
    }

    protected fun setPaging(restoreData: FeedRestoreData) {
        pagingState = restoreData
    }

    open fun updateFeedState(state: FeedViewState) {
        // Pending requests are cancelled first, so a late response cannot replace the state being
        // installed here.
        serviceProvider.cancelAll()
        lastRefreshTime = System.currentTimeMillis()
        pagingState = FeedRestoreData(extraInfo = state.extraInfo ?: FeedApi.FeedExtraInfo())
        mutableFeedState.value = state
    }

    override fun onCleared() {
        super.onCleared()
        serviceProvider.cancelAll()
    }

    fun setFilters(filters: List<FeedFilter>) {
        filterList = filters
        clear()
        loadMore()
    }

    fun initFeed(feedId: String, selectedFilters: List<FeedFilter>) {
        this.feedId = feedId
        filterList = selectedFilters
    }

    fun setPageOffset(offset: Int) {
        pagingState = pagingState.copy(lastPosition = offset)
    }
}
