package com.dorrenia.wish.activity.productdetails

import com.dorrenia.wish.data.model.Product

/**
 * Reports a chosen option label and value together with its vote type.
 */
interface ProductActionListener {
    fun onOptionSelected(label: String, value: String, optionsMode: Product.VoteType)
}
