/*
 * Maps each FeedStarRatingType ordinal to a case number: 1 for STAR_RATING, 2 for SINGLE. Any
 * other constant keeps the array default 0.
 */
package com.dorrenia.wish.feed.card.ratings;

import com.dorrenia.wish.model.FeedStarRatingSpec;

// Ordinal lookup table for switches over FeedStarRatingSpec.FeedStarRatingType
public final class RatingTypeSwitchMap {
    public static final int[] RATING_TYPE_CASES = new int[FeedStarRatingSpec.FeedStarRatingType.values().length];

    static {
        RATING_TYPE_CASES[FeedStarRatingSpec.FeedStarRatingType.STAR_RATING.ordinal()] = 1;
        RATING_TYPE_CASES[FeedStarRatingSpec.FeedStarRatingType.SINGLE.ordinal()] = 2;
    }
}
