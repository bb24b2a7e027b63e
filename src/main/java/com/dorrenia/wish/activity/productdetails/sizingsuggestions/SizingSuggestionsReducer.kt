/*
 * Turns the current view state plus one partial-state event into the next view state, building
 * every change with copy so the input is never modified. The initial spec fills the picker and
 * clears the results. Picking a country empties the size list and marks it loading until the size
 * options arrive. Picking a size only changes the displayed selection. Loading and loaded events
 * drive the result section. Failed loads set isErrored and keep everything else as it was.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import com.dorrenia.wish.logging.CrashReporter

class SizingSuggestionsReducer {

    fun reduce(originalState: SizingSuggestionsViewState, partialState: SizingSuggestionsPartialState): SizingSuggestionsViewState {
        // The state is sent to CrashReporter.reportMessage as a string both before and after
        // reducing.
        CrashReporter.reportMessage("Original State: $originalState")

        val newViewState = when (partialState) {
            is SizingSuggestionsPartialState.InitialSpecIntent -> {
                val initialSpec = partialState.initialSpec

                // Both spinners stop loading and take their options from the spec.
                val countryState = originalState.pickerState.countryState.copy(
                    isLoading = false,
                    selectedOption = initialSpec.selectedCountry,
                    options = initialSpec.countryOptions
                )
                // The size spinner starts with the placeholder text in place of a real size.
                val sizeState = originalState.pickerState.sizeState.copy(
                    isLoading = false,
                    selectedOption = initialSpec.unselectedSizeText,
                    options = initialSpec.sizeOptions
                )
                val newPickerState = originalState.pickerState.copy(
                    isInitialized = true,
                    pickerTitle = initialSpec.pickerTitle,
                    countryState = countryState,
                    sizeState = sizeState
                )

                // isInitialized stays false so the result section shows defaultSuggestionText as
                // its empty text until suggestions load.
                val newResultState = originalState.resultState.copy(
                    isInitialized = false,
                    isLoading = false,
                    title = null,
                    emptyText = initialSpec.defaultSuggestionText,
                    suggestions = listOf()
                )

                originalState.copy(
                    sectionTitle = initialSpec.sectionTitle,
                    pickerState = newPickerState,
                    resultState = newResultState
                )
            }
            is SizingSuggestionsPartialState.CountrySelectedPartialState -> {
                // reset size options when country is selected
                val newSizeState = originalState.pickerState.sizeState.copy(
                    isLoading = true,
                    options = listOf()
                )

                // Country selection stores the country name, while size selection stores
                // displayName.
                val newCountryState = originalState.pickerState.countryState.copy(
                    selectedOption = partialState.country.name
                )

                val newPickerState = originalState.pickerState.copy(
                    countryState = newCountryState,
                    sizeState = newSizeState,
                )
                originalState.copy(pickerState = newPickerState)
            }
            is SizingSuggestionsPartialState.SizeSelectedPartialState -> {
                // Size options and loading flags are left as they are, so only the shown selection
                // changes.
                val newSizeState = originalState.pickerState.sizeState.copy(
                    selectedOption = partialState.size.displayName
                )

                val newPickerState = originalState.pickerState.copy(
                    sizeState = newSizeState
                )

                originalState.copy(
                    pickerState = newPickerState
                )
            }
            is SizingSuggestionsPartialState.SizingOptionsLoadedPartialState -> {
                val result = partialState.result
                val options = result.data
                // A new size list is used only if the result succeeded and carries data; otherwise
                // the else branch runs.
                if (result.isSuccess() && options != null) {
                    val newSizeState = originalState.pickerState.sizeState.copy(
                        isLoading = false,
                        selectedOption = options.unselectedText,
                        options = options.options
                    )

                    val newPickerState = originalState.pickerState.copy(
                        sizeState = newSizeState
                    )

                    // Earlier suggestions are cleared and the empty text is taken from the newly
                    // loaded size options.
                    val newResultState = originalState.resultState.copy(
                        isLoading = false,
                        title = null,
                        emptyText = options.suggestionText,
                        suggestions = listOf(),
                    )

                    originalState.copy(
                        pickerState = newPickerState,
                        resultState = newResultState
                    )
                } else {
                    // Only isErrored changes, so a size spinner set loading by a country pick
                    // stays loading with no options.
                    originalState.copy(isErrored = true)
                }
            }
            is SizingSuggestionsPartialState.LoadingPartialState -> {
                // Clears every visible result field, including confidenceSection, while the
                // suggestions load.
                val newResultState = originalState.resultState.copy(
                    isLoading = true,
                    title = null,
                    emptyText = null,
                    suggestions = listOf(),
                    confidenceSection = null
                )

                originalState.copy(resultState = newResultState)
            }
            is SizingSuggestionsPartialState.SuggestionsLoadedPartialState -> {
                val result = partialState.result
                val suggestions = result.data
                if (result.isSuccess() && suggestions != null) {
                    // Builds a fresh result state instead of copying, so every field comes from
                    // the loaded suggestions.
                    val newResultState = SizingSuggestionsResultState(
                        isInitialized = true,
                        isLoading = false,
                        title = suggestions.title,
                        emptyText = suggestions.emptyText,
                        suggestions = suggestions.suggestions,
                        confidenceSection = suggestions.confidenceSection
                    )
                    originalState.copy(resultState = newResultState)
                } else {
                    // The result state keeps its loading flag from the loading event, and
                    // isErrored is set.
                    originalState.copy(isErrored = true)
                }
            }
        }

        CrashReporter.reportMessage("New State: $newViewState")

        return newViewState
    }
}
