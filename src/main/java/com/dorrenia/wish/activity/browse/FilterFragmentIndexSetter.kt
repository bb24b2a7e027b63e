/*
 * Function object that, given a FilterFragment, sets its selected index to the stored value.
 */
package com.dorrenia.wish.activity.browse

import com.dorrenia.wish.feed.filter.FilterFragment

internal class FilterFragmentIndexSetter(private val index: Int) : (FilterFragment) -> Unit {
    override fun invoke(filterFragment: FilterFragment) {
        filterFragment.setSelectedIndex(index)
    }
}
