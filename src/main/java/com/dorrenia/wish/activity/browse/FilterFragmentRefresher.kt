/*
 * Stateless function object that calls refresh on the FilterFragment it receives.
 */
package com.dorrenia.wish.activity.browse

import com.dorrenia.wish.feed.filter.FilterFragment

internal object FilterFragmentRefresher : (FilterFragment) -> Unit {
    override fun invoke(filterFragment: FilterFragment) {
        filterFragment.refresh()
    }
}
