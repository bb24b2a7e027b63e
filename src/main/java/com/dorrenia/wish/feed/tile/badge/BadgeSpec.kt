/*
 * Badge kinds for a feed tile, each with a sort priority.
 */
package com.dorrenia.wish.feed.tile.badge

sealed class BadgeSpec(val priority: Int) {
    class ImageBadge(priority: Int, val imageResId: Int) : BadgeSpec(priority)

    class SpacerBadge(priority: Int) : BadgeSpec(priority)
}
