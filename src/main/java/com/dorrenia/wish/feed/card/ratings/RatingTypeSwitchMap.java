package com.dorrenia.wish.feed.card.ratings;

import com.dorrenia.wish.data.model.RatingSpec;

// Ordinal lookup table for switches over RatingSpec.Style
public final class RatingTypeSwitchMap {
    /**
     * STAR_RATING maps to 1 and SINGLE to 2, while any other style stays 0.
     */
    public static final int[] $SwitchMap$com$dorrenia$wish$data$model$RatingSpec$Style = new int[RatingSpec.Style.values().length];

    static {
        $SwitchMap$com$dorrenia$wish$data$model$RatingSpec$Style[RatingSpec.Style.STAR_RATING.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$data$model$RatingSpec$Style[RatingSpec.Style.SINGLE.ordinal()] = 2;
    }
}
