/*
 * Fills the main price and crossed-out price texts of a redesigned feed tile from the tile's
 * pricingState LiveData. bind sets strike-through painting on the sub text and registers an
 * observer. Each emitted state goes to bindPricing, which computes both strings and passes them,
 * null included, to ViewUtils.setTextOrHide.
 */
package com.dorrenia.wish.feed.tile.pricing

import android.graphics.Paint
import androidx.lifecycle.Observer
import com.dorrenia.home.R
import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.model.AuctionPrice
import com.dorrenia.wish.databinding.ProductFeedTileRedesignBinding
import com.dorrenia.wish.feed.switchmap.FeatureBinder
import com.dorrenia.wish.feed.switchmap.ProductFeedTileRedesign
import com.dorrenia.wish.feed.card.state.ProductFeedStates
import com.dorrenia.wish.util.LiveDataAttachListener
import com.dorrenia.wish.util.ViewUtils

/**
 * These constructor flags are separate from the same-named flags inside PricingFeatureViewState.
 * getPriceText checks the state's flags first and uses these only when formatting an amount.
 */
class PricingBinder(
        private val isFreeGiftFeed: Boolean,
        private val isFreeGiftTab: Boolean
) : FeatureBinder<ProductFeedStates, ProductFeedTileRedesignBinding, ProductFeedTileRedesign> {

    /**
     * A null price gives null. The branch order matters: when the state's isFreeGiftFeed is true,
     * the free or free-gift string wins over any amount. Otherwise a value of 5 is formatted,
     * while 0 becomes the free string unless the binder's own isFreeGiftFeed is true.
     */
    private fun getPriceText(state: PricingFeatureViewState, view: ProductFeedTileRedesign): CharSequence? {
        return if (state.price == null) {
            null
        } else when {
            state.isFreeGiftFeed && state.isFreeGiftTab -> {
                ViewUtils.getString(view, R.string.free)
            }
            state.isFreeGiftFeed -> {
                ViewUtils.getString(view, R.string.free_gift)
            }
            state.price.value > 0 || isFreeGiftFeed -> {
                AuctionPrice.formatPrice(state.price, false, true, state.isSuperscriptPrice, isFreeGiftTab)
            }
            else -> {
                ViewUtils.getString(view, R.string.free)
            }
        }
    }

    // The crossed-out price is only shown when it is higher than the current price
    private fun getOriginalPriceText(state: PricingFeatureViewState, view: ProductFeedTileRedesign): CharSequence? {
        // Example: a price of 8 and an original of 12, with the config flag on and the price not
        // hidden, gives the formatted 12. An original of 8 or 6 gives null.
        return if (state.price != null && state.originalPrice != null
                && state.originalPrice.value > state.price.value
                && AppConfig.getInstance().isCrossedOutPriceEnabled()
                && !state.isCrossedOutPriceHidden) {
            if (state.originalPrice.value > 0) state.originalPrice.toFormattedString() else ViewUtils.getString(view, R.string.free)
        } else {
            null
        }
    }

    override fun bind(parentState: ProductFeedStates, binding: ProductFeedTileRedesignBinding, view: ProductFeedTileRedesign) {
        // Combining with or keeps the existing paint flags. Whatever text the sub view later shows
        // is drawn struck through.
        binding.priceSubText.paintFlags = binding.priceSubText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        parentState.pricingState.apply {
            val observer = object : Observer<PricingFeatureViewState> {
                override fun onChanged(state: PricingFeatureViewState?) {
                    bindPricing(state, binding, view)
                }
            }
            observeForever(observer)
            view.addOnAttachStateChangeListener(LiveDataAttachListener(this, observer))
        }
    }

    fun bindPricing(state: PricingFeatureViewState?, binding: ProductFeedTileRedesignBinding, view: ProductFeedTileRedesign) {
        state?.run {
            ViewUtils.setTextOrHide(binding.priceMainText, getPriceText(this, view))
            ViewUtils.setTextOrHide(binding.priceSubText, getOriginalPriceText(this, view))
        }
    }
}
