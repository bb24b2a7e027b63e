/*
 * A stateless object whose one function builds a FeedFilterRowView for the tab, fills it with the
 * tab's filters and the current selection, and hands it to the container in REPLACE mode.
 */
package com.dorrenia.wish.activity.browse

import android.content.Context
import com.dorrenia.wish.api.service.commerce.FeedApi
import com.dorrenia.wish.model.FeedFilter

/**
 * Puts a tab's filter chips at the top of its feed.
 */
internal object FeedFilterBinder {
    /**
     * A tab with filter groups gets one FeedFilterRowView header (replacing an earlier one) that
     * shows the groups' filters, the selected ones marked; a tab without groups gets none.
     */
    fun bindFilters(
        view: HeaderContainer,
        tab: FeedFilter,
        extraInfo: FeedApi.FeedExtraInfo?,
        context: Context,
        tabSelector: TabSelector,
        selectedFilters: List<FeedFilter>?,
    ) {
        // A null or empty group list returns before addHeader, so a row added by an earlier call
        // stays in place.
        if (tab.getFilterGroups().isNullOrEmpty()) return
        val row = FeedFilterRowView(context)
        row.applyFilter(tab.filterId)
        // When filterAdapter is null the update is skipped and the row is still added; a null
        // selection is passed on as an empty list.
        row.filterAdapter?.updateFilters(tab, selectedFilters ?: emptyList())
        view.addHeader(row, FeedUpdateMode.REPLACE)
    }
}
