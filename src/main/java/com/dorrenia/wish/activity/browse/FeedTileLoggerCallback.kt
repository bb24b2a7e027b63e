package com.dorrenia.wish.activity.browse

import com.dorrenia.wish.feed2.ProductEventTracker

/**
 * A feed page of the browse pager: it names the feed type its tile impressions are logged under
 * and hears when it becomes the selected page and when the pager drops it.
 */
interface FeedTileLoggerCallback {
    fun getFeedTileLoggerFeedType(): ProductEventTracker.FeedType
    fun onSelected() {}
    fun onDestroyed() {}
}
