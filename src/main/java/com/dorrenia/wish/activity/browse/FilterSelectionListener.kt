/*
 * Callback that receives the filters chosen at a given position.
 */
package com.dorrenia.wish.activity.browse

import com.dorrenia.wish.model.FeedFilter

interface FilterSelectionListener {
    fun onFilterSelected(position: Int, filters: List<FeedFilter>)
}
