/*
 * Turns each ratings intent into a new immutable RatingsViewState by copying the previous one, so
 * the caller must pass each result back in as the next originalState. reduce sends each intent to
 * one private step. Page loads and reloads set LOADING, filter and locale changes reset paging,
 * and loaded results append a deduplicated page and rebuild both count maps from the response's
 * rating summary.
 */
package com.dorrenia.wish.activity.ratings

import com.dorrenia.wish.activity.productdetails.ProductRatingFilter
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.api.model.ratings.GetRatingsServiceResponseModel
import com.dorrenia.wish.data.ApiResult
import com.dorrenia.wish.logging.ErrorLogger
import com.dorrenia.wish.model.Rating
import com.dorrenia.wish.model.RatingSummary

class RatingsReducer(private val crashLogger: ErrorLogger) {
    /**
     * A null list or a null entry gives 0. The index is read without a bounds check, so the list
     * needs more than index entries.
     */
    private fun getRatingAt(ratingArray: List<Int?>?, index: Int): Long {
        return ratingArray?.get(index)?.toLong() ?: 0
    }

    /**
     * Maps each filter to its count. ALL takes totalCount, the five star filters take entries 0 to
     * 4 of filterCounts, and PHOTO takes entry 5. For filterCounts [3, 1, 4, 10, 20, 7] and a
     * totalCount of 38, RATING_4 maps to 20 and PHOTO maps to 7.
     */
    private fun buildFilterCounts(ratingSummary: RatingSummary?): Map<ProductRatingFilter, Long> {
        val filterTypeCount = mutableMapOf<ProductRatingFilter, Long>()
        // With no summary or no counts list, the map is empty rather than filled with zeros.
        if (ratingSummary == null || ratingSummary.filterCounts == null) {
            return filterTypeCount
        }

        // Any filter not named in the when below gets no entry in the map.
        ProductRatingFilter.values().forEach { ratingFilterType ->
            when (ratingFilterType) {
                ProductRatingFilter.ALL -> filterTypeCount[ratingFilterType] = ratingSummary.totalCount
                ProductRatingFilter.RATING_1 -> filterTypeCount[ratingFilterType] = getRatingAt(
                        ratingSummary.filterCounts,
                        0
                )
                ProductRatingFilter.RATING_2 -> filterTypeCount[ratingFilterType] = getRatingAt(
                        ratingSummary.filterCounts,
                        1
                )
                ProductRatingFilter.RATING_3 -> filterTypeCount[ratingFilterType] = getRatingAt(
                        ratingSummary.filterCounts,
                        2
                )
                ProductRatingFilter.RATING_4 -> filterTypeCount[ratingFilterType] = getRatingAt(
                        ratingSummary.filterCounts,
                        3
                )
                ProductRatingFilter.RATING_5 -> filterTypeCount[ratingFilterType] = getRatingAt(
                        ratingSummary.filterCounts,
                        4
                )
                ProductRatingFilter.PHOTO -> filterTypeCount[ratingFilterType] = getRatingAt(
                        ratingSummary.filterCounts,
                        5
                )
                else -> {}
            }
        }

        return filterTypeCount
    }

    /**
     * Marks only ALL and PHOTO as showing a count. Other filters get no entry, and the map is
     * empty when the counts are missing.
     */
    private fun buildShowFilterCounts(ratingSummary: RatingSummary?): Map<ProductRatingFilter, Boolean> {
        val showFilterTypeCount = mutableMapOf<ProductRatingFilter, Boolean>()
        if (ratingSummary?.filterCounts == null) {
            return showFilterTypeCount
        }

        ProductRatingFilter.values().forEach { ratingFilterType ->
            when (ratingFilterType) {
                ProductRatingFilter.ALL, ProductRatingFilter.PHOTO -> showFilterTypeCount[ratingFilterType] = true
                else -> {}
            }
        }

        return showFilterTypeCount
    }

    /**
     * Switches the selected filter, remembers an earlier one for stacking, and clears the loaded
     * list so paging restarts from offset 0. pageState is left unchanged.
     */
    private fun applyFilter(
            state: RatingsViewState,
            ratingFilterType: ProductRatingFilter
    ): RatingsViewState {
        // Skip filtering if it's the same filter type as current
        if (state.selectedFilter == ratingFilterType && !state.stackedLocaleFilter) {
            // Reselecting the same filter gets past this point only while the locale filter is
            // stacked, and in that case it forces a reset.
            return state
        }

        // If switching between filters of same weight than keep previous lastSelectedFilter
        val previousFilterType = if (
            ratingFilterType != ProductRatingFilter.ALL &&
            state.selectedFilter != ProductRatingFilter.ALL &&
            (state.selectedFilter.weight == ratingFilterType.weight)
        ) {
                // With the same weight, the new filter replaces the old one, so the filter
                // remembered before carries over.
                state.lastSelectedFilter
        } else {
            // With a different weight, the filter being left becomes the remembered one; for
            // example, moving from RATING_4 to PHOTO remembers RATING_4 if their weights differ.
            state.selectedFilter
        }
        // Moving to or from ALL leaves nothing remembered.
        val prevFilter = if (ratingFilterType == ProductRatingFilter.ALL ||
            state.selectedFilter == ProductRatingFilter.ALL
        ) {
            null
        } else {
            previousFilterType
        }

        return state.copy(
                ratings = emptyList(),
                selectedFilter = ratingFilterType,
                lastSelectedFilter = prevFilter,
                nextPageOffset = 0,
                noMoreItems = false,
                noMorePrimaryItems = false,
                commentlessRatingsState = 1,
        )
    }

    /**
     * Marks the page as loading but keeps the current ratings and offset, unlike resetToLoading.
     */
    private fun clearState(
            state: RatingsViewState
    ): RatingsViewState {
        return state.copy(
                pageState = PageState.LOADING
        )
    }

    /**
     * Toggles the locale filter and resets paging the same way applyFilter does, keeping both the
     * selected and the remembered filter.
     */
    private fun withStackedLocaleFilter(
        state: RatingsViewState,
        stackedLocaleFilter: Boolean
    ): RatingsViewState {
        return state.copy(
                ratings = emptyList(),
                selectedFilter = state.selectedFilter,
                nextPageOffset = 0,
                noMoreItems = false,
                noMorePrimaryItems = false,
                commentlessRatingsState = 1,
                stackedLocaleFilter = stackedLocaleFilter
        )
    }

    /**
     * A successful result with data appends a page, and an error clears the list. A null result,
     * any other status or missing data leaves the state unchanged.
     */
    private fun applyRatingsResult(
        state: RatingsViewState,
        result: ApiResult<GetRatingsServiceResponseModel?>?
    ): RatingsViewState {
        if (result?.status == ApiResult.Status.SUCCESS && result.data != null) {
            val combinedRatings = state.ratings.toMutableList()
            combinedRatings.addAll(result.data.ratings)
            // Keeps the first rating for each id, so existing [a, b] plus page [b, c] gives [a, b,
            // c]. Null ids share one slot, so only the first rating with a null id stays.
            val ratingSet = mutableSetOf<String?>()
            val filteredRatings = mutableListOf<Rating>()
            combinedRatings.forEach { rating ->
                if (ratingSet.add(rating.id)) {
                    filteredRatings.add(rating)
                }
            }
            // This event is logged for every successful page whose response reports no more items.
            if (result.data.noMoreItems) {
                EventTracker.logEvent(EventTracker.EventName.IMPRESSION_NO_REVIEWS_FOR_LOCALE)
            }

            return state.copy(
                    ratings = filteredRatings.toList(),
                    headerIsVisible = true,
                    filtersAreVisible = true,
                    filterTypeCounts = buildFilterCounts(result.data.ratingSummary),
                    showFilterTypeCount = buildShowFilterCounts(
                            result.data.ratingSummary
                    ),
                    ratingValue = result.data.ratingSummary?.ratingValue ?: 0.0,
                    ratingCount = result.data.ratingSummary?.ratingCount?.toInt() ?: 0,
                    ratingSpacerVisible = true,
                    pageState = PageState.SUCCESS,
                    nextPageOffset = result.data.nextOffset,
                    noMoreItems = result.data.noMoreItems,
                    noMorePrimaryItems = result.data.noMorePrimaryItems ?: true,
                    commentlessRatingsState = result.data.commentlessRatingsState,
                    name = result.data.ratingSummary?.name,
                    userRatings = result.data.ratingSummary?.userRatings ?: emptyList()
            )
        } else if (result?.status == ApiResult.Status.ERROR) {
            // The filters stay visible and the counts keep their values; only the list, header,
            // spacer and offset are cleared.
            return state.copy(
                    ratings = emptyList(),
                    headerIsVisible = false,
                    ratingSpacerVisible = false,
                    pageState = PageState.ERRORED,
                    nextPageOffset = 0,
            )
        }
        return state
    }

    /**
     * Unlike clearState, this drops the loaded ratings and restarts paging, but it keeps
     * noMorePrimaryItems and the filter selection.
     */
    private fun resetToLoading(
            state: RatingsViewState
    ): RatingsViewState {
        return state.copy(
                ratings = emptyList(),
                pageState = PageState.LOADING,
                nextPageOffset = 0,
                noMoreItems = false,
                commentlessRatingsState = 1,
        )
    }

    /**
     * The when has no else branch, so these five cases cover every RatingsIntent type, and a new
     * intent type needs a case here.
     */
    fun reduce(
        originalState: RatingsViewState,
        partialState: RatingsIntent
    ): RatingsViewState {
        // The whole state, including every loaded rating, is formatted into this message before
        // and after each reduction.
        crashLogger.reportMessage("Original State: $originalState")
        val newState = when (partialState) {
            is RatingsIntent.PageLoadStartedIntent -> clearState(originalState)
            is RatingsIntent.ResultLoadedIntent -> applyRatingsResult(
                    originalState,
                    partialState.result
            )
            is RatingsIntent.FilterChangedIntent -> applyFilter(
                    originalState,
                    partialState.newFilterType
            )
            is RatingsIntent.ReloadIntent -> resetToLoading(originalState)
            is RatingsIntent.LocaleFilterChangedIntent -> withStackedLocaleFilter(
                    originalState,
                    partialState.enabled
            )
        }

        crashLogger.reportMessage("New State: $newState")
        return newState
    }
}
