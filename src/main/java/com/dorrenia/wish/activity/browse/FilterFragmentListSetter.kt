/*
 * Function object that passes its fixed list of FeedFilters to whichever FilterFragment it is
 * invoked with.
 */
package com.dorrenia.wish.activity.browse

import com.dorrenia.wish.feed.filter.FilterFragment
import com.dorrenia.wish.model.FeedFilter

internal class FilterFragmentListSetter(private val filters: List<FeedFilter>) : (FilterFragment) -> Unit {
    override fun invoke(filterFragment: FilterFragment) {
        filterFragment.setFilters(filters)
    }
}
