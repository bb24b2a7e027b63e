/*
 * The partial updates the view model pushes into its state stream, each holding one input (a
 * selection, a loading signal or an API result) for the reducer to fold into the full view state.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import com.dorrenia.wish.data.ApiResult

sealed class SizingSuggestionsPartialState {
    /**
     * Holds no data, so this one shared instance serves every loading signal.
     */
    object LoadingPartialState : SizingSuggestionsPartialState()

    class InitialSpecIntent(
        val initialSpec: SizingSuggestionsInitialStateSpec
    ) : SizingSuggestionsPartialState()

    class CountrySelectedPartialState(
        val country: SizingSuggestionsCountrySpec
    ) : SizingSuggestionsPartialState()

    class SizeSelectedPartialState(
        val size: SizingSuggestionsSizeSpec
    ) : SizingSuggestionsPartialState()

    class SizingOptionsLoadedPartialState(
        val result: ApiResult<SizingOptionsResponse>
    ) : SizingSuggestionsPartialState()

    class SuggestionsLoadedPartialState(
        val result: ApiResult<SizingSuggestionsResultsSpec>
    ) : SizingSuggestionsPartialState()
}
