package com.dorrenia.wish.feed.switchmap.badge;

import com.dorrenia.wish.model.BannerSpec;

// Ordinal lookup table for switches over BannerSpec.BannerType (a product label shown as badge or banner)
public final class BadgeTypeSwitchMap {
    /**
     * Maps each ordinal to a case label; BADGE gives 1, BANNER gives 2, and any other type gives
     * 0, which hits the default case.
     */
    public static final int[] BANNER_TYPE_CASES = new int[BannerSpec.BannerType.values().length];

    static {
        BANNER_TYPE_CASES[BannerSpec.BannerType.BADGE.ordinal()] = 1;
        BANNER_TYPE_CASES[BannerSpec.BannerType.BANNER.ordinal()] = 2;
    }
}
