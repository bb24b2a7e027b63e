/*
 * A function object for a tapped popular-search term: each call logs a CLICK_POPULAR_SEARCH_ITEM
 * event with the term, then asks the presenter to search for it.
 */
package com.dorrenia.wish.activity.search

import com.dorrenia.wish.activity.search.pills.PopularSearchesSpec
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.SearchBinding

class PopularSearchClickListener(
    binding: SearchBinding,
    private val presenter: SearchPresenter,
    spec: PopularSearchesSpec,
) : (String) -> Unit {

    fun onTermClicked(term: String) {
        EventTracker.EventName.CLICK_POPULAR_SEARCH_ITEM.logWithMap(
            mapOf(
                "term" to term,
            )
        )
        presenter.searchForTerm(term)
    }

    /**
     * Makes the listener usable wherever a plain (String) -> Unit callback is expected.
     */
    override fun invoke(term: String) {
        onTermClicked(term)
    }
}
