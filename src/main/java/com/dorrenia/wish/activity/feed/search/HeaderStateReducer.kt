/*
 * Folds the previous header state and one partial event into the next state. Loading, and a Loaded
 * event with no product, keep the previous state but set hidden. A Loaded event with a product
 * builds price texts and a discount badge on top of the incoming state. Each call reports the old
 * and new state to CrashReporter.
 */
package com.dorrenia.wish.activity.feed.search

import com.dorrenia.wish.logging.CrashReporter
import java.util.Locale

class HeaderStateReducer(private val freeString: String) {

    fun reduce(
            originalState: PickupProductHeaderViewState,
            partialState: HeaderPartialState
    ): PickupProductHeaderViewState {
        CrashReporter.reportMessage("Original State: $originalState")
        val newState = when (partialState) {
            is HeaderPartialState.Loaded -> {
                val product = partialState.headerViewState.product
                if (product == null) {
                    originalState.copy(
                            hidden = true
                    )
                } else {
                    val mainPrice = product.price
                    val listPrice = product.retailPrice
                    // A price of zero or below shows freeString instead of a formatted amount.
                    val price = if (mainPrice.value > 0.0) {
                        mainPrice.toFormattedString()
                    } else {
                        freeString
                    }

                    // The crossed-out list price appears only when it is higher than the main
                    // price.
                    val subPriceText: String? = if (listPrice.value > mainPrice.value) {
                        listPrice.toFormattedString()
                    } else {
                        null
                    }

                    // Discount percentage, only when the list price exceeds the main price
                    val percentOff = if (listPrice.value > mainPrice.value) {
                        val listMinusCommerce = listPrice.subtract(mainPrice)
                        listMinusCommerce.divide(listPrice) * 100
                    } else {
                        0.0
                    }
                    // Flooring turns 12.7 into the text -12%; any discount below 1 floors to 0 and
                    // gives no badge.
                    val percentOffText: String? = if (Math.floor(percentOff) > 0) {
                        String.format(Locale.getDefault(), "-%1\$.0f%%", Math.floor(percentOff))
                    } else {
                        null
                    }

                    // The result is copied from the incoming state, not originalState, so hidden
                    // and other fields come from the event and a previous hidden=true is not
                    // carried over.
                    partialState.headerViewState.copy(
                            image = product.image,
                            imageDiscount = percentOffText,
                            subPriceText = subPriceText,
                            mainPriceText = price
                    )
                }
            }
            is HeaderPartialState.Loading -> {
                originalState.copy(
                        hidden = true
                )
            }
        }
        CrashReporter.reportMessage("New State: $newState")
        return newState
    }
}
