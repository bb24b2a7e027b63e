package com.dorrenia.wish.activity.browse

import com.dorrenia.wish.model.FeedFilter

/**
 * A tab's new filter selection, handed from the filter drawer to the tab's feed.
 */
data class FilterChange(val tabId: String, val selectedFilters: List<FeedFilter>)
