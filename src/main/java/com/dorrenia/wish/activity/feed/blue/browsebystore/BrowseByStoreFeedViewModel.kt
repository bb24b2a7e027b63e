/*
 * Loads the store feed page by page from GetBrowseByStoreFeedService, filtered by
 * pickupLocationId, and publishes each result as a new FeedViewState in mutableFeedState.
 */
package com.dorrenia.wish.activity.feed.blue.browsebystore

import com.dorrenia.wish.activity.browse.FeedViewModel
import com.dorrenia.wish.activity.browse.FeedViewState

class BrowseByStoreFeedViewModel: FeedViewModel() {
    var pickupLocationId: String? = null
    override fun loadMore() {
        // Both callbacks build on this snapshot taken before the fetch. On success, the current
        // products move into prevProducts; on error, all loaded data is kept and isErrored is set.
        val currFeedViewState = mutableFeedState.value ?: FeedViewState()
        serviceProvider.getService(GetBrowseByStoreFeedService::class.java).fetch(
            currFeedViewState.nextOffset,
            pickupLocationId,
            { products, nextOffset, noMoreItems, rows ->
                setLastRefreshTime(System.currentTimeMillis())
                // Example: 20 previous and 10 current products, with 8 returned, leave 30 in
                // prevProducts and 8 current, and the offset moves to the service's nextOffset.
                mutableFeedState.value = currFeedViewState.copy(
                    prevProducts = currFeedViewState.prevProducts + currFeedViewState.currentProducts,
                    currentProducts = products,
                    loadingComplete = true,
                    nextOffset = nextOffset,
                    noMoreItems = noMoreItems,
                    isErrored = false,
                    rows = rows.toMutableList().ifEmpty { currFeedViewState.rows } // This makes rows optional
                )
            },
            {
                mutableFeedState.value = currFeedViewState.copy(isErrored = true)
            }
        )
    }

    override fun isRefreshing(): Boolean =
        serviceProvider.getService(GetBrowseByStoreFeedService::class.java).isRefreshing
}
