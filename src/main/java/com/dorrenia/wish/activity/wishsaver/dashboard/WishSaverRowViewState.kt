/*
 * Immutable data for the product row; before any load it holds an empty product list and null
 * texts.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

import com.dorrenia.wish.data.model.Product

data class WishSaverRowViewState(
    val products: List<Product> = listOf(),
    val title: String? = null,
    val dividerText: String? = null
)
