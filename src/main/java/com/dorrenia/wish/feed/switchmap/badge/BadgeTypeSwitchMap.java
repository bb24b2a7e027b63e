package com.dorrenia.wish.feed.switchmap.badge;

import com.dorrenia.wish.model.BannerSpec;

// Ordinal lookup table for switches over BannerSpec.BannerType (a product label shown as badge or banner)
public final class BadgeTypeSwitchMap {
    /**
     * Maps each ordinal to a case label; BADGE gives 1, BANNER gives 2, and any other type gives
     * 0, which hits the default case.
     */
    public static final int[] $SwitchMap$com$dorrenia$wish$data$model$PromoLabelSpec$DisplayType = new int[BannerSpec.BannerType.values().length];

    static {
        $SwitchMap$com$dorrenia$wish$data$model$PromoLabelSpec$DisplayType[BannerSpec.BannerType.BADGE.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$data$model$PromoLabelSpec$DisplayType[BannerSpec.BannerType.BANNER.ordinal()] = 2;
    }
}
