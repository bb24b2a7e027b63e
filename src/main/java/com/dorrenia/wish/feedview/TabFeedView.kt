/*
 * Maps a tab's FeedFilter onto the universal feed: applyFilters loads the feed keyed by the
 * filter's id as a filtered feed, and tile logging reports that same type.
 */
package com.dorrenia.wish.feedview

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.wish.activity.browse.BrowseFeedCallbacks
import com.dorrenia.wish.activity.browse.TabSelector
import com.dorrenia.wish.feed2.ProductEventTracker.FeedType
import com.dorrenia.wish.model.FeedFilter

/**
 * One tab of the tabbed home feed: the universal feed of the tab's filter.
 */
open class TabFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UniversalFeedView(context, attrs, defStyleAttr), BrowseFeedCallbacks {

    override fun applyFilters(filter: FeedFilter, tabSelector: TabSelector) {
        // The tab selector is passed on to setFeed unchanged.
        setFeed(filter.filterId, FeedType.FILTERED_FEED, tabSelector)
    }

    override fun getFeedTileLoggerFeedType(): FeedType = FeedType.FILTERED_FEED
}
