/*
 * Immutable state for a product row: its products, empty by default, and an error flag.
 */
package com.dorrenia.wish.feed

import com.dorrenia.wish.data.model.Product

data class ProductRowViewState(val products: List<Product>? = emptyList(), val isErrored: Boolean = false)
