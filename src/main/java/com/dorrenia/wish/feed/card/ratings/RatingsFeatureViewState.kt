/*
 * Holds a tile's optional star-rating spec. isRatingVisible is true only for the STAR_RATING or
 * SINGLE types, and false for a null spec.
 */
package com.dorrenia.wish.feed.card.ratings

import com.dorrenia.wish.model.FeedStarRatingSpec

data class RatingsFeatureViewState(
    val feedStarRatingSpec: FeedStarRatingSpec? = null
){
    fun isRatingVisible(): Boolean{
        return feedStarRatingSpec?.feedStarRatingType == FeedStarRatingSpec.FeedStarRatingType.STAR_RATING
                || feedStarRatingSpec?.feedStarRatingType == FeedStarRatingSpec.FeedStarRatingType.SINGLE
    }
}
