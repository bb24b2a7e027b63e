/*
 * Two top-level forwards that call the matching FeedFilter and list extensions and return their
 * results unchanged.
 */
package com.dorrenia.wish.util

import com.dorrenia.wish.model.FeedFilter

// The filter look-ups of FeedUtilsKt in the form that names the filter or list first.

fun findFilterMatches(filter: FeedFilter, criteria: (filter: FeedFilter) -> Boolean): List<FeedFilter> =
    filter.findFilterMatches(criteria)

fun indexOfFilterId(filters: List<FeedFilter>, id: String?): Int = filters.indexOfFilterId(id)
