package com.dorrenia.wish.feed.card.ratings;

import com.dorrenia.wish.model.FeedStarRatingSpec;

// Ordinal lookup table for switches over FeedStarRatingSpec.FeedStarRatingType
public final class RatingTypeSwitchMap {
    /**
     * STAR_RATING maps to 1 and SINGLE to 2, while any other style stays 0.
     */
    public static final int[] $SwitchMap$com$dorrenia$wish$data$model$RatingSpec$Style = new int[FeedStarRatingSpec.FeedStarRatingType.values().length];

    static {
        $SwitchMap$com$dorrenia$wish$data$model$RatingSpec$Style[FeedStarRatingSpec.FeedStarRatingType.STAR_RATING.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$data$model$RatingSpec$Style[FeedStarRatingSpec.FeedStarRatingType.SINGLE.ordinal()] = 2;
    }
}
