/*
 * Snapshot for restoring a feed: extra info for the filtered and non-filtered feeds, plus a last
 * position that defaults to RecyclerView.NO_POSITION.
 */
package com.dorrenia.wish.activity.browse

import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.api.service.commerce.FeedApi
import com.dorrenia.wish.api.service.commerce.NonFilteredFeedApi

data class FeedRestoreData(
        val extraInfo: FeedApi.FeedExtraInfo = FeedApi.FeedExtraInfo(),
        val extraInfoForNonFilteredFeed: NonFilteredFeedApi.ExtraInfo =
                NonFilteredFeedApi.ExtraInfo(),
        val lastPosition: Int = RecyclerView.NO_POSITION
)
