/*
 * Filter application added to the tile logger callbacks.
 */
package com.dorrenia.wish.activity.browse

import com.dorrenia.wish.model.FeedFilter

interface BrowseFeedCallbacks : FeedTileLoggerCallback {
    fun applyFilters(filter: FeedFilter, tabSelector: TabSelector)
}
