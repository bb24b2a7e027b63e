/*
 * Shows the purchase-count text on a redesigned feed tile by observing the tile's
 * productDetailsState LiveData. bind registers an observer with observeForever and hands the
 * LiveData and observer to a LiveDataAttachListener on the view. Each emitted state is passed to
 * bindNumPurchased.
 */
package com.dorrenia.wish.feed.tile.productdetails

import androidx.lifecycle.Observer
import com.dorrenia.wish.databinding.ProductFeedTileRedesignBinding
import com.dorrenia.wish.feed.switchmap.FeatureBinder
import com.dorrenia.wish.feed.switchmap.ProductFeedTileRedesign
import com.dorrenia.wish.feed.card.state.ProductFeedStates
import com.dorrenia.wish.util.LiveDataAttachListener
import com.dorrenia.wish.util.ViewUtils

class ProductDetailsBinder : FeatureBinder<ProductFeedStates, ProductFeedTileRedesignBinding, ProductFeedTileRedesign> {

    override fun bind(parentState: ProductFeedStates, binding: ProductFeedTileRedesignBinding, view: ProductFeedTileRedesign) {
        parentState.productDetailsState.apply {
            val observer = object : Observer<ProductDetailsFeatureViewState> {
                override fun onChanged(state: ProductDetailsFeatureViewState?) {
                    bindNumPurchased(state, binding)
                }
            }
            observeForever(observer)
            view.addOnAttachStateChangeListener(LiveDataAttachListener(this, observer))
        }
    }

    /**
     * A null state leaves the view untouched. Otherwise the text, even when null, goes to
     * ViewUtils.setTextOrHide.
     */
    fun bindNumPurchased(state: ProductDetailsFeatureViewState?, binding: ProductFeedTileRedesignBinding) {
        state?.run {
            ViewUtils.setTextOrHide(binding.numPurchasedText, numPurchasedText)
        }
    }
}
