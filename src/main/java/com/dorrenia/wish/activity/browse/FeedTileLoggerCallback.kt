/*
 * Every member has a default, so a page overrides only what it needs. onSelected forwards to
 * onRefresh, so overriding onRefresh alone also covers selection, while overriding onSelected
 * without calling onRefresh skips it.
 */
package com.dorrenia.wish.activity.browse

import com.dorrenia.wish.feed2.ProductEventTracker

/**
 * A feed page of the browse pager: it names the feed type its tile impressions are logged under
 * and hears when it becomes the selected page and when the pager drops it.
 */
interface FeedTileLoggerCallback {
    /**
     * A page that does not override this is logged as UNSPECIFIED.
     */
    fun getFeedTileLoggerFeedType(): ProductEventTracker.FeedType = ProductEventTracker.FeedType.UNSPECIFIED
    /** The page became the selected one: it tops up or loads its feed (onRefresh). */
    fun onSelected() = onRefresh()
    fun onDestroyed() {}
    /** The page is shown: it tops up or reloads its feed. */
    fun onRefresh() {}
    /** The page drops what it loaded. */
    fun onReset() {}
}
