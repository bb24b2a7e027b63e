/*
 * A refresh handler for the popular-searches block: each call logs the current terms, then asks
 * the presenter to load the next set from its stored offset.
 */
package com.dorrenia.wish.activity.search

import com.dorrenia.wish.activity.search.pills.PopularSearchesSpec
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.SearchBinding

class RefreshPopularSearchesAction(
    private val spec: PopularSearchesSpec,
    binding: SearchBinding,
    private val presenter: SearchPresenter,
    currentSpec: PopularSearchesSpec,
) : () -> Unit {

    override fun invoke() {
        // A null, empty or blank action label means there is no refresh, so nothing is logged or
        // loaded.
        if (spec.actionButton.isNullOrBlank()) return

        EventTracker.EventName.CLICK_REFRESH_POPULAR_SEARCHES.logWithMap(
            mapOf(
                "old_terms" to spec.popularSearches.joinToString(),
            )
        )
        presenter.loadPopularSearches(presenter.popularSearchOffset)
    }
}
