/*
 * Badges in display order, plus whether the tooltip shows.
 */
package com.dorrenia.wish.feed.tile.badge

data class BadgesFeatureViewState(
    val badgeList: List<BadgeSpec> = mutableListOf(),
    val isToolTipVisible: Boolean = false,
)
