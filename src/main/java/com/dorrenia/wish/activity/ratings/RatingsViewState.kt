/*
 * An immutable snapshot of the ratings screen, which RatingsReducer copies and replaces on each
 * intent. The defaults describe a loading page with no ratings, ALL selected and nothing visible.
 */
package com.dorrenia.wish.activity.ratings

import com.dorrenia.wish.activity.productdetails.ProductRatingFilter
import com.dorrenia.wish.model.Rating

/**
 * nextPageOffset, noMoreItems and commentlessRatingsState act as the paging cursor, which filter
 * and locale changes reset to 0, false and 1.
 */
data class RatingsViewState(
    val ratings: List<Rating> = emptyList(),
    val headerIsVisible: Boolean = false,
    val filtersAreVisible: Boolean = false,
    val selectedFilter: ProductRatingFilter = ProductRatingFilter.ALL,
    val lastSelectedFilter: ProductRatingFilter? = null,
    val filterTypes: List<ProductRatingFilter> = emptyList(),
    val filterTypeCounts: Map<ProductRatingFilter, Long> = emptyMap(),
    val showFilterTypeCount: Map<ProductRatingFilter, Boolean> = emptyMap(),
    val ratingValue: Double = 0.0,
    val ratingCount: Int = 0,
    val ratingSpacerVisible: Boolean = false,
    val pageState: PageState = PageState.LOADING,
    val nextPageOffset: Int = 0,
    val noMoreItems: Boolean = false,
    val noMorePrimaryItems: Boolean = false,
    val commentlessRatingsState: Int = 1,
    val name: String? = null,
    val hasUnrecoverableError: Boolean = false,
    val userRatings: List<Int?> = emptyList(),
    val stackedLocaleFilter: Boolean = false,
)
