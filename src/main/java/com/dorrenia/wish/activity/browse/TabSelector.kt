package com.dorrenia.wish.activity.browse

/**
 * Lets a feed ask whether a tab or filter, given by its string id, is currently selected.
 */
interface TabSelector {
    /**
     *
     * Checks if the given [tab] is selected.
     *
     * @param tab the tab to check
     */
    fun isTabSelected(tab: String?): Boolean

    /**
     *
     * Checks if the given [id] is selected.
     *
     * @param id the id to check
     */
    fun isFilterSelected(id: String?): Boolean

    /**
     * Switches to the tab of the given filter id (as a row's "view all" does).
     */
    fun selectFilter(filterId: String) {
        isFilterSelected(filterId)
    }
}
