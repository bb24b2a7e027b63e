/*
 * An immutable paging snapshot: earlier pages, the latest page, the next offset, and the end and
 * error flags.
 */
package com.dorrenia.wish.activity.feed.newbranded.flashsale

import com.dorrenia.wish.data.model.Product

data class FlashSaleBannerViewState(
    val prevProducts: List<Product> = listOf(),
    val currentProducts: List<Product> = listOf(),
    val nextOffset: Int = 0,
    val noMoreItems: Boolean = false,
    val isErrored: Boolean = false,
    val collectionId: String = "",
    val title: String = ""
)
