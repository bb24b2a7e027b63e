/*
 * Turns a tile spec's product badges into badge view state, keeping at most two badges and
 * deciding whether the tooltip shows.
 */
package com.dorrenia.wish.feed.tile.badge

import com.dorrenia.wish.feed.tile2.ProductFeedTileSpec
import com.dorrenia.wish.util2.PreferenceStore
import java.util.Collections
import java.util.TreeMap

fun ProductFeedTileSpec.toBadgesState(
    addSpacer: Boolean,
): BadgesFeatureViewState {
    // Copies priority and iconRes from each model badge.
    val badgeSpecs: MutableList<BadgeSpec> =
        productBadges.map {
            BadgeSpec.ImageBadge(
                priority = it.priority,
                imageResId = it.iconRes,
            )
        }.toMutableList()

    if (addSpacer) {
        badgeSpecs.add(
            BadgeSpec.SpacerBadge(
                priority = 1,
            ),
        )
    }

    // Highest priority first; only the two highest-priority badges are kept
    val prioritizedBadges =
        TreeMap<Int, BadgeSpec>(
            Collections.reverseOrder(),
        )

    for (badgeSpec in badgeSpecs) {
        prioritizedBadges[badgeSpec.priority] = badgeSpec

        // Descending key order makes pollLastEntry drop the lowest priority. Equal priorities
        // overwrite, so the later badge wins. Example: priorities 3 and 2 plus the spacer give
        // {3,2,1}, and the spacer is dropped.
        if (prioritizedBadges.size > 2) {
            prioritizedBadges.pollLastEntry()
        }
    }

    // Visible only when a priority-2 badge survived the trim and the flag is unset.
    val isToolTipVisible =
        prioritizedBadges.keys.contains(2) &&
            !PreferenceStore.getBoolean(
                "HideWishBlueTooltip",
                false,
            )

    // The tooltip is shown only once
    if (isToolTipVisible) {
        PreferenceStore.setBoolean("HideWishBlueTooltip", true)
    }

    return BadgesFeatureViewState(
        badgeList = prioritizedBadges.values.toList(),
        isToolTipVisible = isToolTipVisible,
    )
}
