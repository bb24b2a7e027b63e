package com.dorrenia.wish.activity.browse

/**
 *
 * Mode in which feed items are updated.
 *
 */
enum class FeedUpdateMode {
    /**
     * REPLACE, KEEP_EXISTING and APPEND name how new items relate to the ones already shown.
     */
    REPLACE,
    KEEP_EXISTING,
    APPEND
}
