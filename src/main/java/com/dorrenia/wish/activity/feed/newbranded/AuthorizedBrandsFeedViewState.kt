/*
 * Describes what the brands feed shows and computes the next state for each action. A load result
 * replaces every field, while a filter only narrows the displayed brands from the last full list
 * that was loaded. Each transition is reported before and after it happens.
 */
package com.dorrenia.wish.activity.feed.newbranded

import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.data.Result
import com.dorrenia.wish.model.WishBrand

data class AuthorizedBrandsFeedViewState(
    val isLoading: Boolean = true,
    val isErrored: Boolean = false,
    val errorMessage: String? = null,
    val displayedBrands: List<WishBrand> = emptyList(),
    val searchAvailable: Boolean = false,
    val allBrands: List<WishBrand> = emptyList()
) {

    fun reduce(partialState: AuthorizedBrandsFeedAction): AuthorizedBrandsFeedViewState {
        CrashReporter.reportMessage("Original State: $this")

        val newState = when (partialState) {
            is AuthorizedBrandsFeedAction.LoadResultAction -> {
                val loadResult = partialState.loadResult
                val isLoading = loadResult.status == Result.Status.LOADING
                val isErrored = loadResult.status == Result.Status.ERROR
                val errorMessage = loadResult.errorMessage
                val brands = loadResult.data

                // Search is offered only when the result carries at least one brand, so a result
                // with no data or an empty list hides it.
                val searchAvailable = brands != null && brands.isNotEmpty()

                // Positional copy: a load resets displayedBrands to the full list, which drops any
                // filter typed before it.
                copy(
                    isLoading,
                    isErrored,
                    errorMessage,
                    brands ?: emptyList(),
                    searchAvailable,
                    brands ?: emptyList()
                )
            }
            is AuthorizedBrandsFeedAction.FilterAction -> {
                val filter = partialState.filter
                // Case-insensitive substring match on the name: filter "ac" keeps "Acme" and
                // "Lilac", and an empty filter restores all brands.
                val displayedBrands = if (filter.isNotEmpty()) {
                    allBrands.filter { it.name.contains(filter, true) }
                } else {
                    allBrands
                }

                copy(displayedBrands = displayedBrands)
            }
        }

        CrashReporter.reportMessage("New State: $newState")
        return newState
    }
}
