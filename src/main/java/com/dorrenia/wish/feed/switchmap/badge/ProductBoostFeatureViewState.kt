/*
 * Holds the optional boost label spec for one tile, with flags derived from its type.
 */
package com.dorrenia.wish.feed.switchmap.badge

import com.dorrenia.wish.model.BannerSpec

data class ProductBoostFeatureViewState(
        val productBoostFeedTileLabelSpec: BannerSpec? = null
) {

    /**
     * Both flags are false when the spec is null, because the safe call yields null.
     */
    val isBadge: Boolean
        get() = productBoostFeedTileLabelSpec?.type === BannerSpec.BannerType.BADGE

    val isBanner: Boolean
        get() = productBoostFeedTileLabelSpec?.type === BannerSpec.BannerType.BANNER
}
