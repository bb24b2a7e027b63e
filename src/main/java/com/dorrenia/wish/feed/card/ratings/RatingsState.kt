/*
 * Builds a tile's ratings view state by copying the spec's star-rating spec, which may be null,
 * unchanged.
 */
package com.dorrenia.wish.feed.card.ratings

import com.dorrenia.wish.feed.tile2.ProductFeedTileSpec

fun ProductFeedTileSpec.toRatingsState(): RatingsFeatureViewState{
    return RatingsFeatureViewState(
        feedStarRatingSpec = feedStarRatingSpec
    )
}
