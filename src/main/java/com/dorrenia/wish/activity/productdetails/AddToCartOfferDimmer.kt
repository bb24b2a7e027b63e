/*
 * Runnable that, when run, sets the bound add-to-cart offer text to half opacity.
 */
package com.dorrenia.wish.activity.productdetails

import com.dorrenia.wish.databinding.ProductBuyBarViewBinding

class AddToCartOfferDimmer internal constructor(private val binding: ProductBuyBarViewBinding) : Runnable {
    override fun run() {
        binding.addToCartOfferText.alpha = 0.5f
    }
}
