/*
 * Holds what a search product row renders: the fetched products, whether the load failed, and an
 * optional title.
 */
package com.dorrenia.wish.activity.feed.search.productrow

import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.TextSpec

data class SearchProductRowHeaderViewState(
    val products: List<Product> = listOf(),
    val isErrored: Boolean = false,
    val title: TextSpec? = null
)
