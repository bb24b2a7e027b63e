/*
 * Holds everything the sizing suggestions screen renders, and the all-defaults instance seeds the
 * view model's scan.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

data class SizingSuggestionsViewState(
    val sectionTitle: String? = null,
    val pickerState: SizingSuggestionsPickerState = SizingSuggestionsPickerState(),
    val resultState: SizingSuggestionsResultState = SizingSuggestionsResultState(),
    val isErrored: Boolean = false,
)
