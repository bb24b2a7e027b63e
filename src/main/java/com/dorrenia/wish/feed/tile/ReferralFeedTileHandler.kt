/*
 * Logs referral tile impressions, once per position for each handler instance. On click it logs
 * the click event and opens the referral program screen.
 */
package com.dorrenia.wish.feed.tile

import android.content.Intent
import com.dorrenia.wish.activity.referralprogram.ReferralProgramActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.feed.referral.ReferralFeedTileView

class ReferralFeedTileHandler : FeedTileCallback<FeedItem.ReferralItem, ReferralFeedTileView> {

    /**
     * Keyed by position only, so a different item shown at a position already logged produces no
     * new impression.
     */
    private val impressionPositions = mutableSetOf<Int>()

    override fun onImpression(position: Int, item: FeedItem.ReferralItem, view: ReferralFeedTileView) {
        if (impressionPositions.add(position)) {
            EventTracker.EventName.IMPRESSION_REFERRAL_FEED_TILE.log()
        }
    }

    override fun onClick(position: Int, item: FeedItem.ReferralItem, view: ReferralFeedTileView) {
        // Nothing is logged when the view has no context.
        val context = view.context ?: return
        EventTracker.EventName.CLICK_REFERRAL_FEED_TILE.log()
        context.startActivity(
            Intent(context, ReferralProgramActivity::class.java)
        )
    }
}
