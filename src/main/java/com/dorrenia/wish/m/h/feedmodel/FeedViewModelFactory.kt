/*
 * Gives ViewModelProvider a FeedViewModel built from the tab index, feed id and supported types
 * held here.
 */
package com.dorrenia.wish.m.h.feedmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FeedViewModelFactory(
    private val tabIndex: Int,
    private val feedId: String,
    private val supportedItemTypes: Set<String>
) : ViewModelProvider.Factory {
    /**
     * Every requested class gets a FeedViewModel, so the cast holds only when FeedViewModel is the
     * class asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FeedViewModel(
            tabIndex,
            feedId,
            supportedItemTypes
        ) as T
}
