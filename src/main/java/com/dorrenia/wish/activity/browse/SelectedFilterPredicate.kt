/*
 * Predicate that keeps a FeedFilter whose filterId is in the given set of selected ids.
 */
package com.dorrenia.wish.activity.browse

import com.dorrenia.wish.model.FeedFilter

internal class SelectedFilterPredicate(private val selectedFilterIds: Set<String>) : (FeedFilter) -> Boolean {
    override fun invoke(filter: FeedFilter): Boolean {
        return selectedFilterIds.contains(filter.filterId)
    }
}
