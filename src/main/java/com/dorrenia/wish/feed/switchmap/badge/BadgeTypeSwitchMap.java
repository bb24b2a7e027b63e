package com.dorrenia.wish.feed.switchmap.badge;

import com.dorrenia.wish.data.model.PromoLabelSpec;

// Ordinal lookup table for switches over PromoLabelSpec.DisplayType
public final class BadgeTypeSwitchMap {
    /**
     * Maps each ordinal to a case label; BADGE gives 1, BANNER gives 2, and any other type gives
     * 0, which hits the default case.
     */
    public static final int[] $SwitchMap$com$dorrenia$wish$data$model$PromoLabelSpec$DisplayType = new int[PromoLabelSpec.DisplayType.values().length];

    static {
        $SwitchMap$com$dorrenia$wish$data$model$PromoLabelSpec$DisplayType[PromoLabelSpec.DisplayType.BADGE.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$data$model$PromoLabelSpec$DisplayType[PromoLabelSpec.DisplayType.BANNER.ordinal()] = 2;
    }
}
