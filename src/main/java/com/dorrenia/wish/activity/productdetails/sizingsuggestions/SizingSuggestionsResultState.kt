/*
 * Immutable model of the suggestions area, covering loading, the empty text, the title, the
 * suggestion list and an optional confidence section.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import com.dorrenia.wish.model.BrandedBuyerGuaranteeSection

data class SizingSuggestionsResultState(
    val isInitialized: Boolean = false,
    val isLoading: Boolean = false,
    val title: String? = null,
    val emptyText: String? = null,
    val suggestions: List<SizingSuggestionItemSpec> = listOf(),
    val confidenceSection: BrandedBuyerGuaranteeSection? = null,
)
