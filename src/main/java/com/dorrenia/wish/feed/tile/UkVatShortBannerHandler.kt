/*
 * Logs the short banner impression event on every onImpression call and does nothing on click.
 */
package com.dorrenia.wish.feed.tile

import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.feed.ShortInlineBannerView

class UkVatShortBannerHandler : FeedTileCallback<FeedItem.ShortBannerItem, ShortInlineBannerView> {
    /**
     * No set of seen keys is kept, so each repeat call for the same banner logs again.
     */
    override fun onImpression(position: Int, item: FeedItem.ShortBannerItem, view: ShortInlineBannerView) {
        EventTracker.EventName.IMPRESSION_UK_VAT_FEED_BANNER_SHORT.log()
    }

    override fun onClick(position: Int, item: FeedItem.ShortBannerItem, view: ShortInlineBannerView) {
        // No-op
    }
}
