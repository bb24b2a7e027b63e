/*
 * Pairs a feed filter, which may be null, with its selected flag.
 */
package com.dorrenia.wish.activity.browse

import com.dorrenia.wish.model.FeedFilter

internal data class RowFilter(
    val filter: FeedFilter?,
    val selected: Boolean
)
