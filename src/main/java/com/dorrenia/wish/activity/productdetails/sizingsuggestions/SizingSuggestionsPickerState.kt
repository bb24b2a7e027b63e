/*
 * Holds the immutable picker model: a title, an initialized flag, and one SpinnerState each for
 * countries and sizes, all replaced only through copy.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

data class SizingSuggestionsPickerState(
    val isInitialized: Boolean = false,
    val pickerTitle: String? = null,
    val countryState: SpinnerState<SizingSuggestionsCountrySpec> = SpinnerState(),
    val sizeState: SpinnerState<SizingSuggestionsSizeSpec> = SpinnerState(),
) {
    /**
     * The selected option is kept as display text, separate from the options list.
     */
    data class SpinnerState<T>(
        val isLoading: Boolean = false,
        val selectedOption: String? = null,
        val options: List<T> = listOf(),
    )
}
