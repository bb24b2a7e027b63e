package com.dorrenia.wish.feed.card.ratings

import com.dorrenia.wish.feed.tile.product.card.FeedTileSource

/**
 * Builds the rating state from the tile source's rating spec, which may be null.
 */
fun FeedTileSource.toRatingsState(): RatingsFeatureViewState{
    return RatingsFeatureViewState(
        feedStarRatingSpec = feedStarRatingSpec()
    )
}
